/*
 * Contract for the show detail screen. The presenter asks the interactor for the show's details,
 * by region and URL, and for two paged episode lists, latest and related. Details come back as a
 * response model or as an error message. Each episode list comes back as LiveData of a PagedList.
 * Per-page callbacks follow, reporting loading, finishing, an empty result, the last page or an
 * error, each with its page number.
 */
package app.com.shalomworldtv.presentation.program_inner;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.com.shalomworldtv.data.Episode;
import app.com.shalomworldtv.data.ShowsDetailsResponseModel;

public interface ShowsDetailContract {

    /**
     * Screen side. Every paging event has a latest variant and a related variant, so the two lists
     * report their states separately.
     */
    interface View {
        void showProgress();

        void hideProgress();

        void onShowsDetailsResponse(ShowsDetailsResponseModel response);

        void onShowsDetailsError(String message);

        void onShowsLatestEpisodeResponse(LiveData<PagedList<Episode>> episodeList);

        void onShowsRelatedEpisodeResponse(LiveData<PagedList<Episode>> episodeList);

        /**
         * The paging callbacks pass the page number concerned, except the zero-items callbacks,
         * which take no arguments.
         */
        void onPageLatestEpisodeLoading(int currentPage);

        void onPageRelatedEpisodeLoading(int currentPage);

        void onPageLoadingLatestEpisodeFinished(int currentPage);

        void onPageLoadingRelatedEpisodeFinished(int currentPage);

        void onZeroItemsLatestEpisodeLoaded();

        void onZeroItemsRelatedEpisodeLoaded();

        void onLastItemsLatestEpisodeLoaded(int currentPage);

        void onLastItemsRelatedEpisodeLoaded(int currentPage);

        void onLoadingLatestEpisodeError(int currentPage);

        void onLoadingRelatedEpisodeError(int currentPage);
    }

    interface Presenter {
        void loadShowsDetails(String region, String url);

        /**
         * Latest episodes are filtered by tags as well; related episodes take no tags.
         */
        void loadShowsLatestEpisode(String zypeId, String region, String tags, Integer showId);

        void loadShowsRelatedEpisode(String zypeId, String region, Integer showId);

        void onDestroy();
    }

    /**
     * Data side. Each fetch takes its own listener type, and its results come back only through
     * that listener.
     */
    interface Interactor {
        void fetchShowsDetails(String region, String url, ShowsDetailsInteractorListener showsDetailsInteractorListener);

        void fetchShowsLatestEpisode(String zypeId, String region, String tags, Integer showId, ShowsLatestEpisodeInteractorListener showsLatestEpisodeInteractorListener);

        void fetchShowsRelatedEpisode(String zypeId, String region, Integer showId, ShowsRelatedEpisodeInteractorListener showsRelatedEpisodeInteractorListener);

        interface ShowsDetailsInteractorListener {
            void loadShowsDetails(ShowsDetailsResponseModel response);

            void onShowsDetailsError(String message);
        }

        /**
         * Receives the paged latest-episode list and the loading events for its pages.
         */
        interface ShowsLatestEpisodeInteractorListener {
            void loadShowsLatestEpisode(LiveData<PagedList<Episode>> episodeList);

            void onPageLatestEpisodeLoading(int currentPage);

            void onPageLoadingLatestEpisodeFinished(int currentPage);

            void onZeroItemsLatestEpisodeLoaded();

            void onLastItemsLatestEpisodeLoaded(int currentPage);

            void onLoadingLatestEpisodeError(int currentPage);
        }

        /**
         * Same events as the latest-episode listener, for the related-episode list.
         */
        interface ShowsRelatedEpisodeInteractorListener {
            void loadShowsRelatedEpisode(LiveData<PagedList<Episode>> episodeList);

            void onPageRelatedEpisodeLoading(int currentPage);

            void onPageLoadingRelatedEpisodeFinished(int currentPage);

            void onZeroItemsRelatedEpisodeLoaded();

            void onLastItemsRelatedEpisodeLoaded(int currentPage);

            void onLoadingRelatedEpisodeError(int currentPage);
        }
    }
}
