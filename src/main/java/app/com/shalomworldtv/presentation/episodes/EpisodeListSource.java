/*
 * loadInitial fetches page 1 with the initial load size and records the total page count.
 * loadAfter then uses that count as its stopping bound, and loadBefore never loads, so the list
 * only grows forward. Besides delivering items to the paging callback, each outcome is reported to
 * the PaginationHelperListener: zero items, page finished, last page, or an error for a later
 * page. A failed or rejected first page is reported as zero items, while a failed later page is
 * reported as an error for that page's key.
 */
package app.com.shalomworldtv.presentation.episodes;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import app.com.shalomworldtv.data.EpisodeListModel;
import app.com.shalomworldtv.data.EpisodeResponseBean;
import app.com.shalomworldtv.interfaces.PaginationHelperListener;
import app.com.shalomworldtv.webServices.APIClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Page-keyed source of the episodes of one category and region. Pages are numbered from 1 and the
 * next key is always the current key plus one.
 */
public class EpisodeListSource extends PageKeyedDataSource<Integer, EpisodeListModel> {

    /**
     * Total page count from the first response; 0 until then, so loadAfter fetches nothing before
     * the first page has arrived.
     */
    private Integer pages = 0;
    /**
     * category and region are passed unchanged to every request this source makes.
     */
    private String category;
    private String region;
    private PaginationHelperListener paginationHelperListener;

    public EpisodeListSource(String category, String region, PaginationHelperListener paginationHelperListener) {
        this.category = category;
        this.region = region;
        this.paginationHelperListener = paginationHelperListener;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, EpisodeListModel> callback) {
        // Always requests page 1. The size is the initial load hint, 10 under the interactor's
        // config.
        Call<EpisodeResponseBean> caller = APIClient.shalomWorldClient().getEpisodes(category, 1, params.requestedLoadSize, region);
        // When the call is null, nothing loads and nothing is reported.
        if (caller != null) {
            caller.enqueue(new Callback<EpisodeResponseBean>() {
                @Override
                public void onResponse(@NonNull Call<EpisodeResponseBean> call, @NonNull Response<EpisodeResponseBean> response) {
                    // Success needs status 200, a body, and a status field equal to success in any
                    // letter case.
                    if (response.code() == 200 && response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                        pages = response.body().getPages();
                        // loadBefore never loads, so -1 is only a placeholder; 2 is the next key.
                        callback.onResult(response.body().getEpisodes(), -1, 2);
                        // A missing page count is reported as an empty result.
                        if (pages == null) {
                            paginationHelperListener.onZeroItemsLoaded();
                        } else if (pages.equals(1)) {
                            // A single page is both first and last, so only the last-page event is
                            // sent. With pages = 1, loadAfter for key 2 fails its bound check and
                            // fetches nothing.
                            paginationHelperListener.onLastItemsLoaded(1);
                        } else {
                            paginationHelperListener.onPageLoadingFinished(1);
                        }
                    } else {
                        // To the listener, a rejected first page, including a status other than
                        // success, looks the same as an empty listing.
                        paginationHelperListener.onZeroItemsLoaded();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<EpisodeResponseBean> call, @NonNull Throwable t) {
                    paginationHelperListener.onZeroItemsLoaded();
                }
            });
        }
    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, EpisodeListModel> callback) {
        // Stops past the last page, e.g. with pages = 3 keys 2 and 3 load and key 4 does nothing.
        if (pages != null && params.key <= pages) {
            // For later pages the size is the configured page size, 10.
            Call<EpisodeResponseBean> caller = APIClient.shalomWorldClient().getEpisodes(category, params.key, params.requestedLoadSize, region);
            if (caller != null) {
                // Sent before the request is enqueued, with the key about to be fetched.
                paginationHelperListener.onLoading(params.key);
                caller.enqueue(new Callback<EpisodeResponseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<EpisodeResponseBean> call, @NonNull Response<EpisodeResponseBean> response) {
                        if (response.code() == 200 && response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                            // The next key is always key + 1, even after the last page; the bound
                            // check at the top of loadAfter stops it there.
                            callback.onResult(response.body().getEpisodes(), params.key + 1);
                            // Compared with equals because both values are boxed Integers. For
                            // example, key 3 with pages = 3 reports the last page.
                            if (params.key.equals(pages)) {
                                paginationHelperListener.onLastItemsLoaded(params.key);
                            } else {
                                paginationHelperListener.onPageLoadingFinished(params.key);
                            }
                        } else {
                            // Here a non-success response is reported as an error for this key,
                            // unlike the first page, which reports zero items.
                            paginationHelperListener.onError(params.key);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<EpisodeResponseBean> call, @NonNull Throwable t) {
                        paginationHelperListener.onError(params.key);
                    }
                });
            }
        }
    }

    /**
     * Empty, so no items are ever added before the first page.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, EpisodeListModel> callback) {

    }
}
