/*
 * Declares the view callback that EpisodeFragment implements to load a page URL.
 */
package app.com.shalomworldtv.presentation.episodes;

public interface EpisodeContract {

    interface View {
        void loadWebView(String url);
    }
}
