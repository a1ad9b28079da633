package app.com.shalomworldtv.presentation.details;

/**
 * The older episode page, opened from the shows web page, shown as a web page.
 */
public class EpisodeDetailsActivity extends ProgramDetailsActivity {
}
