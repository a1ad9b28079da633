/*
 * Mediates between the home view and the interactor. Each request shows progress and starts a
 * fetch with the presenter itself as the listener; each result hides progress and forwards the
 * data or error to the view. onDestroy drops both references, after which new requests do nothing
 * and late replies are ignored.
 */
package app.com.shalomworldtv.presentation.home;

import app.com.shalomworldtv.data.HomeContentResponseModel;
import app.com.shalomworldtv.data.HomeSliderResponseModel;
import app.com.shalomworldtv.data.LiveVideoThumbBaseResponse;

/**
 * Implements all three interactor listener interfaces, so one object receives every reply.
 */
public class HomeNewPresenter implements HomeNewContract.Presenter, HomeNewContract.Interactor.HomeSliderImagesInteractorListener, HomeNewContract.Interactor.onLiveVideoThumbFinishedListener, HomeNewContract.Interactor.onHomeContentFinishedListener {

    private HomeNewContract.Interactor interactor;
    private HomeNewContract.View view;

    public HomeNewPresenter(HomeNewContract.View view, HomeNewContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void loadHomeSliderImages(String region) {
        // showProgress is called once per request and hideProgress once per reply, so overlapping
        // requests call each of them several times.
        if (view != null) {
            view.showProgress();
        }

        if (interactor != null) {
            interactor.fetchHomeSliderImages(region, this);
        }
    }

    @Override
    public void getLiveVideoThumb(String region) {
        if (view != null) {
            view.showProgress();
        }

        if (interactor != null) {
            interactor.getLiveVideoThumb(this, region);
        }
    }

    @Override
    public void getHomeContent(String region) {
        if (view != null) {
            view.showProgress();
        }

        if (interactor != null) {
            interactor.getHomeContent(region, this);
        }
    }

    /**
     * Replies already in flight still arrive here, but they find view null and are ignored. The
     * network calls themselves are not cancelled by this method.
     */
    @Override
    public void onDestroy() {
        view = null;
        interactor = null;
    }

    @Override
    public void loadHomeSliderImages(HomeSliderResponseModel homeSliderResponseModel) {
        if (view != null) {
            view.hideProgress();
            view.onSliderResponse(homeSliderResponseModel);
        }
    }

    @Override
    public void onHomeSliderImagesError(String error) {
        if (view != null) {
            view.hideProgress();
            view.onSliderError(error);
        }
    }

    @Override
    public void onLiveVideoThumbFinished(LiveVideoThumbBaseResponse liveVideoThumbBaseResponse) {
        if (view != null) {
            view.hideProgress();
            view.onLiveVideoThumb(liveVideoThumbBaseResponse);
        }
    }

    @Override
    public void onLiveVideoThumbFailure(String error) {
        if (view != null) {
            view.hideProgress();
            view.onLiveVideoThumbResponseError(error);
        }
    }

    @Override
    public void onHomeContentFinished(HomeContentResponseModel homeContentResponseModel) {
        if (view != null) {
            view.hideProgress();
            view.onHomeContentResponse(homeContentResponseModel);
        }
    }

    @Override
    public void onHomeContentFailure(String error) {
        if (view != null) {
            view.hideProgress();
            view.onHomeContentError(error);
        }
    }
}
