/*
 * Loads shows for one category page by page through the shalomWorldClient getShows call, which
 * takes the category, a 1-based page number and a page size. loadInitial fetches page 1 and
 * records the server's total page count in pages. loadAfter uses that count to decide whether to
 * fetch the next page. Each outcome is reported to the PaginationHelperListener as zero items,
 * loading, page finished, last page or error.
 */
package app.com.shalomworldtv.presentation.programs;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import app.com.shalomworldtv.data.CategoryShowsDataModel;
import app.com.shalomworldtv.data.ShowsResponseModel;
import app.com.shalomworldtv.interfaces.PaginationHelperListener;
import app.com.shalomworldtv.webServices.APIClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryShowsSource extends PageKeyedDataSource<Integer, CategoryShowsDataModel> {

    /**
     * Total page count reported by the first response. It stays 0 until loadInitial succeeds, so
     * any earlier loadAfter fetches nothing.
     */
    private Integer pages = 0;
    private String category;
    private PaginationHelperListener paginationHelperListener;

    public CategoryShowsSource(String category, PaginationHelperListener paginationHelperListener) {
        this.category = category;
        this.paginationHelperListener = paginationHelperListener;
    }

    @Override
    public void loadInitial(@NonNull final LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, CategoryShowsDataModel> callback) {
        // The initial request is always for page 1, whatever key paging would suggest.
        Call<ShowsResponseModel> showsResults = APIClient.shalomWorldClient().getShows(category, 1, params.requestedLoadSize);
        if (showsResults != null) {
            showsResults.enqueue(new Callback<ShowsResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<ShowsResponseModel> call, @NonNull Response<ShowsResponseModel> response) {
                    if (response.code() == 200 && response.body() != null) {
                        // This is read before onResult so that loadAfter, which may be triggered
                        // by the delivered items, already sees the page count.
                        pages = response.body().getPages();
                        // The previous key -1 marks that nothing comes before page 1, and 2 is the
                        // key for the next loadAfter.
                        callback.onResult(response.body().getCategoryShowsDataModels(), -1, 2);
                        // A body without a page count counts as empty for the listener, even
                        // though its items were already delivered.
                        if (pages == null) {
                            paginationHelperListener.onZeroItemsLoaded();
                        } else if (pages.equals(1)){
                            paginationHelperListener.onLastItemsLoaded(1);
                        } else {
                            paginationHelperListener.onPageLoadingFinished(1);
                        }
                    } else {
                        // On a non-200 status, a missing body or a failure, callback.onResult is
                        // not called, so paging gets no initial items; only the listener hears of
                        // it.
                        paginationHelperListener.onZeroItemsLoaded();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ShowsResponseModel> call, @NonNull Throwable t) {
                    paginationHelperListener.onZeroItemsLoaded();
                }
            });
        }
    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, CategoryShowsDataModel> callback) {
        // Fetches only keys up to the known page count. For example, with pages = 3, keys 2 and 3
        // are loaded, and the key 4 handed back after page 3 is ignored here.
        if (pages != null && params.key <= pages) {

            Call<ShowsResponseModel> showsResults = APIClient.shalomWorldClient().getShows(category, params.key, params.requestedLoadSize);
            if (showsResults != null) {
                // The listener is told before the request is queued, so it can show a loading
                // state for this page.
                paginationHelperListener.onLoading(params.key);
                showsResults.enqueue(new Callback<ShowsResponseModel>() {
                    @Override
                    public void onResponse(@NonNull Call<ShowsResponseModel> call, @NonNull Response<ShowsResponseModel> response) {
                        if (response.code() == 200 && response.body() != null) {
                            // The next key is this key plus one; when the next key is past the
                            // last page, the guard above stops further loads.
                            callback.onResult(response.body().getCategoryShowsDataModels(), params.key + 1);
                            // Both values are Integer, so equals compares their values; the last
                            // page reports onLastItemsLoaded instead of onPageLoadingFinished.
                            if (params.key.equals(pages)) {
                                paginationHelperListener.onLastItemsLoaded(params.key);
                            } else {
                                paginationHelperListener.onPageLoadingFinished(params.key);
                            }
                        } else {
                            // A failed later page reports onError with its key and does not call
                            // the callback.
                            paginationHelperListener.onError(params.key);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ShowsResponseModel> call, @NonNull Throwable t) {
                        paginationHelperListener.onError(params.key);
                    }
                });
            }
        }
    }

    /**
     * Pages are only ever appended after page 1, which has no previous key, so nothing is loaded
     * before it.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, CategoryShowsDataModel> callback) {

    }
}
