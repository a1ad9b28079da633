/*
 * Declares how the episode detail screen splits its work between a view, a presenter and an
 * interactor, and the callbacks they use to talk to each other. The presenter takes load requests
 * and passes them to the interactor with itself as the listener. The interactor answers through
 * the nested listener interfaces, and the presenter relays those answers to the view. Episode
 * details come back as one response or one error message. Related and latest episodes come back as
 * a LiveData of paged lists, followed later by per-page loading, finished, error, empty and
 * last-page events.
 */
package app.com.shalomworldtv.presentation.episode_detail;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.com.shalomworldtv.data.Episode;
import app.com.shalomworldtv.data.EpisodeDetailResponseBean;

public interface EpisodeDetailContract {

    /**
     * Implemented by the screen. Page numbers in the paging callbacks are passed through unchanged
     * from the interactor's pagination events.
     */
    interface View {

        void showProgress();
        void hideProgress();
        void onEpisodeDetailsError(String message);
        void onEpisodeDetailsResponse(EpisodeDetailResponseBean episodeDetailResponseBean);




        /**
         * Receives the LiveData rather than a finished list, so the view has to observe it before
         * any items or page events appear.
         */
        void onEpisodeRelatedEpisodeResponse(LiveData<PagedList<Episode>> live_paged_listLiveData);
        void onPageRelatedEpisodeLoading(int currentPage);
        void onZeroItemsRelatedEpisodeLoaded();
        void onPageLoadingRelatedEpisodeFinished(int page);
        void onLoadingRelatedEpisodeError(int page);
        void onLastItemsRelatedEpisodeLoaded(int page);


        void onEpisodeLatestEpisodeResponse(LiveData<PagedList<Episode>> live_paged_listLiveData);
        void onPageLatestEpisodeLoading(int currentPage);
        void onZeroItemsLatestEpisodeLoaded();
        void onPageLoadingLatestEpisodeFinished(int page);
        void onLoadingLatestEpisodeError(int page);
        void onLastItemsLatestEpisodeLoaded(int page);
    }

    /**
     * Callers pass only request parameters; every result comes back through View.
     */
    interface Presenter {

        void loadEpisodeDetails(String url, String region);
        void onDestroy();
        void loadEpisodeRelatedEpisode( String zypeId , String region, String tags, Integer episodeId);
        void loadEpisodeLatestEpisode( String zypeId , Integer programId, String region,String tags, Integer episodeId);

    }

    interface Interactor {

        interface EpisodeDetailListener {

            void episodeDetail(EpisodeDetailResponseBean episodeDetailResponseBean);
            void episodeDetailError(String message);
        }

        /**
         * Each call ends in exactly one of the two listener methods: the parsed response on
         * success, or an error message otherwise.
         */
        void getEpisodeDetail(EpisodeDetailListener episodeDetailListener, String url, String region);

        interface EpisodeRelatedEpisodeInteractorListener{
            void onPageRelatedEpisodeLoading(int currentPage);
            void onZeroItemsRelatedEpisodeLoaded();
            void onPageLoadingRelatedEpisodeFinished(int page);
            void onLoadingRelatedEpisodeError(int page);
            void onLastItemsRelatedEpisodeLoaded(int page);
            /**
             * Called once per fetch with the new LiveData, separately from the page events that
             * follow as pages load.
             */
            void loadEpisodeRelatedEpisode(LiveData<PagedList<Episode>> live_paged_listLiveData);
        }

        interface EpisodeLatestEpisodeInteractorListener{
            void onPageLatestEpisodeLoading(int currentPage);
            void onZeroItemsLatestEpisodeLoaded();
            void onPageLoadingLatestEpisodeFinished(int page);
            void onLoadingLatestEpisodeError(int page);
            void onLastItemsLatestEpisodeLoaded(int page);
            void loadEpisodeLatestEpisode(LiveData<PagedList<Episode>> live_paged_listLiveData);
        }

        void fetchEpisodeRelatedEpisode(String zypeId, String region , String  tags, Integer  episodeId ,EpisodeRelatedEpisodeInteractorListener episodeRelatedEpisodeInteractorListener );
        /**
         * Takes the same inputs as the related fetch plus programId, and reports only through the
         * given listener.
         */
        void fetchEpisodeLatestEpisode (String zypeId , Integer programId , String  region, String  tags , Integer  episodeId,EpisodeLatestEpisodeInteractorListener episodeLatestEpisodeInteractorListener  );
    }
}
