/*
 * Sends one search request per call through Retrofit and turns each reply into a single listener
 * call. A 200 with a body goes to onFinished; any other reply is parsed for a server error
 * message, and a network failure gets a fixed message.
 */
package app.com.shalomworldtv.presentation.search;

import app.com.shalomworldtv.data.SearchBaseResponse;
import app.com.shalomworldtv.webServices.APIClient;
import app.com.shalomworldtv.webServices.APIInterface;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the search request through Retrofit and reports the result to the given listener.
 */
public class SearchInteractor implements SearchContract.Interactor {
    private APIInterface mApiInterface;

    @Override
    public void search(final OnSearchFinishedListener onSearchFinishedListener, String term, int page, int perPage, String type) {
        // A client is fetched on every search; nothing is kept between requests except this field.
        mApiInterface = APIClient.shalomWorldClient();
        Call<SearchBaseResponse> searchCall = mApiInterface.search(term, page, perPage, type);
        searchCall.enqueue(new Callback<SearchBaseResponse>() {
            @Override
            public void onResponse(Call<SearchBaseResponse> call, Response<SearchBaseResponse> response) {
                // Only code 200 with a non-null body counts as success; any other code, or a 200
                // without a body, takes the error path.
                if (response.code() == 200 && response.body() != null) {
                    onSearchFinishedListener.onFinished(response.body());
                } else {
                    try {
                        // Expects an error body shaped as {"result":{"error":"..."}}. If the body
                        // is missing, is not JSON or lacks those keys, the exception sends ""
                        // instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        onSearchFinishedListener.onFailure(jObjError.getJSONObject("result").getString("error"));
                    } catch (Exception e) {
                        onSearchFinishedListener.onFailure("");
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchBaseResponse> call, Throwable t) {
                // Called when no HTTP reply arrived at all, so there is no server message to pass
                // on.
                onSearchFinishedListener.onFailure("Cannot connect to server.. Try again !");
            }
        });
    }
}
