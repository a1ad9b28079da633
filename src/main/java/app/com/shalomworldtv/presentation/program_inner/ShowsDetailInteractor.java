/*
 * Loads one show's detail record and sets up two paged episode lists for it. fetchShowsDetails
 * runs a single asynchronous Retrofit request and reports either the parsed body or an error
 * message to its listener. The two episode methods each wrap the caller's listener in a
 * PaginationHelperListener and give it to a data source factory. They then build a LiveData of
 * paged Episode lists and hand it to the caller at once, before any page is fetched. Page progress
 * then flows back through the wrapper as pages load.
 */
package app.com.shalomworldtv.presentation.program_inner;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.com.shalomworldtv.data.Episode;
import app.com.shalomworldtv.data.ShowsDetailsResponseModel;
import app.com.shalomworldtv.interfaces.PaginationHelperListener;
import app.com.shalomworldtv.webServices.APIClient;
import app.com.shalomworldtv.webServices.APIInterface;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowsDetailInteractor implements ShowsDetailContract.Interactor {
    // One fetch pool for every list built here, so each load reuses its threads.
    private static final Executor FETCH_EXECUTOR = Executors.newFixedThreadPool(5);



    /**
     * Replaced with a fresh APIClient.shalomWorldClient() result on every fetchShowsDetails call.
     * The paged-list methods do not use it.
     */
    private APIInterface mApiInterface;


    @Override
    public void fetchShowsDetails(String region, String url, final ShowsDetailsInteractorListener listenerShowsDetails) {

        mApiInterface = APIClient.shalomWorldClient();
        Call<ShowsDetailsResponseModel> callShowsDetails = mApiInterface.getShowsDetails(region, url);
        // If the API method yields no Call, nothing is enqueued and the listener is never called
        // back.
        if (null != callShowsDetails) {
            // enqueue returns immediately and runs the request off the calling thread. After that,
            // one of onResponse or onFailure is called.
            callShowsDetails.enqueue(new Callback<ShowsDetailsResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<ShowsDetailsResponseModel> callShowsDetails, @NonNull Response<ShowsDetailsResponseModel> response) {

                    // Only status 200 with a non-null body counts as success. A 201, or a 200
                    // whose body is null, goes to the error branch.
                    if (response.code() == 200 && response.body() != null) {
                        listenerShowsDetails.loadShowsDetails(response.body());
                    } else {
                        // Expects an error body shaped like {"result":{"error":"..."}} and
                        // forwards the inner string. Any exception on the way, such as a null
                        // error body, non-JSON text or a missing key, lands in the catch, which
                        // reports an empty message instead, so the listener still hears back.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            listenerShowsDetails.onShowsDetailsError(jObjError.getJSONObject("result").getString("error"));
                        } catch (Exception e) {
                            listenerShowsDetails.onShowsDetailsError("");

                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ShowsDetailsResponseModel> callShowsDetails, @NonNull Throwable t) {
                    // Network and conversion failures land here. The listener gets a fixed
                    // message, not the Throwable's text.
                    listenerShowsDetails.onShowsDetailsError("Cannot connect to server.. Try again !");
                }
            });
        }
    }

    @Override
    public void fetchShowsRelatedEpisode(String zypeId, String region, Integer showId, final ShowsRelatedEpisodeInteractorListener listenerShowsRelatedEpisode) {


        // Maps each generic paging callback one to one onto the related-episode listener. The
        // factory reports through this wrapper as pages load.
        PaginationHelperListener paginationHelperListenerRelatedEpisode = new PaginationHelperListener() {
            @Override
            public void onZeroItemsLoaded() {
                listenerShowsRelatedEpisode.onZeroItemsRelatedEpisodeLoaded();
            }

            @Override
            public void onLoading(int page) {
                listenerShowsRelatedEpisode.onPageRelatedEpisodeLoading(page);
            }

            @Override
            public void onPageLoadingFinished(int page) {
                listenerShowsRelatedEpisode.onPageLoadingRelatedEpisodeFinished(page);
            }

            @Override
            public void onLastItemsLoaded(int totalPages) {
                listenerShowsRelatedEpisode.onLastItemsRelatedEpisodeLoaded(totalPages);
            }

            @Override
            public void onError(int page) {
                listenerShowsRelatedEpisode.onLoadingRelatedEpisodeError(page);
            }
        };

        ShowsDetailsRelatedShowsFactory showsDetailsRelatedShowsFactory = new ShowsDetailsRelatedShowsFactory(zypeId, region, showId, paginationHelperListenerRelatedEpisode);
        // Pages of 6 with a first load of 6, and no placeholders, so the list holds only fetched
        // items. A prefetch distance of 2 requests the next page when an index within 2 of the
        // loaded end is accessed: with 6 items loaded, binding index 4 triggers it.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(6)
                .setPrefetchDistance(2)
                .setPageSize(6)
                .build();
        // Page fetches run on the one pool that every list built here shares.
        LiveData<PagedList<Episode>> pagedListShowsDetail = new LivePagedListBuilder<>(showsDetailsRelatedShowsFactory, config).setFetchExecutor(FETCH_EXECUTOR).build();


        // Delivered synchronously, before any page is requested. LivePagedListBuilder starts
        // loading only once the LiveData is observed.
        listenerShowsRelatedEpisode.loadShowsRelatedEpisode(pagedListShowsDetail);
    }

    @Override
    public void fetchShowsLatestEpisode(String zypeId, String region, String tags, Integer showId, final ShowsLatestEpisodeInteractorListener listenerShowsLatestEpisode) {


        // Same one-to-one forwarding as the related list, here to the latest-episode listener
        // methods.
        PaginationHelperListener paginationHelperListener = new PaginationHelperListener() {
            @Override
            public void onZeroItemsLoaded() {
                listenerShowsLatestEpisode.onZeroItemsLatestEpisodeLoaded();
            }

            @Override
            public void onLoading(int page) {
                listenerShowsLatestEpisode.onPageLatestEpisodeLoading(page);
            }

            @Override
            public void onPageLoadingFinished(int page) {
                listenerShowsLatestEpisode.onPageLoadingLatestEpisodeFinished(page);
            }

            @Override
            public void onLastItemsLoaded(int totalPages) {
                listenerShowsLatestEpisode.onLastItemsLatestEpisodeLoaded(totalPages);
            }

            @Override
            public void onError(int page) {
                listenerShowsLatestEpisode.onLoadingLatestEpisodeError(page);
            }
        };

        // Unlike the related factory, this one also receives the tags string. The paging config
        // and fetch pool below match the related list.
        ShowsDetailsLatestShowsFactory showsDetailsLatestShowsFactory = new ShowsDetailsLatestShowsFactory(zypeId, region, tags, showId, paginationHelperListener);
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(6)
                .setPrefetchDistance(2)
                .setPageSize(6)
                .build();
        LiveData<PagedList<Episode>> pagedListShowsDetail = new LivePagedListBuilder<>(showsDetailsLatestShowsFactory, config).setFetchExecutor(FETCH_EXECUTOR).build();


        // Each call builds a new factory and LiveData, so calling again yields a separate list
        // that shares no loaded pages with an earlier one.
        listenerShowsLatestEpisode.loadShowsLatestEpisode(pagedListShowsDetail);
    }

}
