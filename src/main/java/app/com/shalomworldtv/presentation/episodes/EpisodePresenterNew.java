/*
 * Connects an episode screen to its interactor. Request methods turn on the view's loading state
 * and pass this presenter to the interactor as the listener. The callback methods end loading
 * where needed and forward results or errors to the view. Once onDestroy clears both references,
 * each callback's null check drops any late result.
 */
package app.com.shalomworldtv.presentation.episodes;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.com.shalomworldtv.data.EpisodeListModel;
import app.com.shalomworldtv.data.EpisodeResponseBean;
import app.com.shalomworldtv.data.ShowsCategoriesResponseModel;

public class EpisodePresenterNew implements EpisodeContractNew.Presenter, EpisodeContractNew.Interactor.EpisodeCategorySelectedListener, EpisodeContractNew.Interactor.EpisodeSelectedListener, EpisodeContractNew.Interactor.EpisodeListInteractorListener {
    /**
     * Both references are set by the constructor and cleared by onDestroy, and every callback
     * checks view for null before using it.
     */
    EpisodeContractNew.View view;
    EpisodeContractNew.Interactor interactor;

    public EpisodePresenterNew(EpisodeContractNew.View view, EpisodeContractNew.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }


    @Override
    public void getEpisodeCategory() {
        view.showLoading();
        if (interactor != null) {
            interactor.getEpisodeCategory(this);
        }
    }

    @Override
    public void getEpisodes(String category, int page, int perPage, String region) {
        view.showLoading();
        if (interactor != null) {
            interactor.getEpisodes(this, category, page, perPage, region);
        }
    }

    @Override
    public void loadEpisodeList(String category, String region) {
        if (view != null)
            view.showLoading();
        if (interactor != null) {
            interactor.fetchEpisodeList(category, region, this);
        }
    }

    @Override
    public void onDestroy() {
        // Afterwards every callback finds view null and does nothing, so a reply to a request
        // still in flight is dropped.
        this.view = null;
        this.interactor = null;
    }

    @Override
    public void episodeCategorySelect(ShowsCategoriesResponseModel showsCategoriesResponseModel) {
        // Hands the categories to the view without calling hideLoading, unlike episodeSelect and
        // both error callbacks.
        if (view != null) {
            view.fetchEpisodeCategoryResponse(showsCategoriesResponseModel);
        }
    }

    @Override
    public void episodeSelect(EpisodeResponseBean episodeResponseBean) {
        if (view != null) {
            view.hideLoading();
            view.fetchEpisodeResponse(episodeResponseBean);
        }
    }

    /**
     * Errors end the loading state and are handed to the view.
     */
    @Override
    public void episodeError(String error) {
        if (view != null) {
            view.hideLoading();
            view.fetchEpisodeError(error);
        }
    }

    @Override
    public void episodeCategoryError(String error) {
        if (view != null) {
            view.hideLoading();
            view.fetchEpisodeCategoryError(error);
        }
    }

    @Override
    public void loadEpisodeList(LiveData<PagedList<EpisodeListModel>> data) {
        if (view != null) {
            view.hideLoading();
            view.onEpisodeListResponse(data);
        }
    }

    @Override
    public void onZeroItemsEpisodeListLoaded() {
        if (view != null) view.onZeroItemsEpisodeListLoaded();
    }

    @Override
    public void onPageEpisodeListLoading(int page) {
        if (view != null) view.onPageEpisodeListLoading(page);
    }

    @Override
    public void onPageLoadingEpisodeListFinished(int page) {
        if (view != null) view.onPageLoadingEpisodeListFinished(page);
    }

    @Override
    public void onLoadingEpisodeListError(int page) {
        if (view != null) view.onLoadingEpisodeListError(page);
    }

    @Override
    public void onLastItemsEpisodeListLoaded(int page) {
        if (view != null) view.onLastItemsEpisodeListLoaded(page);

    }
}
