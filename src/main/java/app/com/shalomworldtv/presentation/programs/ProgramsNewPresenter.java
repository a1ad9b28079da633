/*
 * Mediates between a programs screen and its interactor. Each load request shows progress and
 * passes this presenter to the interactor as the callback. The callbacks hide progress and forward
 * results or errors to the view. onDestroy nulls both references, and after that every request and
 * callback does nothing because each checks for null first. The paging callbacks (zero items, page
 * loading, finished, error, last items) pass the page number on unchanged and leave the progress
 * indicator alone.
 */
package app.com.shalomworldtv.presentation.programs;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.com.shalomworldtv.data.CategoryShowsDataModel;
import app.com.shalomworldtv.data.ShowsCategoriesResponseModel;

public class ProgramsNewPresenter implements ProgramsNewContract.Presenter,
        ProgramsNewContract.Interactor.ShowsCategoriesInteractorListener,
        ProgramsNewContract.Interactor.ShowsInteractorListener {

    private ProgramsNewContract.View view;
    private ProgramsNewContract.Interactor interactor;

    public ProgramsNewPresenter(ProgramsNewContract.View view, ProgramsNewContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void loadShowsCategories() {
        if (view != null) {
            view.showProgress();
        }
        if (interactor != null) {
            // Passing this means the outcome arrives through
            // loadShowsCategories(ShowsCategoriesResponseModel) or onShowsCategoriesError below.
            interactor.fetchShowsCategories(this);
        }
    }

    @Override
    public void loadShows(String slug) {
        if (view != null) {
            view.showProgress();
        }
        if (interactor != null) {
            // The slug goes to the interactor unchanged, and the paged result comes back through
            // loadShows(LiveData).
            interactor.fetchShows(slug, this);
        }
    }

    /**
     * Interactor callbacks that arrive after this are dropped by the null checks instead of
     * touching a destroyed view.
     */
    @Override
    public void onDestroy() {
        view = null;
        interactor = null;
    }

    @Override
    public void loadShowsCategories(ShowsCategoriesResponseModel showsCategoriesResponseModel) {
        if (view != null) {
            view.hideProgress();
            view.onShowsCategoriesResponse(showsCategoriesResponseModel);
        }
    }

    @Override
    public void onShowsCategoriesError(String errorMessage) {
        if (view != null) {
            view.hideProgress();
            view.onShowsCategoriesError(errorMessage);
        }
    }

    /**
     * Progress is hidden once the LiveData is handed over; after that, page-level progress comes
     * through onPageLoading and onPageLoadingFinished.
     */
    @Override
    public void loadShows(LiveData<PagedList<CategoryShowsDataModel>> pagedListLiveData) {
        if (view != null) {
            view.hideProgress();
            view.onShowsLoadResponse(pagedListLiveData);
        }
    }

    @Override
    public void onZeroItemsLoaded() {
        if (view != null) {
            view.onZeroItemsLoaded();
        }
    }

    @Override
    public void onPageLoading(int page) {
        if (view != null) {
            view.onPageLoading(page);
        }
    }

    @Override
    public void onPageLoadingFinished(int page) {
        if (view != null) {
            view.onPageLoadingFinished(page);
        }
    }

    @Override
    public void onLoadingError(int page) {
        if (view != null) {
            view.onLoadingError(page);
        }
    }

    @Override
    public void onLastItemsLoaded(int page) {
        if (view != null) {
            view.onLastItemsLoaded(page);
        }
    }
}
