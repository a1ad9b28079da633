/*
 * Sets out a three-layer contract for episode screens: View, Presenter and Interactor. The
 * Presenter methods take category, region and page arguments. The Interactor methods do the
 * matching fetches and report back through nested listener interfaces. Most listener callbacks
 * mirror View methods one for one: paging states, episode and category results, and error
 * messages. A listener can therefore pass each result straight to the view.
 */
package app.com.shalomworldtv.presentation.episodes;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.com.shalomworldtv.data.EpisodeListModel;
import app.com.shalomworldtv.data.EpisodeResponseBean;
import app.com.shalomworldtv.data.ShowsCategoriesResponseModel;

public interface EpisodeContractNew {
    interface View {
        /**
         * The paging callbacks report per page whether loading started, finished, hit the last
         * items or failed; a separate callback reports an empty result.
         */
        void onPageEpisodeListLoading(int page);

        void onPageLoadingEpisodeListFinished(int page);

        void onLastItemsEpisodeListLoaded(int page);

        void onLoadingEpisodeListError(int page);

        void onZeroItemsEpisodeListLoaded();

        void showLoading();

        void hideLoading();

        void fetchEpisodeResponse(EpisodeResponseBean mEpisodeResponseBean);

        void fetchEpisodeError(String message);

        void fetchEpisodeCategoryResponse(ShowsCategoriesResponseModel mShowsCategoriesResponseModel);

        void fetchEpisodeCategoryError(String message);

        /**
         * Hands over the LiveData stream of paged episodes for the view to observe, rather than a
         * finished list.
         */
        void onEpisodeListResponse(LiveData<PagedList<EpisodeListModel>> episodeListResponse);

    }

    interface Presenter {

        void loadEpisodeList(String category, String region);

        /**
         * Fetches one page of an episode category, with the page number and page size given by the
         * caller.
         */
        void getEpisodes(String categorySlug, int page, int perPage, String region);

        void getEpisodeCategory();

        void onDestroy();
    }

    interface Interactor {

        /**
         * Builds the paged list for a category and region and reports progress and the resulting
         * LiveData to the listener.
         */
        void fetchEpisodeList(String category, String region, Interactor.EpisodeListInteractorListener listener);

        void getEpisodes(Interactor.EpisodeSelectedListener listener, String category, int page, int perPage, String region);

        void getEpisodeCategory(final Interactor.EpisodeCategorySelectedListener listener);

        /**
         * Each paging callback carries the page number it refers to, except the zero-items case.
         */
        interface EpisodeListInteractorListener {
            void onPageEpisodeListLoading(int page);

            void onPageLoadingEpisodeListFinished(int page);

            void onLastItemsEpisodeListLoaded(int page);

            void onLoadingEpisodeListError(int page);

            void onZeroItemsEpisodeListLoaded();

            void loadEpisodeList(LiveData<PagedList<EpisodeListModel>> episodeListResponse);
        }

        interface EpisodeSelectedListener {
            void episodeSelect(EpisodeResponseBean model);

            void episodeError(String message);
        }

        interface EpisodeCategorySelectedListener {
            void episodeCategorySelect(ShowsCategoriesResponseModel
                                               mShowsCategoriesResponseModel);

            void episodeCategoryError(String message);
        }

    }
}
