/*
 * Runs the live screen's five HTTP requests with Retrofit and turns each outcome into a call on
 * the listener passed in. Every method follows the same steps: it obtains an API client, cancels
 * any earlier call of the same kind still held in its field, starts the new call asynchronously,
 * and reports the result. A 200 response with a body counts as success, and anything else counts
 * as failure. Failure text comes from a JSON error body shaped as result.error. It falls back to
 * an empty string when that cannot be read, and becomes a fixed message when no response arrived.
 * The five call fields and the client field are the only state.
 */
package app.com.shalomworldtv.presentation.live;

import androidx.annotation.NonNull;

import app.com.shalomworldtv.data.CurrentScheduleResponseModel;
import app.com.shalomworldtv.data.LiveStreamVideoResponse;
import app.com.shalomworldtv.data.LiveTokenResponse;
import app.com.shalomworldtv.data.LiveVideoThumbBaseResponse;
import app.com.shalomworldtv.webServices.APIClient;
import app.com.shalomworldtv.webServices.APIInterface;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveInteractor implements LiveContract.Interactor {

    /**
     * There is one field per request kind, so a new request cancels only the earlier call of the
     * same kind. Requests of different kinds can be in flight at the same time.
     */
    private Call<LiveTokenResponse> getLiveTokenCall;
    private Call<LiveStreamVideoResponse> getLiveStreamVideoCall;
    private Call<LiveVideoThumbBaseResponse> getLiveVideoThumbCall;
    private Call<CurrentScheduleResponseModel> geCurrentScheduleCall;
    private Call<String> geLiveUrlsCall;
    private APIInterface mApiInterface;

    //API Callback
    @Override
    public void getLiveToken(onLiveTokenFinishedListener listener) {
        mApiInterface = APIClient.shalomWorldClient();
        // Cancels the earlier token call before replacing it, so only the newest one is held and
        // can be cancelled.
        if (getLiveTokenCall != null) {
            getLiveTokenCall.cancel();
            getLiveTokenCall = null;
        }
        getLiveTokenCall = mApiInterface.getLiveToken();
        getLiveTokenCall.enqueue(new Callback<LiveTokenResponse>() {
            @Override
            public void onResponse(@NonNull Call<LiveTokenResponse> call, @NonNull Response<LiveTokenResponse> response) {
                // Only status 200 with a parsed body counts as success, and every other status
                // goes to the error branch. For example, a 201 reply that carries a body is still
                // reported as a failure.
                if (response.code() == 200 && response.body() != null) {
                    listener.onLiveTokenFinished(response.body());
                } else {
                    try {
                        // Expects an error body like {"result":{"error":"..."}} and passes the
                        // inner string on. If the error body is missing, is not JSON, or lacks
                        // either key, an exception is thrown and the catch below reports an empty
                        // message. This includes a 200 reply whose body parsed to null, because
                        // such a reply has no error body.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        listener.onLiveTokenFailure(jObjError.getJSONObject("result").getString("error"));
                    } catch (Exception e) {
                        listener.onLiveTokenFailure("");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LiveTokenResponse> call, @NonNull Throwable t) {
                // Covers the case where no HTTP response arrived at all, such as a timeout or no
                // network. A call cancelled for a newer one reports nothing.
                if (!call.isCanceled()) {
                    listener.onLiveTokenFailure("Cannot connect to server.. Try again !");
                }
            }
        });
    }

    @Override
    public void getLiveStreamVideo(onLiveStreamVideoFinishedListener listener, String token, String timestamp, String clientId, String region) {
        mApiInterface = APIClient.shalomWorldClient();
        if (getLiveStreamVideoCall != null) {
            getLiveStreamVideoCall.cancel();
            getLiveStreamVideoCall = null;
        }
        getLiveStreamVideoCall = mApiInterface.getLiveStreamVideo(token, timestamp, clientId, region);
        getLiveStreamVideoCall.enqueue(new Callback<LiveStreamVideoResponse>() {
            @Override
            public void onResponse(@NonNull Call<LiveStreamVideoResponse> call, @NonNull Response<LiveStreamVideoResponse> response) {
                // Uses the same success rule as the token request: status 200 and a non-null body.
                if (response.code() == 200 && response.body() != null) {
                    listener.onLiveStreamVideoFinished(response.body());
                } else {
                    try {
                        // Reads the same result.error shape. Any problem reading or parsing it
                        // ends in an empty failure message.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        listener.onLiveStreamVideoFailure(jObjError.getJSONObject("result").getString("error"));
                    } catch (Exception e) {
                        listener.onLiveStreamVideoFailure("");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LiveStreamVideoResponse> call, @NonNull Throwable t) {
                // Reports the fixed message for every failure, with no isCanceled check like the
                // one in the token request.
                listener.onLiveStreamVideoFailure("Cannot connect to server.. Try again !");
            }
        });
    }

    @Override
    public void getCurrentSchedule(onCurrentScheduleFinishedListener listener, String region) {
        mApiInterface = APIClient.shalomWorldClient();
        if (geCurrentScheduleCall != null) {
            geCurrentScheduleCall.cancel();
            geCurrentScheduleCall = null;
        }
        geCurrentScheduleCall = mApiInterface.geCurrentSchedule(region);
        geCurrentScheduleCall.enqueue(new Callback<CurrentScheduleResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<CurrentScheduleResponseModel> call, @NonNull Response<CurrentScheduleResponseModel> response) {
                // The body is checked only for null, so a 200 reply with an empty schedule still
                // reaches the listener as a success.
                if (response.code() == 200 && response.body() != null) {
                    listener.onCurrentScheduleFinished(response.body());
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        listener.onCurrentScheduleFailure(jObjError.getJSONObject("result").getString("error"));
                    } catch (Exception e) {
                        listener.onCurrentScheduleFailure("");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CurrentScheduleResponseModel> call, @NonNull Throwable t) {
                // A missing response gives the fixed text, never server text.
                listener.onCurrentScheduleFailure("Cannot connect to server.. Try again !");
            }
        });
    }

    @Override
    public void getLiveUrls(onLiveUrlsFinishedListener listener, String url) {
        // A client on the stream site's base URL; the call below names the whole URL.
        // Overwrites the shared client field with this one, which is why the other methods fetch
        // the shared client again each time.
        mApiInterface = APIClient.create("https://streamsite.example/wp-json/");
        if (geLiveUrlsCall != null) {
            geLiveUrlsCall.cancel();
            geLiveUrlsCall = null;
        }
        geLiveUrlsCall = mApiInterface.geLiveUrls(url);
        // The call is typed as String, so the body reaches the listener as raw text and any
        // parsing is left to the receiver.
        geLiveUrlsCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // Only null is rejected, so a 200 reply whose body is an empty string is still
                // reported as success.
                if (response.code() == 200 && response.body() != null) {
                    listener.onLiveUrlsFinished(response.body());
                } else {
                    try {
                        // Uses the same result.error lookup as the other requests, applied here to
                        // the error body of the server the URL points at.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        listener.onLiveUrlsFailure(jObjError.getJSONObject("result").getString("error"));
                    } catch (Exception e) {
                        listener.onLiveUrlsFailure("");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // Every failure of this request ends in the same fixed message.
                listener.onLiveUrlsFailure("Cannot connect to server.. Try again !");
            }
        });
    }

    @Override
    public void getLiveVideoThumb(onLiveVideoThumbFinishedListener listener, String region) {
        mApiInterface = APIClient.shalomWorldClient();
        if (getLiveVideoThumbCall != null) {
            getLiveVideoThumbCall.cancel();
            getLiveVideoThumbCall = null;
        }
        // Only one thumbnail request is held at a time. For example, asking for region A and then
        // region B before A answers cancels the call for A.
        getLiveVideoThumbCall = mApiInterface.getLiveVideoThumb(region);
        getLiveVideoThumbCall.enqueue(new Callback<LiveVideoThumbBaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<LiveVideoThumbBaseResponse> call, @NonNull Response<LiveVideoThumbBaseResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    listener.onLiveVideoThumbFinished(response.body());
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // An empty string is reported when the error body cannot be read in the
                        // expected shape.
                        listener.onLiveVideoThumbFailure(jObjError.getJSONObject("result").getString("error"));
                    } catch (Exception e) {
                        listener.onLiveVideoThumbFailure("");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LiveVideoThumbBaseResponse> call, @NonNull Throwable t) {
                // As in the schedule and live URL requests, any failure here produces the fixed
                // message and no server text.
                listener.onLiveVideoThumbFailure("Cannot connect to server.. Try again !");
            }
        });
    }

}
