package app.com.shalomworldtv.presentation.details;

/**
 * The feedback page linked from the older episode web page.
 */
public class FeedbackActivity extends ProgramDetailsActivity {
}
