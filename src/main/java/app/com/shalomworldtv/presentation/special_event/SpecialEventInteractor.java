/*
 * Fetches a special event's details through the API client and turns the outcome into listener
 * calls. Each fetch builds a fresh call and enqueues it. A 200 reply with a body goes to
 * loadSpecialEventSetails, any other reply goes to onSpecialEventError with the message read from
 * the error body, and a transport failure goes to onSpecialEventError with a fixed text.
 */
package app.com.shalomworldtv.presentation.special_event;

import app.com.shalomworldtv.data.SpecialEventResponseModel;
import app.com.shalomworldtv.webServices.APIClient;
import app.com.shalomworldtv.webServices.APIInterface;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecialEventInteractor implements SpecialEventContract.Interactor {


    private Call<SpecialEventResponseModel> getSpecialEventCall;
    private APIInterface mApiInterface;


    @Override
    public void fetchSpecialEventDetails(String eventUrl, SpecialEventInteractorListener listener) {
        mApiInterface = APIClient.shalomWorldClient();
        Call<SpecialEventResponseModel> specialEventCall = mApiInterface.getSpecialEvent(eventUrl);
        if (specialEventCall != null) {
            specialEventCall.enqueue(new Callback<SpecialEventResponseModel>() {
                @Override
                public void onResponse(Call<SpecialEventResponseModel> call, Response<SpecialEventResponseModel> response) {
                    // Only status 200 with a body counts as success; another 2xx code falls to the
                    // error branch, where Retrofit gives no error body, so it ends in the catch
                    // with an empty message.
                    if ((response.code() == 200) && response.body() != null) {
                        listener.loadSpecialEventSetails(response.body());
                    } else {
                        //read the error message from the error body
                        try {
                            // Expects an error body shaped like {"result":{"error":"..."}};
                            // unreadable JSON, a missing key or a missing body ends in the catch,
                            // which reports an empty string.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            String error = jsonObject.getJSONObject("result").getString("error");
                            listener.onSpecialEventError(error);
                        } catch (Exception e) {
                            listener.onSpecialEventError("");
                        }
                    }
                }

                @Override
                public void onFailure(Call<SpecialEventResponseModel> call, Throwable t) {
                    // Called when no HTTP response was received, such as a network error; the
                    // cause in t is not passed on.
                    listener.onSpecialEventError("Cannot connect to server.. Try again !");

                }
            });

        }

    }
}
