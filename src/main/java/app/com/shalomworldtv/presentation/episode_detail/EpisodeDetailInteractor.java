/*
 * Fetches data for the episode detail screen and hands the results to presenter-side listeners.
 * Episode details come from a single Retrofit call, and the outcome is turned into one success or
 * error callback. Related and latest episodes are paged: each fetch wraps its listener in a
 * PaginationHelperListener, passes that to a data source factory, and builds a LiveData of paged
 * lists. Page events raised by the factory's sources then flow through the wrapper to the
 * listener. The only state shared between calls is the static fetch pool and the last API client
 * created.
 */
package app.com.shalomworldtv.presentation.episode_detail;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.com.shalomworldtv.data.Episode;
import app.com.shalomworldtv.data.EpisodeDetailResponseBean;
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
 * All three operations are asynchronous; results are only ever delivered through the listener
 * passed to each call.
 */
public class EpisodeDetailInteractor implements EpisodeDetailContract.Interactor {
    // One fetch pool for every list built here, so each load reuses its threads.
    private static final Executor FETCH_EXECUTOR = Executors.newFixedThreadPool(5);


    /**
     * Reassigned on every detail request, so it always holds the client created for the most
     * recent call.
     */
    private APIInterface mApiInterface;

    /**
     * A new client is requested from APIClient each time before the call is enqueued.
     */
    @Override
    public void getEpisodeDetail(final EpisodeDetailListener episodeDetailListener, String url, String region) {

        mApiInterface = APIClient.shalomWorldClient();
        // enqueue returns at once; exactly one of onResponse or onFailure later calls the
        // listener.
        mApiInterface.getEpisodeDetail(url, region).enqueue(new Callback<EpisodeDetailResponseBean>() {
            @Override
            public void onResponse(Call<EpisodeDetailResponseBean> call, Response<EpisodeDetailResponseBean> response) {

                // Only status 200 with a body counts as success. Any other response, including a
                // 2xx such as 204, takes the error branch.
                if (response.code() == 200 && response.body() != null)
                    episodeDetailListener.episodeDetail(response.body());
                else {

                    // Any exception in this block, whether a missing or unreadable error body,
                    // invalid JSON or a missing key, ends in the catch, so the listener still gets
                    // exactly one error call.
                    try {

                        // The error body can be read only once, so it is turned into a string a
                        // single time here.
                        JSONObject object = new JSONObject(response.errorBody().string());
                        // Expects a body shaped like {"result":{"error":"..."}}; for that shape
                        // with error "Not found", the listener receives "Not found".
                        episodeDetailListener.episodeDetailError(object.getJSONObject("result").getString("error"));

                    } catch (Exception e) {

                        // With no usable server message the listener gets an empty string; for a
                        // 204 reply, errorBody() is null and this path is taken.
                        episodeDetailListener.episodeDetailError("");
                    }
                }
            }

            // Called when no HTTP response arrives, for example on a network failure, or when the
            // body cannot be converted.
            @Override
            public void onFailure(Call<EpisodeDetailResponseBean> call, Throwable t) {

                // This fixed message replaces the Throwable, so the view never sees the underlying
                // cause.
                episodeDetailListener.episodeDetailError("Cannot connect to server.. Try again !");
            }
        });
    }


