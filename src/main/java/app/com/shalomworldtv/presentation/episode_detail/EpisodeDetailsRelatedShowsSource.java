/*
 * Pages through related Episode items from the web service, using page numbers as keys. The first
 * load fetches page 1, records the page count in pages, and hands on 2 as the next key. Later
 * loads fetch each key up to that count and pass key + 1 along. Progress, last-page, empty and
 * error outcomes go to the PaginationHelperListener together with the page number.
 */
package app.com.shalomworldtv.presentation.episode_detail;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import app.com.shalomworldtv.data.Episode;
import app.com.shalomworldtv.data.ShowsDetailsRelatedResponseModel;
import app.com.shalomworldtv.interfaces.PaginationHelperListener;
import app.com.shalomworldtv.webServices.APIClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EpisodeDetailsRelatedShowsSource extends PageKeyedDataSource<Integer, Episode> {

    private PaginationHelperListener paginationHelperListener;

    private String zypeId;
    private String region;
    private String tags;
    private Integer postId;
    /**
     * Holds the page count reported by page 1. Its starting value of 0 blocks loadAfter until
     * loadInitial sets it, and a null count blocks loadAfter for good.
     */
    private Integer pages = 0;

    public EpisodeDetailsRelatedShowsSource(String zypeId, String region, String tags, Integer postId,
                                            PaginationHelperListener paginationHelperListener) {
        this.zypeId = zypeId;
        this.region = region;
        this.tags = tags;
        this.postId = postId;
        this.paginationHelperListener = paginationHelperListener;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, Episode> callback) {
        // The first request always asks for page 1 with the initial load size the paging library
        // supplies.
        Call<ShowsDetailsRelatedResponseModel> caller = APIClient.shalomWorldClient().getEpisodeDetailsRelated(zypeId, 1, params.requestedLoadSize, region, tags, postId);
        if (caller != null) {
            caller.enqueue(new Callback<ShowsDetailsRelatedResponseModel>() {
                @Override
                public void onResponse(Call<ShowsDetailsRelatedResponseModel> call, Response<ShowsDetailsRelatedResponseModel> response) {
                    // A result is accepted only with code 200, a non-null body and a status equal
                    // to "success" ignoring case. Otherwise the listener hears onZeroItemsLoaded
                    // and the callback is skipped.
                    if (response.code() == 200 && response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                        pages = response.body().getPages();
                        // The previous key is -1 and the next is 2. loadBefore is empty, so
                        // nothing before page 1 is loaded.
                        callback.onResult(response.body().getShowsDetailsRelatedShows(), -1, 2);
                        // Example: a count of 1 means page 1 is the last one, and a count of 5
                        // reports page 1 finished so loadAfter continues. With no count, zero
                        // items are reported after the results have already been handed over.
                        if (pages == null) {
                            paginationHelperListener.onZeroItemsLoaded();
                        } else {
                            if (pages.equals(1)) {
                                paginationHelperListener.onLastItemsLoaded(1);
                            } else {
                                paginationHelperListener.onPageLoadingFinished(1);
                            }
                        }
                    } else {
                        paginationHelperListener.onZeroItemsLoaded();
                    }
                }

                @Override
                public void onFailure(Call<ShowsDetailsRelatedResponseModel> call, Throwable t) {
                    paginationHelperListener.onZeroItemsLoaded();
                }
            });
        }
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Episode> callback) {

    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, Episode> callback) {

        // Example: with pages 2, key 2 is loaded and key 3 is not, so paging ends after the second
        // page.
        if (pages != null && params.key <= pages) {
            Call<ShowsDetailsRelatedResponseModel> caller = APIClient.shalomWorldClient().getEpisodeDetailsRelated(zypeId, params.key, params.requestedLoadSize, region, tags, postId);
            if (caller != null) {
                // The listener is told this page is loading before the request is queued.
                paginationHelperListener.onLoading(params.key);
                caller.enqueue(new Callback<ShowsDetailsRelatedResponseModel>() {
                    @Override
                    public void onResponse(Call<ShowsDetailsRelatedResponseModel> call, Response<ShowsDetailsRelatedResponseModel> response) {
                        if (response.code() == 200 && response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                            // key + 1 becomes the next key the paging library asks for.
                            callback.onResult(response.body().getShowsDetailsRelatedShows(), params.key + 1);
                            // Integer.equals compares values, so the page whose number equals the
                            // count is reported as the final one.
                            if (params.key.equals(pages)) {
                                paginationHelperListener.onLastItemsLoaded(params.key);
                            } else {
                                paginationHelperListener.onPageLoadingFinished(params.key);
                            }
                        } else {
                            // On a failed response or transport error, only onError receives the
                            // key, and no items are delivered for it.
                            paginationHelperListener.onError(params.key);
                        }
                    }

                    @Override
                    public void onFailure(Call<ShowsDetailsRelatedResponseModel> call, Throwable t) {
                        paginationHelperListener.onError(params.key);
                    }
                });
            }
        }
    }
}
