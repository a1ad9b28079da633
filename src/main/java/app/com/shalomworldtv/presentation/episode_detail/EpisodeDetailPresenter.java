/*
 * Connects the episode detail view to the interactor, acting as the listener for all three of the
 * interactor's result channels. Load methods show progress and forward the request with this
 * presenter as the listener. Every callback checks that the view is still set before relaying to
 * it. onDestroy clears both references, so results that arrive after it, such as a pending
 * Retrofit reply or later page events, are dropped instead of reaching a destroyed screen.
 */
package app.com.shalomworldtv.presentation.episode_detail;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.com.shalomworldtv.data.Episode;
import app.com.shalomworldtv.data.EpisodeDetailResponseBean;

/**
 * Implements all three listener interfaces, so one instance receives detail, related and latest
 * results alike.
 */
public class EpisodeDetailPresenter implements EpisodeDetailContract.Presenter, EpisodeDetailContract.Interactor.EpisodeDetailListener ,EpisodeDetailContract.Interactor.EpisodeLatestEpisodeInteractorListener,EpisodeDetailContract.Interactor.EpisodeRelatedEpisodeInteractorListener {


    /**
     * Both fields start out non-null from the constructor and become null only in onDestroy.
     */
    EpisodeDetailContract.View view;
    EpisodeDetailContract.Interactor interactor;


    /**
     * The interactor is injected, so a different Interactor can be supplied without changing this
     * class.
     */
    public EpisodeDetailPresenter(EpisodeDetailContract.View view, EpisodeDetailContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    /**
     * Shows progress before the request starts; episodeDetail or episodeDetailError then hide it.
     */
    @Override
    public void loadEpisodeDetails(String url, String region) {

        view.showProgress();
        if (interactor != null)
            interactor.getEpisodeDetail(this, url, region);
    }



    /**
     * Request side of the related list. The overload taking a LiveData further down is the
     * interactor's reply.
     */
    @Override
    public void loadEpisodeRelatedEpisode(String zypeId, String region, String tags, Integer episodeId) {

        // Guarded so a call made after onDestroy does nothing instead of failing.
        if (view != null)
            view.showProgress();
        if (interactor != null)
            interactor.fetchEpisodeRelatedEpisode(zypeId, region, tags, episodeId,this);
    }

    /**
     * Request side of the latest list. Progress shown here is hidden when the LiveData arrives.
     */
    @Override
    public void loadEpisodeLatestEpisode(String zypeId, Integer programId, String region, String tags, Integer episodeId) {

        if (view != null)
            view.showProgress();
        if (interactor != null)
            interactor.fetchEpisodeLatestEpisode(zypeId,programId,region,tags,episodeId,this);
    }

    /**
     * Only clears references; any request already in flight still completes and calls back, which
     * the null checks below then absorb.
     */
    @Override
    public void onDestroy() {

        view = null;
        interactor = null;
    }

    /**
     * Hides progress before passing on the response, so the view's handler runs with the spinner
     * already gone.
     */
    @Override
    public void episodeDetail(EpisodeDetailResponseBean episodeDetailResponseBean) {

        if (view != null) {

            view.hideProgress();
            view.onEpisodeDetailsResponse(episodeDetailResponseBean);
        }
    }

    /**
     * The message can be empty when the server gave no readable error text.
     */
    @Override
    public void episodeDetailError(String message) {

        if (view != null) {

            view.hideProgress();
            view.onEpisodeDetailsError(message);
        }
    }

    /**
     * Reply side for the related list; it forwards the LiveData for the view to observe.
     */
    @Override
    public void loadEpisodeRelatedEpisode(LiveData<PagedList<Episode>> live_paged_listLiveData) {

        if (view != null)
            view.onEpisodeRelatedEpisodeResponse(live_paged_listLiveData);
    }

    /**
     * Every page event below is relayed unchanged, including its page number, as long as the view
     * is still attached.
     */
    @Override
    public void onZeroItemsRelatedEpisodeLoaded() {
        if (view != null)

            view.onZeroItemsRelatedEpisodeLoaded();

    }

    @Override
    public void onPageRelatedEpisodeLoading(int currentPage) {

        if (view != null)

            view.onPageRelatedEpisodeLoading(currentPage);

    }

    @Override
    public void onPageLoadingRelatedEpisodeFinished(int page) {

        if (view != null)

            view.onPageLoadingRelatedEpisodeFinished(page);

    }

    @Override
    public void onLoadingRelatedEpisodeError(int page) {

        if (view != null)

            view.onLoadingRelatedEpisodeError(page);

    }

    @Override
    public void onLastItemsRelatedEpisodeLoaded(int page) {

        if (view != null)

            view.onLastItemsRelatedEpisodeLoaded(page);

    }

    /**
     * Reply side for the latest list; it also ends the progress started by
     * loadEpisodeLatestEpisode.
     */
    @Override
    public void loadEpisodeLatestEpisode(LiveData<PagedList<Episode>> live_paged_listLiveData) {

        if (view != null) {

            // Progress ends here, when the LiveData is handed over, not when the first page
            // finishes loading.
            view.hideProgress();

            view.onEpisodeLatestEpisodeResponse(live_paged_listLiveData);

        }
    }

    @Override
    public void onZeroItemsLatestEpisodeLoaded() {

        if (view != null)

            view.onZeroItemsLatestEpisodeLoaded();

    }

    @Override
    public void onPageLatestEpisodeLoading(int currentPage) {

        if (view != null)

            view.onPageLatestEpisodeLoading(currentPage);

    }

    @Override
    public void onPageLoadingLatestEpisodeFinished(int page) {

        if (view != null)

            view.onPageLoadingLatestEpisodeFinished(page);

    }

    @Override
    public void onLoadingLatestEpisodeError(int page) {

        if (view != null)

            view.onLoadingLatestEpisodeError(page);

    }

    /**
     * Relays the end of the latest list with its page number so the view can stop showing
     * pagination loading.
     */
    @Override
    public void onLastItemsLatestEpisodeLoaded(int page) {

        if (view != null)

            view.onLastItemsLatestEpisodeLoaded(page);
    }
}
