/*
 * Sits between the show detail view and the interactor. Each load call shows the view's progress
 * indicator and starts the matching interactor fetch with the presenter itself as listener;
 * listener callbacks are then passed on to the view. After onDestroy both references are null, so
 * later loads do nothing and callbacks still arriving from pending requests or paged loads are
 * dropped. For the episode lists, the interactor hands back the LiveData within the same call, so
 * progress is shown and hidden at once; per-page state reaches the view only through the page
 * callbacks.
 */
package app.com.shalomworldtv.presentation.program_inner;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.com.shalomworldtv.data.Episode;
import app.com.shalomworldtv.data.ShowsDetailsResponseModel;

public class ShowsDetailPresenter implements ShowsDetailContract.Presenter,
        ShowsDetailContract.Interactor.ShowsDetailsInteractorListener, ShowsDetailContract.Interactor.ShowsRelatedEpisodeInteractorListener, ShowsDetailContract.Interactor.ShowsLatestEpisodeInteractorListener {

    /**
     * Becomes null after onDestroy, and every callback checks it before use.
     */
    private ShowsDetailContract.View view;
    private ShowsDetailContract.Interactor interactor;


    public ShowsDetailPresenter(ShowsDetailContract.View view, ShowsDetailContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void loadShowsDetails(String region, String url) {

        // Hidden again by loadShowsDetails(response) or onShowsDetailsError, whichever the
        // interactor reports.
        if (view != null)
            view.showProgress();

        if (interactor != null)
            interactor.fetchShowsDetails(region, url, this);
    }

    @Override
    public void loadShowsRelatedEpisode(String zypeId, String region, Integer showId) {

        if (view != null)
            view.showProgress();

        if (interactor != null)
            interactor.fetchShowsRelatedEpisode(zypeId, region, showId, this);
    }


    @Override
    public void loadShowsLatestEpisode(String zypeId, String region, String tags, Integer showId) {

        if (view != null)
            view.showProgress();

        if (interactor != null)
            interactor.fetchShowsLatestEpisode(zypeId, region, tags, showId, this);
    }


    /**
     * This class has no setter to reattach a view or interactor, so a destroyed presenter stays
     * inert and a new one is needed.
     */
    @Override
    public void onDestroy() {
        view = null;
        interactor = null;
    }


    @Override
    public void loadShowsDetails(ShowsDetailsResponseModel showsDetailsResponseModel) {

        if (view != null) {
            view.hideProgress();
            view.onShowsDetailsResponse(showsDetailsResponseModel);
        }
    }

    @Override
    public void onShowsDetailsError(String error) {

        if (view != null) {
            view.hideProgress();
            view.onShowsDetailsError(error);
        }

    }


    /**
     * Reached synchronously from fetchShowsRelatedEpisode. The page callbacks below may follow
     * many times as pages load, and none of them touches the progress indicator.
     */
    @Override
    public void loadShowsRelatedEpisode(LiveData<PagedList<Episode>> pagedListShowsDetail) {

        if (view != null) {
            view.hideProgress();
            view.onShowsRelatedEpisodeResponse(pagedListShowsDetail);
        }
    }

    @Override
    public void onZeroItemsRelatedEpisodeLoaded() {
        if (view != null) {
            view.onZeroItemsRelatedEpisodeLoaded();
        }
    }

    @Override
    public void onPageRelatedEpisodeLoading(int page) {
        if (view != null) {
            view.onPageRelatedEpisodeLoading(page);
        }
    }

    @Override
    public void onPageLoadingRelatedEpisodeFinished(int page) {
        if (view != null) {
            view.onPageLoadingRelatedEpisodeFinished(page);
        }
    }

    @Override
    public void onLoadingRelatedEpisodeError(int page) {
        if (view != null) {
            view.onLoadingRelatedEpisodeError(page);
        }
    }

    @Override
    public void onLastItemsRelatedEpisodeLoaded(int totalPages) {
        if (view != null) {
            view.onLastItemsRelatedEpisodeLoaded(totalPages);
        }
    }


    /**
     * Same flow as the related list: progress is hidden as soon as the LiveData arrives, before
     * any page loads.
     */
    @Override
    public void loadShowsLatestEpisode(LiveData<PagedList<Episode>> pagedList) {

        if (view != null) {
            view.hideProgress();
            view.onShowsLatestEpisodeResponse(pagedList);
        }
    }

    @Override
    public void onZeroItemsLatestEpisodeLoaded() {
        if (view != null) {
            view.onZeroItemsLatestEpisodeLoaded();
        }
    }

    @Override
    public void onPageLatestEpisodeLoading(int page) {
        if (view != null) {
            view.onPageLatestEpisodeLoading(page);
        }
    }

    @Override
    public void onPageLoadingLatestEpisodeFinished(int page) {
        if (view != null) {
            view.onPageLoadingLatestEpisodeFinished(page);
        }
    }

    @Override
    public void onLoadingLatestEpisodeError(int page) {
        if (view != null) {
            view.onLoadingLatestEpisodeError(page);
        }
    }

    @Override
    public void onLastItemsLatestEpisodeLoaded(int totalPages) {
        if (view != null) {
            view.onLastItemsLatestEpisodeLoaded(totalPages);
        }
    }


}
