/*
 * Declares the three roles of the home screen's layered design. The view shows progress and
 * results, the interactor fetches data for a region and reports back through a per-request
 * listener, and the presenter links the two.
 */
package app.com.shalomworldtv.presentation.home;

import app.com.shalomworldtv.data.HomeContentResponseModel;
import app.com.shalomworldtv.data.HomeSliderResponseModel;
import app.com.shalomworldtv.data.LiveVideoThumbBaseResponse;

public interface HomeNewContract {
    /**
     * Each request has a success callback and an error callback; the presenter calls hideProgress
     * before either one.
     */
    interface View {
        void showProgress();

        void hideProgress();

        void onLiveVideoThumb(LiveVideoThumbBaseResponse liveVideoThumbBaseResponse);

        void onLiveVideoThumbResponseError(String error);

        void onSliderResponse(HomeSliderResponseModel homeSliderResponseModel);

        void onSliderError(String error);

        void onHomeContentResponse(HomeContentResponseModel homeContentResponseModel);

        void onHomeContentError(String error);
    }

    /**
     * Each fetch takes a region and reports to the listener passed with it, so one listener object
     * can serve all three requests.
     */
    interface Interactor {
        interface HomeSliderImagesInteractorListener {
            void loadHomeSliderImages(HomeSliderResponseModel homeSliderResponseModel);

            void onHomeSliderImagesError(String error);
        }

        interface onLiveVideoThumbFinishedListener{
            void onLiveVideoThumbFinished(LiveVideoThumbBaseResponse liveVideoThumbBaseResponse);

            void onLiveVideoThumbFailure(String error);
        }

        interface onHomeContentFinishedListener{
            void onHomeContentFinished(HomeContentResponseModel homeContentResponseModel);

            void onHomeContentFailure(String error);
        }

        void fetchHomeSliderImages(String region, final HomeSliderImagesInteractorListener homeSliderImagesInteractorListener);

        void getLiveVideoThumb(final onLiveVideoThumbFinishedListener onLiveVideoThumbFinishedListener,
                               String region);

        void getHomeContent(String region, final onHomeContentFinishedListener onHomeContentFinishedListener);
    }

    /**
     * onDestroy detaches the presenter so that later callbacks reach no view.
     */
    interface Presenter {
        void loadHomeSliderImages(String region);

        void getLiveVideoThumb(String region);

        void getHomeContent(String region);

        void onDestroy();
    }
}
