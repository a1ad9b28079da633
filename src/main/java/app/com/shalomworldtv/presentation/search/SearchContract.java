package app.com.shalomworldtv.presentation.search;

import android.content.Context;

import app.com.shalomworldtv.data.SearchBaseResponse;

/**
 * MVP contract for the search screen: the view builds its own tab bar when the presenter asks,
 * and search results come back from the interactor through its listener.
 */
public interface SearchContract {

    interface View {
        Context getContext();

        /**
         * SearchPresenter calls addTabs, then setTabIcons, then initClickListeners, all from its
         * constructor.
         */
        void setTabIcons();

        void addTabs();

        void initClickListeners();

        void hideProgress();

        void showProgress();

        /**
         * hideProgress is always called just before this or onSearchResponseError.
         */
        void onLoadSearchList(SearchBaseResponse searchBaseResponse);

        /**
         * errorMsg is empty when the server's error text could not be read.
         */
        void onSearchResponseError(String errorMsg);
    }

    interface Presenter {

        void onDestroy();

        /**
         * type is one of "all", "episodes", "programs" or "blog"; page starts at 1.
         */
        void search(String term, int page, int perPage, String type);
    }

    interface Interactor {
        void search(OnSearchFinishedListener onSearchFinishedListener, String term, int page, int perPage, String type);

        /**
         * Each request ends in one of the two callbacks, either the response or an error message.
         */
        interface OnSearchFinishedListener {
            void onFinished(SearchBaseResponse searchBaseResponse);

            void onFailure(String errorMsg);
        }
    }
}
