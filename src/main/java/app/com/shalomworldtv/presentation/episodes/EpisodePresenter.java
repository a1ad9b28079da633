package app.com.shalomworldtv.presentation.episodes;

/**
 * Asks the web-based episode view to load its page as soon as the presenter is built.
 */
public class EpisodePresenter {

    /**
     * Held as given for the presenter's lifetime; this class never clears or replaces it.
     */
    EpisodeContract.View view;

    public EpisodePresenter(EpisodeContract.View view, String url) {
        this.view = view;
        // The view must be bound when it is passed in; an empty url is handed on as it is.
        view.loadWebView(url);
    }
}
