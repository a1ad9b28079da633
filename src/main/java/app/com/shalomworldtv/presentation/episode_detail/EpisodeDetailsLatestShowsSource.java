/*
 * Loads pages of Episode items for the latest-shows list from the web service, keyed by page
 * numbers that start at 1. loadInitial requests page 1, stores the response's total page count in
 * pages, and gives 2 as the next key. loadAfter then fetches each key while it does not exceed
 * pages and passes key + 1 onward. Each outcome is also reported to the PaginationHelperListener
 * with the page number it concerns.
 */
package app.com.shalomworldtv.presentation.episode_detail;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import app.com.shalomworldtv.data.Episode;
import app.com.shalomworldtv.data.ShowsDetailsLatestResponseModel;
import app.com.shalomworldtv.interfaces.PaginationHelperListener;
import app.com.shalomworldtv.webServices.APIClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EpisodeDetailsLatestShowsSource extends PageKeyedDataSource<Integer, Episode> {

    private PaginationHelperListener paginationHelperListener;

    private String zypeId;
    private Integer programId;
    private String region;
    private String tags;
    private Integer episodeId;
    /**
     * The total page count from the first response, which loadAfter uses to stop paging. It starts
     * at 0, so a loadAfter call made before loadInitial stores a value requests nothing. It
     * becomes null when the response carries no count.
     */
    private Integer pages = 0;

    public EpisodeDetailsLatestShowsSource(String zypeId, Integer programId, String region, String tags, Integer episodeId,
                                           PaginationHelperListener paginationHelperListener) {
        this.zypeId = zypeId;
        this.programId = programId;
        this.region = region;
        this.tags = tags;
        this.episodeId = episodeId;
        this.paginationHelperListener = paginationHelperListener;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, Episode> callback) {
        // Page 1 is requested with the size the paging library asks for on the first load, which
        // can differ from the size used for later pages.
        Call<ShowsDetailsLatestResponseModel> caller = APIClient.shalomWorldClient().getEpisodeDetailsLatest(zypeId, programId, 1, params.requestedLoadSize, region, tags, episodeId);
        if (caller != null) {
            caller.enqueue(new Callback<ShowsDetailsLatestResponseModel>() {
                @Override
                public void onResponse(Call<ShowsDetailsLatestResponseModel> call, Response<ShowsDetailsLatestResponseModel> response) {
                    // Success needs HTTP 200, a body, and a status of "success" in any letter
                    // case. Any other response, or a transport failure, reports zero items and
                    // never calls the callback.
                    if (response.code() == 200 && response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                        pages = response.body().getPages();
                        // -1 is given as the previous key and 2 as the next. loadBefore does
                        // nothing, so no earlier page is ever requested.
                        callback.onResult(response.body().getShowsDetailsLatestShows(), -1, 2);
                        // A missing count is reported as zero items even though this page's items
                        // were already delivered. Example: pages 1 leads to onLastItemsLoaded(1),
                        // while pages 4 leads to onPageLoadingFinished(1) and paging continues.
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
                public void onFailure(Call<ShowsDetailsLatestResponseModel> call, Throwable t) {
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

        // Example: with pages 3, keys 2 and 3 are fetched and key 4 is skipped, which ends the
        // list. A null count stops every further load.
        if (pages != null && params.key <= pages) {
            Call<ShowsDetailsLatestResponseModel> caller = APIClient.shalomWorldClient().getEpisodeDetailsLatest(zypeId, programId, params.key, params.requestedLoadSize, region, tags, episodeId);
            if (caller != null) {
                // Called before the request is queued, so the listener can show progress for this
                // page.
                paginationHelperListener.onLoading(params.key);
                caller.enqueue(new Callback<ShowsDetailsLatestResponseModel>() {
                    @Override
                    public void onResponse(Call<ShowsDetailsLatestResponseModel> call, Response<ShowsDetailsLatestResponseModel> response) {
                        if (response.code() == 200 && response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                            // Passing key + 1 lets the paging library call loadAfter again with
                            // the next page as the list nears its end.
                            callback.onResult(response.body().getShowsDetailsLatestShows(), params.key + 1);
                            // Integer.equals compares values, so the page whose number equals the
                            // count is reported as the last one.
                            if (params.key.equals(pages)) {
                                paginationHelperListener.onLastItemsLoaded(params.key);
                            } else {
                                paginationHelperListener.onPageLoadingFinished(params.key);
                            }
                        } else {
                            // The callback is not called for this key; only the listener learns of
                            // the failed page.
                            paginationHelperListener.onError(params.key);
                        }
                    }

                    @Override
                    public void onFailure(Call<ShowsDetailsLatestResponseModel> call, Throwable t) {
                        paginationHelperListener.onError(params.key);
                    }
                });
            }
        }
    }
}
