package app.com.shalomworldtv.presentation.details;

/**
 * A news post from the search results, shown as a web page.
 */
public class NewsDetailsActivity extends ProgramDetailsActivity {
}
