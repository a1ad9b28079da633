/*
 * Connects the live screen's view to the network interactor. Some request methods first show a
 * progress indicator, and each one starts the matching interactor call with this presenter as the
 * listener. Each listener callback then relays the result or error to the view. onDestroy nulls
 * both references, so later requests are ignored and late results are dropped by the null checks,
 * though calls already in flight are not cancelled here. Two indicators are used: the general one
 * for thumbnails and schedule, and the video one for the token, stream and live URL requests.
 */
package app.com.shalomworldtv.presentation.live;

import app.com.shalomworldtv.data.CurrentScheduleResponseModel;
import app.com.shalomworldtv.data.LiveStreamVideoResponse;
import app.com.shalomworldtv.data.LiveTokenResponse;
import app.com.shalomworldtv.data.LiveVideoThumbBaseResponse;

public class LivePresenter implements LiveContract.Presenter, LiveContract.Interactor.onLiveStreamVideoFinishedListener,
        LiveContract.Interactor.onLiveTokenFinishedListener,
        LiveContract.Interactor.onLiveVideoThumbFinishedListener,
        LiveContract.Interactor.onCurrentScheduleFinishedListener,
        LiveContract.Interactor.onLiveUrlsFinishedListener {

    /**
     * Becomes null after onDestroy, and every callback checks it before use.
     */
    private LiveContract.View view;
    private LiveContract.Interactor interactor;

    LivePresenter(LiveContract.View view, LiveContract.Interactor interactor) {
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public void getLiveVideoThumb(String region) {
        // Shows the general progress indicator. Thumbnail and schedule callbacks hide it.
        if (view != null) {
            view.showProgress();
        }
        if (interactor != null) {
            interactor.getLiveVideoThumb(this, region);
        }
    }

    @Override
    public void getLiveToken() {
        // The video progress shown here stays on after a token success. It is hidden by a token or
        // stream failure, or by either live URL callback.
        if (view != null) {
            view.showVideoProgress();
        }
        if (interactor != null) {
            interactor.getLiveToken(this);
        }
    }

    @Override
    public void getLiveStreamVideo(String token, String timestamp, String clientId, String region) {
        // Does not touch the video progress, which stays as the token request left it.
        if (interactor != null) {
            interactor.getLiveStreamVideo(this, token, timestamp, clientId, region);
        }
    }

    @Override
    public void getCurrentSchedule(String region) {
        // Shows no progress itself, yet both schedule callbacks hide the general indicator.
        if (interactor != null) {
            interactor.getCurrentSchedule(this, region);
        }
    }

    @Override
    public void getLiveUrls(String url) {
        if (interactor != null) {
            interactor.getLiveUrls(this, url);
        }
    }

    @Override
    public void onDestroy() {
        // Dropping the view keeps callbacks that arrive later from calling into a destroyed
        // screen. Dropping the interactor turns later requests into no-ops.
        view = null;
        interactor = null;
    }

    /**
     * On success the video progress stays showing. Only the failure path below hides it.
     */
    @Override
    public void onLiveTokenFinished(LiveTokenResponse liveTokenResponse) {
        if (view != null) {
            view.onLiveToken(liveTokenResponse);
        }
    }

    /**
     * Hides the video progress before reporting the error, so the indicator does not stay on after
     * a failed token request.
     */
    @Override
    public void onLiveTokenFailure(String error) {
        if (view != null) {
            view.hideVideoProgress();
            view.onLiveTokenResponseError(error);
        }
    }

    /**
     * A stream success also leaves the video progress on.
     */
    @Override
    public void onLiveStreamVideoFinished(LiveStreamVideoResponse liveStreamVideoResponse) {
        if (view != null) {
            view.onLiveStreamVideo(liveStreamVideoResponse);
        }
    }

    @Override
    public void onLiveStreamVideoFailure(String error) {
        if (view != null) {
            view.hideVideoProgress();
            view.onLiveStreamVideoResponseError(error);
        }
    }

    @Override
    public void onLiveVideoThumbFinished(LiveVideoThumbBaseResponse videoThumbs) {
        if (view != null) {
            view.hideProgress();
            view.onLiveVideoThumb(videoThumbs);
        }
    }

    @Override
    public void onLiveVideoThumbFailure(String error) {
        if (view != null) {
            view.hideProgress();
            view.onLiveVideoThumbResponseError(error);
        }
    }

    /**
     * Hides the general progress even though getCurrentSchedule never showed it, so a schedule
     * reply can clear an indicator that a thumbnail request started.
     */
    @Override
    public void onCurrentScheduleFinished(CurrentScheduleResponseModel scheduleResponseModel) {
        if (view != null) {
            view.hideProgress();
            view.onCurrentSchedule(scheduleResponseModel);
        }
    }

    @Override
    public void onCurrentScheduleFailure(String error) {
        if (view != null) {
            view.hideProgress();
            view.onCurrentScheduleResponseError(error);
        }
    }

    /**
     * Either outcome of the live URL request ends the video progress started by getLiveToken.
     */
    @Override
    public void onLiveUrlsFinished(String liveResponse) {
        if (view != null) {
            view.hideVideoProgress();
            view.onLiveUrls(liveResponse);
        }
    }

    /**
     * The failure path also ends the video progress, then passes the message, which may be empty,
     * to the view.
     */
    @Override
    public void onLiveUrlsFailure(String error) {
        if (view != null) {
            view.hideVideoProgress();
            view.onLiveUrlsResponseError(error);
        }
    }

}