    /**
     * Sets up paging but loads nothing itself; pages are requested only once the returned LiveData
     * is observed.
     */
    @Override
    public void fetchEpisodeRelatedEpisode(String zypeId, String region, String tags, Integer episodeId, EpisodeRelatedEpisodeInteractorListener episodeRelatedEpisodeInteractorListener) {
        // Adapts the generic pagination events to the related-episode listener one to one, keeping
        // the page number unchanged.
        PaginationHelperListener paginationHelperListener = new PaginationHelperListener() {
            @Override
            public void onZeroItemsLoaded() {
                episodeRelatedEpisodeInteractorListener.onZeroItemsRelatedEpisodeLoaded();
            }

            @Override
            public void onLoading(int currentPage) {
                episodeRelatedEpisodeInteractorListener.onPageRelatedEpisodeLoading(currentPage);
            }

            @Override
            public void onPageLoadingFinished(int page) {
                episodeRelatedEpisodeInteractorListener.onPageLoadingRelatedEpisodeFinished(page);

            }

            @Override
            public void onLastItemsLoaded(int page) {
                episodeRelatedEpisodeInteractorListener.onLastItemsRelatedEpisodeLoaded(page);
            }

            @Override
            public void onError(int page) {
                episodeRelatedEpisodeInteractorListener.onLoadingRelatedEpisodeError(page);
            }
        };

        // The factory receives the request parameters and the adapter, so every data source it
        // creates reports through the same listener.
        EpisodeDetailsRelatedShowsFactory episodeDetailsRelatedShowsFactory = new EpisodeDetailsRelatedShowsFactory(zypeId,region,tags,episodeId,paginationHelperListener);
        // Placeholders are off, so the list holds only loaded items. With pages of 8 and a
        // prefetch distance of 2, reading item 6 of the first 8 asks for the next page.
        PagedList.Config pagedListConfig = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(8)
                .setPrefetchDistance(2)
                .setPageSize(8).build();

        // Page fetches run on the one pool that every list built here shares.
        LiveData<PagedList<Episode>> live_paged_listLiveData = new LivePagedListBuilder<>(episodeDetailsRelatedShowsFactory, pagedListConfig)
                .setFetchExecutor(FETCH_EXECUTOR)
                .build();


        // The LiveData goes to the listener straight away, before any page has been fetched.
        episodeRelatedEpisodeInteractorListener.loadEpisodeRelatedEpisode(live_paged_listLiveData);


    }


    /**
     * Works the same way as the related fetch but passes programId to the latest-shows factory and
     * reports to the latest-episode listener.
     */
    @Override
    public void fetchEpisodeLatestEpisode(String zypeId, Integer programId, String region, String tags, Integer episodeId, EpisodeLatestEpisodeInteractorListener episodeLatestEpisodeInteractorListener) {

        // Maps each pagination event to its latest-episode counterpart; the page number passes
        // through unchanged.
        PaginationHelperListener paginationHelperListener = new PaginationHelperListener() {
            @Override
            public void onZeroItemsLoaded() {
                episodeLatestEpisodeInteractorListener.onZeroItemsLatestEpisodeLoaded();
            }

            @Override
            public void onLoading(int currentPage) {
                episodeLatestEpisodeInteractorListener.onPageLatestEpisodeLoading(currentPage);
            }

            @Override
            public void onPageLoadingFinished(int page) {
                episodeLatestEpisodeInteractorListener.onPageLoadingLatestEpisodeFinished(page);

            }

            @Override
            public void onLastItemsLoaded(int page) {
                episodeLatestEpisodeInteractorListener.onLastItemsLatestEpisodeLoaded(page);
            }

            @Override
            public void onError(int page) {
                episodeLatestEpisodeInteractorListener.onLoadingLatestEpisodeError(page);
            }
        };

        // The factory receives programId in addition to the related-fetch inputs, along with the
        // adapter it reports through.
        EpisodeDetailsLatestShowsFactory episodeDetailsLatestShowsFactory = new EpisodeDetailsLatestShowsFactory(zypeId,programId,region,tags,episodeId,paginationHelperListener);
        // Same paging settings as the related list, so both lists load 8 items at a time and
        // prefetch 2 items from the end.
        PagedList.Config pagedListConfig = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(8)
                .setPrefetchDistance(2)
                .setPageSize(8).build();

        // Uses the same shared pool as the related list, so both lists' page fetches compete for
        // its five threads.
        LiveData<PagedList<Episode>> live_paged_listLiveData = new LivePagedListBuilder<>(episodeDetailsLatestShowsFactory, pagedListConfig)
                .setFetchExecutor(FETCH_EXECUTOR)
                .build();

        // Handed over before loading starts; the latest-episode page events follow later through
        // the adapter above.
        episodeLatestEpisodeInteractorListener.loadEpisodeLatestEpisode(live_paged_listLiveData);


    }

}
