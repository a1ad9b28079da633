/*
 * Declares the three roles of the programs screen: the View receives category and paged-show
 * results, the Presenter starts loads and is released through onDestroy, and the Interactor
 * fetches data and reports through two listener interfaces. A category fetch answers once, with
 * either a response or an error. A show fetch hands back a LiveData of paged lists first, then
 * reports per-page progress through ShowsInteractorListener, whose callbacks mirror the View's
 * paging methods.
 */
package app.com.shalomworldtv.presentation.programs;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.com.shalomworldtv.data.CategoryShowsDataModel;
import app.com.shalomworldtv.data.ShowsCategoriesResponseModel;

public interface ProgramsNewContract {
    interface View {
        void showProgress();

        void hideProgress();

        void onShowsCategoriesError(String message);

        void onShowsCategoriesResponse(ShowsCategoriesResponseModel showsCategoriesResponseModel);

        void onShowsLoadResponse(LiveData<PagedList<CategoryShowsDataModel>> mCategoryShowsPagedList);

        void onZeroItemsLoaded();

        void onPageLoading(int page);

        void onPageLoadingFinished(int page);

        void onLoadingError(int page);

        void onLastItemsLoaded(int page);
    }

    interface Presenter {
        void loadShowsCategories();

        /**
         * The slug comes from ShowsCategories.getSlug and names the category whose shows are
         * paged.
         */
        void loadShows(String slug);

        void onDestroy();
    }

    interface Interactor {
        interface ShowsCategoriesInteractorListener {

            void onShowsCategoriesError(String message);

            void loadShowsCategories(ShowsCategoriesResponseModel showsCategoriesResponseModel);
        }

        interface ShowsInteractorListener {
            void loadShows(LiveData<PagedList<CategoryShowsDataModel>> mCategoryShowsPagedList);

            void onZeroItemsLoaded();

            void onPageLoading(int page);

            void onPageLoadingFinished(int page);

            void onLoadingError(int page);

            void onLastItemsLoaded(int page);

        }

        void fetchShowsCategories(ShowsCategoriesInteractorListener listener);

        void fetchShows(String slug, ShowsInteractorListener showsInteractorListener);
    }

}
