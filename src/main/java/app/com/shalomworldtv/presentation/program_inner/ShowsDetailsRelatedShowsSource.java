/*
 * Loads a program's related episodes page by page from the web client, using page numbers from 1
 * as keys. The request carries the id, region and item id but no tags. loadInitial fetches page 1
 * and saves the server's page count in pages. loadAfter reads that count to decide whether to
 * request a page and whether it is the last. Every result is also passed to the pagination
 * listener for the screen's loading and empty states. loadBefore does nothing, so paging only
 * moves forward.
 */
package app.com.shalomworldtv.presentation.program_inner;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import app.com.shalomworldtv.data.Episode;
import app.com.shalomworldtv.data.ShowsDetailsRelatedResponseModel;
import app.com.shalomworldtv.interfaces.PaginationHelperListener;
import app.com.shalomworldtv.webServices.APIClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowsDetailsRelatedShowsSource extends PageKeyedDataSource<Integer, Episode> {

    private String zypeId, region;
    private Integer id;
    /**
     * Holds the page count from the first successful response; while it is still 0, a loadAfter
     * for key 2 is above it and sends nothing. A null count from the server likewise blocks every
     * later page.
     */
    private Integer pages = 0;
    private PaginationHelperListener paginationHelperListener;

    public ShowsDetailsRelatedShowsSource(String zypeId, String region, Integer id, PaginationHelperListener
            paginationHelperListener) {
        this.zypeId = zypeId;
        this.region = region;
        this.id = id;
        this.paginationHelperListener = paginationHelperListener;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Episode> callback) {
        // Page 1 is requested with the initial load size chosen by the paging configuration.
        Call<ShowsDetailsRelatedResponseModel> call = APIClient.shalomWorldClient().getShowsDetailsRelated(zypeId, 1, params
                .requestedLoadSize, region, id);
        if (call != null) {
            call.enqueue(new Callback<ShowsDetailsRelatedResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<ShowsDetailsRelatedResponseModel> call, @NonNull Response<ShowsDetailsRelatedResponseModel> response) {
                    // A non-200 code, a missing body, a missing status, or a status that is not
                    // success ignoring case, all fall to the empty-result branch.
                    if (response.code() == 200 && response.body() != null && response.body().getStatus() != null &&
                            response.body().getStatus().equalsIgnoreCase("success")) {
                        pages = response.body().getPages();
                        // An empty or null list passes nothing to the callback; the page count
                        // still reports it, since an empty result has none.
                        if (response.body().getShowsDetailsRelatedShows() != null && response.body().getShowsDetailsRelatedShows().size() > 0) {
                            // first page is 1, so the next key is 2
                            callback.onResult(response.body().getShowsDetailsRelatedShows(),
                                    -1, 2);
                        }
                        // For example, a count of 1 reports page 1 as the last, while a count of 4
                        // reports page 1 finished and leaves key 2 for loadAfter.
                        if (pages == null) {
                            paginationHelperListener.onZeroItemsLoaded();
                        } else if (pages.equals(1)) {
                            paginationHelperListener.onLastItemsLoaded(1);
                        } else {
                            paginationHelperListener.onPageLoadingFinished(1);
                        }
                    } else {
                        paginationHelperListener.onZeroItemsLoaded();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ShowsDetailsRelatedResponseModel> call, @NonNull Throwable t) {
                    // A failed first request counts as an empty result rather than an error, and
                    // the callback is not called.
                    paginationHelperListener.onZeroItemsLoaded();
                }
            });
        }
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Episode> callback) {
        // Checking null before comparing avoids unboxing a null pages. With pages 4, keys 2 to 4
        // are fetched; key 5 fails the test, no request is sent and the callback is never called,
        // which ends paging.
        if (pages != null && params.key <= pages) {
            Call<ShowsDetailsRelatedResponseModel> call = APIClient.shalomWorldClient().getShowsDetailsRelated(zypeId, params
                    .key, params.requestedLoadSize, region, id);
            if (call != null) {
                // Sent only once a call exists, so each onLoading is followed by a finish,
                // last-page or error event.
                paginationHelperListener.onLoading(params.key);
                call.enqueue(new Callback<ShowsDetailsRelatedResponseModel>() {
                    @Override
                    public void onResponse(@NonNull Call<ShowsDetailsRelatedResponseModel> call, @NonNull Response<ShowsDetailsRelatedResponseModel> response) {
                        if (response.code() == 200 && response.body() != null && response.body().getStatus() != null &&
                                response.body().getStatus().equalsIgnoreCase("success")) {
                            if (response.body().getShowsDetailsRelatedShows() != null && response.body().getShowsDetailsRelatedShows().size() > 0) {
                                // Passes this page's items with the following page number as the
                                // next key; an empty page skips this, so paging gets no next key.
                                callback.onResult(response.body().getShowsDetailsRelatedShows(), params.key + 1);
                            }
                            // Both are Integer, so equals compares values; the page matching
                            // the reported count is announced as the last one. An empty page
                            // still ends its loading.
                            if (params.key.equals(pages)) {
                                paginationHelperListener.onLastItemsLoaded(params.key);
                            } else {
                                paginationHelperListener.onPageLoadingFinished(params.key);
                            }
                        } else {
                            // Later pages report failures as errors for their key, while the first
                            // page reports them as empty.
                            paginationHelperListener.onError(params.key);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ShowsDetailsRelatedResponseModel> call, @NonNull Throwable t) {
                        paginationHelperListener.onError(params.key);

                    }
                });
            }
        }
    }

    /**
     * Intentionally does nothing, so the previous key -1 given by loadInitial never loads
     * anything.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Episode> callback) {
    }
}
