/*
 * Runs the two schedule requests asynchronously through Retrofit and reports each outcome to the
 * listener passed in. Both methods follow the same steps: get a client from APIClient, enqueue the
 * call, and hand a 200 response with a body to the success method. Anything else becomes a failure
 * message read from the error body's result.error field or, failing that, an empty string.
 * Failures without an HTTP response give a fixed connection message instead.
 */
package app.com.shalomworldtv.presentation.schedule;

import app.com.shalomworldtv.data.ScheduleBaseResponse;
import app.com.shalomworldtv.webServices.APIClient;
import app.com.shalomworldtv.webServices.APIInterface;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduleInteractor implements ScheduleContract.Interactor {

    /**
     * Replaced with a fresh client on every request and only used inside the method that sets it.
     */
    private APIInterface mApiInterface;

    @Override
    public void getLiveSchedule(final OnLiveScheduleFinishedListener listener, String type) {

        mApiInterface = APIClient.shalomWorldClient();

        Call<ScheduleBaseResponse> call = mApiInterface.geLiveSchedule(type);
        call.enqueue(new Callback<ScheduleBaseResponse>() {
            @Override
            public void onResponse(Call<ScheduleBaseResponse> call, Response<ScheduleBaseResponse> response) {


                // Only status 200 with a parsed body counts as success; any other 2xx status goes
                // to the error branch.
                if (response.code() == 200 && response.body() != null) {
                    listener.onLiveScheduleFinished(response.body());
                }

                else {
                    try {

                        // Expects an error body shaped like {"result":{"error":"..."}}. A 200 with
                        // no body also reaches here with a null error body, and the exception this
                        // throws lands in the catch.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());

                        JSONObject result = jsonObject.getJSONObject("result");

                        String error = result.getString("error");

                        listener.onLiveScheduleFailure(error);
                    }

                    catch (Exception e) {
                        // Any reading or parsing problem yields an empty message, so the listener
                        // is still called exactly once for this response.
                        listener.onLiveScheduleFailure("");
                    }
                }

            }

            @Override
            public void onFailure(Call<ScheduleBaseResponse> call, Throwable t) {
                // Called when the request fails without a usable HTTP response, for example on a
                // network error or a body that cannot be converted.
                listener.onLiveScheduleFailure("Cannot connect to server.. Try again !");
            }
        });


    }

    @Override
    public void getFullSchedule(final OnFullScheduleFinishedListener listener, String start_date, String end_date) {

        mApiInterface = APIClient.shalomWorldClient();

        Call<ScheduleBaseResponse> call = mApiInterface.geFullSchedule(start_date, end_date);
        call.enqueue(new Callback<ScheduleBaseResponse>() {
            @Override
            public void onResponse(Call<ScheduleBaseResponse> call, Response<ScheduleBaseResponse> response) {


                if (response.code() == 200 && response.body() != null) {
                    listener.onFullScheduleFinished(response.body());
                }

                else {
                    try {

                        JSONObject jsonObject = new JSONObject(response.errorBody().string());

                        JSONObject result = jsonObject.getJSONObject("result");

                        String error = result.getString("error");

                        listener.onFullScheduleFailure(error);
                    }

                    catch (Exception e) {
                        listener.onFullScheduleFailure("");
                    }
                }

            }

            @Override
            public void onFailure(Call<ScheduleBaseResponse> call, Throwable t) {
                listener.onFullScheduleFailure("Cannot connect to server.. Try again !");
            }
        });


    }

}
