/*
 * Defines the three roles of the live screen and how they talk to each other. The View shows
 * results and progress, the Presenter takes requests from the View, and the Interactor runs five
 * network requests. Each Interactor request takes its own listener, one of five nested listener
 * types, and reports back through a success method with the parsed response or a failure method
 * with a message string. The View mirrors this with one result method and one error method per
 * request, plus two pairs of progress toggles.
 */
package app.com.shalomworldtv.presentation.live;

import app.com.shalomworldtv.data.CurrentScheduleResponseModel;
import app.com.shalomworldtv.data.LiveStreamVideoResponse;
import app.com.shalomworldtv.data.LiveTokenResponse;
import app.com.shalomworldtv.data.LiveVideoThumbBaseResponse;

public interface LiveContract {

    interface View {

        /**
         * General progress indicator. The presenter shows it for the thumbnail request and hides
         * it when thumbnail or schedule results arrive.
         */
        void showProgress();

        void hideProgress();

        //API Response and Error
        void onLiveToken(LiveTokenResponse liveTokenResponse);

        void onLiveStreamVideo(LiveStreamVideoResponse liveStreamVideoResponse);

        /**
         * The live URL response is handed over as the raw body string, not as a parsed model.
         */
        void onLiveUrls(String liveResponse);

        void onLiveVideoThumb(LiveVideoThumbBaseResponse videoThumbs);

        void onCurrentSchedule(CurrentScheduleResponseModel scheduleResponse);

        /**
         * Error messages may be empty when the server's error body could not be read as expected.
         */
        void onLiveTokenResponseError(String msg);

        void onLiveStreamVideoResponseError(String msg);

        void onLiveUrlsResponseError(String msg);

        void onLiveVideoThumbResponseError(String msg);

        void onCurrentScheduleResponseError(String msg);

        /**
         * Independent of showProgress and hideProgress. The presenter uses this pair around the
         * token, stream and live URL requests.
         */
        void showVideoProgress();

        void hideVideoProgress();

    }

    interface Presenter {

        /**
         * Called when the screen goes away. After it, nothing more reaches the view.
         */
        void onDestroy();

        void getLiveVideoThumb(String region);

        void getLiveToken();

        /**
         * The presenter passes these four values through unchanged. It does not derive them from a
         * token response itself.
         */
        void getLiveStreamVideo(String token, String timestamp, String clientId, String region);

        void getCurrentSchedule(String region);

        void getLiveUrls(String url);
    }

    interface Interactor {

        interface onLiveUrlsFinishedListener {

            void onLiveUrlsFinished(String liveResponse);

            void onLiveUrlsFailure(String error);

        }

        interface onCurrentScheduleFinishedListener {

            void onCurrentScheduleFinished(CurrentScheduleResponseModel scheduleResponse);

            void onCurrentScheduleFailure(String error);

        }

        interface onLiveStreamVideoFinishedListener {

            void onLiveStreamVideoFinished(LiveStreamVideoResponse liveStreamVideoResponse);

            void onLiveStreamVideoFailure(String error);

        }

        interface onLiveTokenFinishedListener {

            void onLiveTokenFinished(LiveTokenResponse liveTokenResponse);

            void onLiveTokenFailure(String error);

        }

        interface onLiveVideoThumbFinishedListener {

            void onLiveVideoThumbFinished(LiveVideoThumbBaseResponse videoThumbs);

            void onLiveVideoThumbFailure(String error);

        }


        void getLiveVideoThumb(onLiveVideoThumbFinishedListener finishedListener, String region);

        void getLiveToken(onLiveTokenFinishedListener finishedListener);

        void getLiveStreamVideo(onLiveStreamVideoFinishedListener finishedListener, String token, String timestamp, String clientId, String region);

        void getCurrentSchedule(onCurrentScheduleFinishedListener finishedListener, String region);

        void getLiveUrls(onLiveUrlsFinishedListener onLiveUrlsFinishedListener, String url);

    }

}
