/*
 * Implements EpisodeContractNew.Interactor in two ways. fetchEpisodeList makes no request itself;
 * it builds a LiveData of paged episodes whose pages EpisodeListSource later loads on a shared
 * pool of five threads, and forwards that source's page events to the caller's listener.
 * getEpisodes and getEpisodeCategory each enqueue a single Retrofit call and answer through the
 * listener's success or error method. The error text is taken from the error body, falls back to
 * an empty string, or is a fixed connection message on failure.
 */
package app.com.shalomworldtv.presentation.episodes;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.com.shalomworldtv.data.EpisodeListModel;
import app.com.shalomworldtv.data.EpisodeResponseBean;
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

/**
 * Fetches the episode categories and single episode pages with Retrofit callbacks, and builds the
 * paged LiveData list of episodes for one category and region.
 */
public class EpisodeInteractorNew implements EpisodeContractNew.Interactor {
    // One fetch pool for every list built here, so each load reuses its threads.
    private static final Executor FETCH_EXECUTOR = Executors.newFixedThreadPool(5);

    /**
     * Reassigned from APIClient.shalomWorldClient() at the start of each request method; nothing
     * reads it between calls.
     */
    private APIInterface mApiInterface;

    /**
     * Returns at once; nothing is fetched until the LiveData is observed and paging asks the
     * factory for a source.
     */
    @Override
    public void fetchEpisodeList(String category, String region, EpisodeListInteractorListener listener) {

        // Adapts the pagination helper's callbacks to the contract's listener.
        PaginationHelperListener paginationHelperListener = new PaginationHelperListener() {
            // Each callback maps one-to-one onto a listener method, passing the page number
            // through unchanged.
            @Override
            public void onZeroItemsLoaded() {
                listener.onZeroItemsEpisodeListLoaded();
            }

            @Override
            public void onLoading(int page) {
                listener.onPageEpisodeListLoading(page);
            }

            @Override
            public void onPageLoadingFinished(int page) {
                listener.onPageLoadingEpisodeListFinished(page);
            }

            @Override
            public void onLastItemsLoaded(int page) {
                listener.onLastItemsEpisodeListLoaded(page);
            }

            @Override
            public void onError(int page) {
                listener.onLoadingEpisodeListError(page);
            }
        };
        // The factory keeps this adapter, so every source it creates reports to the same listener.
        EpisodeListFactory episodeListFactory = new EpisodeListFactory(category, region, paginationHelperListener);

        // Pages of 10 with no placeholders; the next page is requested within 3 items of the end.
        PagedList.Config pagedListConfig = new PagedList.Config.Builder().setEnablePlaceholders(false)
                .setInitialLoadSizeHint(10).setPrefetchDistance(3)
                .setPageSize(10).build();

        // Whenever the current source is invalidated, the built LiveData gets a new one from the
        // factory and publishes a fresh PagedList.
        LiveData<PagedList<EpisodeListModel>> episodeListPagedList = new LivePagedListBuilder<>(episodeListFactory, pagedListConfig)
                .setFetchExecutor(FETCH_EXECUTOR)
                .build();

        // Handed back to the caller synchronously; loading only begins once it is observed.
        listener.loadEpisodeList(episodeListPagedList);
    }

    /**
     * Fetches one page of episodes outside the paged list; category, page, perPage and region go
     * to the request as given.
     */
    @Override
    public void getEpisodes(EpisodeSelectedListener listener, String category, int page, int perPage, String region) {
        mApiInterface = APIClient.shalomWorldClient();
        Call<EpisodeResponseBean> episodesCall = mApiInterface.getEpisodes(category, page, perPage, region);
        episodesCall.enqueue(new Callback<EpisodeResponseBean>() {
            @Override
            public void onResponse(Call<EpisodeResponseBean> call, Response<EpisodeResponseBean> response) {
                // Only status 200 with a body counts as success. Any other response, including
                // another 2xx code, takes the error path, where a null or unparsable error body
                // ends in the catch.
                if (response.code() == 200 && response.body() != null) {
                    listener.episodeSelect(response.body());
                } else {
                    try {
                        // The error text is read from result.error in the error JSON; anything
                        // else reports an empty message.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        listener.episodeError(jObjError.getJSONObject("result").getString("error"));
                    } catch (Exception e) {
                        listener.episodeError("");
                    }
                }
            }

            @Override
            public void onFailure(Call<EpisodeResponseBean> call, Throwable t) {
                // Reached for network errors and for responses that could not be converted; the
                // throwable's own message is not passed on.
                listener.episodeError("Cannot connect to server.. Try again !");
            }
        });
    }

    /**
     * Requests the category list with the same success test and error handling as getEpisodes.
     */
    @Override
    public void getEpisodeCategory(final EpisodeCategorySelectedListener listener) {
        mApiInterface = APIClient.shalomWorldClient();
        Call<ShowsCategoriesResponseModel> categoriesCall = mApiInterface.getEpisodeCategories();
        categoriesCall.enqueue(new Callback<ShowsCategoriesResponseModel>() {
            @Override
            public void onResponse(Call<ShowsCategoriesResponseModel> call, Response<ShowsCategoriesResponseModel> response) {
                if (response.code() == 200 && response.body() != null) {
                    // The whole response body goes to the listener unchanged.
                    listener.episodeCategorySelect(response.body());
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        listener.episodeCategoryError(jObjError.getJSONObject("result").getString("error"));
                    } catch (Exception e) {
                        listener.episodeCategoryError("");
                    }
                }
            }

            @Override
            public void onFailure(Call<ShowsCategoriesResponseModel> call, Throwable t) {
                listener.episodeCategoryError("Cannot connect to server.. Try again !");
            }
        });
    }
}
