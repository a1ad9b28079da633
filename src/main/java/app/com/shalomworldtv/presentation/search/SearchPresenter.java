package app.com.shalomworldtv.presentation.search;

import app.com.shalomworldtv.data.SearchBaseResponse;

/**
 * Presenter of the search screen. It listens to its own interactor and forwards the results to
 * the view while one is attached.
 */
public class SearchPresenter implements SearchContract.Presenter, SearchContract.Interactor.OnSearchFinishedListener {

    /**
     * Both are null after onDestroy. Searches then do nothing, and callbacks are dropped.
     */
    private SearchContract.View view;
    private SearchContract.Interactor interactor;

    /**
     * The view is called during construction, so its views must already be bound when the
     * presenter is created.
     */
    public SearchPresenter(SearchContract.View view, SearchContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
        // The tab bar is built here, during construction: the tabs must exist before their custom
        // views are set, and the click listeners come last.
        this.view.addTabs();
        this.view.setTabIcons();
        this.view.initClickListeners();
    }

    @Override
    public void search(String term, int page, int perPage, String type) {
        if (view != null) {
            // Every request that starts progress ends in onFinished or onFailure, which both hide
            // it.
            view.showProgress();
        }
        if (interactor != null) {
            interactor.search(this, term, page, perPage, type);
        }
    }

    /**
     * Dropping both references stops late interactor callbacks from reaching a destroyed view.
     */
    @Override
    public void onDestroy() {
        view = null;
        interactor = null;
    }

    /**
     * Progress is hidden before the results are delivered, so a paging loader row is removed
     * before the new page is added to the list.
     */
    @Override
    public void onFinished(SearchBaseResponse searchBaseResponse) {
        if (view != null) {
            view.hideProgress();
            view.onLoadSearchList(searchBaseResponse);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        if (view != null) {
            // Same order as onFinished: hide progress, then report the error.
            view.hideProgress();
            view.onSearchResponseError(errorMsg);
        }
    }
}
