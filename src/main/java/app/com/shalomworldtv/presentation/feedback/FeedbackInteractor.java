/*
 * Sends the feedback form to the server through the Retrofit client and reports the outcome to the
 * listener. requestSubmitFeedback packs the nine values into a request model and enqueues the
 * call, so the listener is called later from a Retrofit callback rather than during this method.
 */
package app.com.shalomworldtv.presentation.feedback;

import app.com.shalomworldtv.data.FeedbackSubmitRequestModel;
import app.com.shalomworldtv.data.FeedbackSubmitResponseModel;
import app.com.shalomworldtv.webServices.APIClient;
import app.com.shalomworldtv.webServices.APIInterface;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackInteractor implements FeedbackContract.Interactor {
    private APIInterface mApiInterface;

    public FeedbackInteractor() {
    }

    @Override
    public void requestSubmitFeedback(OnFinishedListener onFinishedListener, String episode, String program, String firstName, String email, String countryCode, String phone, String message, String subject, String type) {
        // The client is fetched again on every request and kept in the field.
        mApiInterface = APIClient.shalomWorldClient();
        FeedbackSubmitRequestModel feedbackSubmitRequestModel=new FeedbackSubmitRequestModel(episode,program,firstName,email,countryCode,phone,message,subject,type);

        Call<FeedbackSubmitResponseModel> callFeedbackSubmit = mApiInterface.submitFeedback(feedbackSubmitRequestModel);
        // A null call ends here without notifying the listener.
        if (callFeedbackSubmit != null) {
            callFeedbackSubmit.enqueue(new Callback<FeedbackSubmitResponseModel>() {
                @Override
                public void onResponse(Call<FeedbackSubmitResponseModel> call, Response<FeedbackSubmitResponseModel> responseFeedbackSubmit) {

                    // Only status 200 with a body counts as success. For example, a 201 response
                    // or a 200 with an empty body goes to the error branch.
                    if ((responseFeedbackSubmit.code() == 200) && (responseFeedbackSubmit.body() != null)) {
                        onFinishedListener.onFinished(responseFeedbackSubmit.body());
                    } else {
                        JSONObject jObjError = null;
                        try {
                            // Expects an error body shaped like {"result":{"error":"..."}} and
                            // passes on the inner string. A missing body, non-JSON text or a
                            // missing key lands in the catch and yields an empty message.
                            jObjError = new JSONObject(responseFeedbackSubmit.errorBody().string());
                            onFinishedListener.onFailure(jObjError.getJSONObject("result").getString("error"));

                        } catch (Exception e) {
                            onFinishedListener.onFailure("");
                        }
                    }

                }

                @Override
                public void onFailure(Call<FeedbackSubmitResponseModel> call, Throwable t) {
                    // Called when no response arrived at all, such as when there is no network. A
                    // fixed message is passed instead of the throwable.
                    onFinishedListener.onFailure("Cannot connect to server.. Try again !");
                }
            });
        }
    }

}
