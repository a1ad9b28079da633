/*
 * Fetches the show categories through a Retrofit call and builds a paged LiveData of shows for one
 * category slug. fetchShowsCategories reports the parsed body or an error message to its listener.
 * fetchShows wraps its listener in a PaginationHelperListener for CategoryShowsFactory, builds the
 * LiveData on a shared executor and returns it at once through loadShows; paging progress arrives
 * later through that same listener.
 */
package app.com.shalomworldtv.presentation.programs;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.com.shalomworldtv.data.CategoryShowsDataModel;
import app.com.shalomworldtv.data.ShowsCategoriesResponseModel;
import app.com.shalomworldtv.interfaces.PaginationHelperListener;
import app.com.shalomworldtv.webServices.APIClient;
import app.com.shalomworldtv.webServices.APIInterface;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProgramsNewInteractor implements ProgramsNewContract.Interactor {
    // One fetch pool for every list built here, so each load reuses its threads.
    private static final Executor FETCH_EXECUTOR = Executors.newFixedThreadPool(5);

    /**
     * Reassigned to a fresh client on every category fetch.
     */
    private APIInterface mApiInterface;

    @Override
    public void fetchShowsCategories(ShowsCategoriesInteractorListener listener) {
        mApiInterface = APIClient.shalomWorldClient();
        Call<ShowsCategoriesResponseModel> showsCategoriesResponseModelCall = mApiInterface.getShowsCategories();
        // When no call is returned, the listener is never invoked.
        if (showsCategoriesResponseModelCall != null) {
            showsCategoriesResponseModelCall.enqueue(new Callback<ShowsCategoriesResponseModel>() {
                @Override
                public void onResponse(Call<ShowsCategoriesResponseModel> call, Response<ShowsCategoriesResponseModel> response) {
                    // Only HTTP 200 with a body counts as success, so a 204 or an empty body takes
                    // the error path.
                    if (response.code() == 200 && response.body() != null) {
                        listener.loadShowsCategories(response.body());

                    } else {
                        try {
                            // The error body must be JSON shaped like {"result":{"error":"Not
                            // found"}}, which yields "Not found". A null error body, a parse
                            // failure or a missing key all land in the catch and report an empty
                            // message.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            JSONObject jsonObject = jObjError.getJSONObject("result");
                            listener.onShowsCategoriesError(jsonObject.getString("error"));
                        } catch (Exception e) {
                            listener.onShowsCategoriesError("");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ShowsCategoriesResponseModel> call, Throwable t) {
                    // Retrofit calls onFailure for network or I/O failures, where no HTTP response
                    // exists.
                    listener.onShowsCategoriesError("Cannot connect to server.. Try again !");
                }
            });
        }
    }

    @Override
    public void fetchShows(String slug, ShowsInteractorListener showsInteractorListener) {

        // Renames the paging events to the listener's names: onLoading becomes onPageLoading, and
        // onError becomes onLoadingError.
        PaginationHelperListener paginationHelperListener = new PaginationHelperListener() {
            @Override
            public void onZeroItemsLoaded() {
                showsInteractorListener.onZeroItemsLoaded();
            }

            @Override
            public void onLoading(int page) {
                showsInteractorListener.onPageLoading(page);
            }

            @Override
            public void onPageLoadingFinished(int page) {
                showsInteractorListener.onPageLoadingFinished(page);
            }

            @Override
            public void onLastItemsLoaded(int page) {
                showsInteractorListener.onLastItemsLoaded(page);
            }

            @Override
            public void onError(int page) {
                showsInteractorListener.onLoadingError(page);
            }
        };
        CategoryShowsFactory categoryShowsFactory = new CategoryShowsFactory(slug, paginationHelperListener);

        // Pages hold 15 items and the first load asks for 15. With placeholders off, the list size
        // equals the number of loaded items. The prefetch distance of 3 requests the next page
        // once the user is within 3 items of the end, so scrolling to item 12 of 15 starts page
        // two.
        PagedList.Config pagedListConfig = new PagedList.Config.Builder().setEnablePlaceholders(false)
                .setInitialLoadSizeHint(15).setPrefetchDistance(3)
                .setPageSize(15).build();

        // The LiveData begins loading only once something observes it, and later pages run on
        // FETCH_EXECUTOR.
        LiveData<PagedList<CategoryShowsDataModel>> mCategoryShowsPagedList = new LivePagedListBuilder<>(categoryShowsFactory, pagedListConfig)
                .setFetchExecutor(FETCH_EXECUTOR)
                .build();

        // Delivered synchronously, before any page has loaded.
        showsInteractorListener.loadShows(mCategoryShowsPagedList);

    }

}
