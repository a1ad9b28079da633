/*
 * Sends the drawer-menu and current-region requests asynchronously and turns each outcome into one
 * call on its listener: the parsed body on a 200 that has a body, and otherwise an error message.
 * Both methods follow the same pattern and fetch a fresh client before each request.
 */
package app.com.shalomworldtv.presentation.root;

import app.com.shalomworldtv.data.CurrentRegionResponseModel;
import app.com.shalomworldtv.data.MenuBaseResponse;
import app.com.shalomworldtv.webServices.APIClient;
import app.com.shalomworldtv.webServices.APIInterface;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the two start-up requests of the root screen, the drawer menu and the region of the
 * device, and reports each to its listener.
 */
public class RootInteractor implements RootContract.Interactor {
    /**
     * Replaced with a fresh client on each call.
     */
    private APIInterface mApiInterface;

    @Override
    public void menu(OnMenuFinishedListener onMenuFinishedListener) {
        mApiInterface = APIClient.shalomWorldClient();
        Call<MenuBaseResponse> menuCall = mApiInterface.getMenu();
        menuCall.enqueue(new Callback<MenuBaseResponse>() {
            @Override
            public void onResponse(Call<MenuBaseResponse> call, Response<MenuBaseResponse> response) {
                // Only a 200 with a body counts as success; for a 200 without one, or another
                // success code, Retrofit gives no error body, so the parse below throws and an
                // empty message is reported.
                if (response.code() == 200 && response.body() != null) {
                    onMenuFinishedListener.onFinished(response.body());
                } else {
                    // The error text is read from result.error in the error JSON; any other body
                    // reports an empty message.
                    try {
                        // For example, a body {"result":{"error":"Not found"}} reports "Not
                        // found".
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        onMenuFinishedListener.onFailure(jObjError.getJSONObject("result").getString("error"));
                    } catch (Exception e) {
                        onMenuFinishedListener.onFailure("");
                    }
                }
            }

            @Override
            public void onFailure(Call<MenuBaseResponse> call, Throwable t) {
                // Reached when no HTTP response arrived at all, as with no connection or a
                // timeout.
                onMenuFinishedListener.onFailure("Cannot connect to server.. Try again !");
            }
        });
    }

    @Override
    public void currentRegion(onCurrentRegionFinishedListener onCurrentRegionFinishedListener, String ip) {
        mApiInterface = APIClient.shalomWorldClient();
        // The device ip is sent as the request's parameter.
        Call<CurrentRegionResponseModel> currentRegionCall = mApiInterface.getCurrentRegion(ip);
        currentRegionCall.enqueue(new Callback<CurrentRegionResponseModel>() {
            @Override
            public void onResponse(Call<CurrentRegionResponseModel> call, Response<CurrentRegionResponseModel> response) {
                // Same rule as the menu request: a 200 with a body succeeds, and any other
                // response reports result.error or an empty message.
                if (response.code() == 200 && response.body() != null) {
                    onCurrentRegionFinishedListener.onCurrentRegionFinished(response.body());
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        onCurrentRegionFinishedListener.onCurrentRegionFailure(jObjError.getJSONObject("result").getString("error"));
                    } catch (Exception e) {
                        onCurrentRegionFinishedListener.onCurrentRegionFailure("");
                    }
                }
            }

            @Override
            public void onFailure(Call<CurrentRegionResponseModel> call, Throwable t) {
                // Same fixed message as the menu request.
                onCurrentRegionFinishedListener.onCurrentRegionFailure("Cannot connect to server.. Try again !");
            }
        });
    }
}
