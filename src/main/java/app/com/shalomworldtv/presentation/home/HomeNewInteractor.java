/*
 * Performs the three home-screen network requests through Retrofit and turns each reply into a
 * listener callback. Slider and live-thumbnail replies pass through as typed bodies; when a JSON
 * error body is present, the error message is taken from it. Home content arrives as a raw JSON
 * object whose numbered slots are sorted by type and title into up to four sections and packed
 * into one HomeContentResponseModel. Only the live-thumbnail call is kept as state, so a new
 * request of that kind cancels the previous one.
 */
package app.com.shalomworldtv.presentation.home;

import app.com.shalomworldtv.data.FeaturedShows;
import app.com.shalomworldtv.data.HomeContentResponseModel;
import app.com.shalomworldtv.data.HomeSliderResponseModel;
import app.com.shalomworldtv.data.LatestEpisodes;
import app.com.shalomworldtv.data.LiveVideoThumbBaseResponse;
import app.com.shalomworldtv.data.SpecialEvent;
import app.com.shalomworldtv.data.TrendingNow;
import app.com.shalomworldtv.webServices.APIClient;
import app.com.shalomworldtv.webServices.APIInterface;
import app.com.shalomworldtv.webServices.GSONManager;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeNewInteractor implements HomeNewContract.Interactor {
    /**
     * Reassigned from APIClient on each request.
     */
    private APIInterface mApiInterface;
    /**
     * The only request kept between calls; holding it lets a newer live-thumbnail request cancel
     * one still in flight.
     */
    private Call<LiveVideoThumbBaseResponse> getLiveVideoThumbCall;

    @Override
    public void fetchHomeSliderImages(String region, HomeSliderImagesInteractorListener homeSliderImagesInteractorListener) {
        mApiInterface = APIClient.shalomWorldClient();
        Call<HomeSliderResponseModel> getHomeSliderCall = mApiInterface.getHomeSliderImages(region);
        // A null call starts nothing, and the listener then gets no callback.
        if (getHomeSliderCall != null) {
            getHomeSliderCall.enqueue(new Callback<HomeSliderResponseModel>() {
                @Override
                public void onResponse(Call<HomeSliderResponseModel> call, Response<HomeSliderResponseModel> response) {
                    // A non-200 response without an error body reports an empty message.
                    if (response.code() == 200 && response.body() != null) {
                        homeSliderImagesInteractorListener.loadHomeSliderImages(response.body());
                    } else {
                        // Error bodies are expected as JSON holding result.error. An unreadable
                        // body or a missing key falls to the catch and reports an empty message.
                        try {
                            if (response.errorBody() != null) {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                homeSliderImagesInteractorListener.onHomeSliderImagesError(jObjError.getJSONObject("result").getString("error"));
                            } else {
                                homeSliderImagesInteractorListener.onHomeSliderImagesError("");
                            }
                        } catch (Exception e) {
                            homeSliderImagesInteractorListener.onHomeSliderImagesError("");
                        }
                    }
                }

                @Override
                public void onFailure(Call<HomeSliderResponseModel> call, Throwable t) {
                    // Network or conversion failures use a fixed message, unlike the empty message
                    // used for server errors without text.
                    homeSliderImagesInteractorListener.onHomeSliderImagesError("Cannot connect to server.. Try again !");
                }
            });
        }
    }

    @Override
    public void getLiveVideoThumb(final onLiveVideoThumbFinishedListener onLiveVideoThumbFinishedListener, String region) {
        mApiInterface = APIClient.shalomWorldClient();
        // The previous call is cancelled before it is replaced, so only the newest request can
        // report. The cancelled call reaches onFailure and is silenced there.
        if(getLiveVideoThumbCall != null) {
            getLiveVideoThumbCall.cancel();
            getLiveVideoThumbCall = null;
        }

        getLiveVideoThumbCall = mApiInterface.getLiveVideoThumb(region);
        getLiveVideoThumbCall.enqueue(new Callback<LiveVideoThumbBaseResponse>() {
            @Override
            public void onResponse(Call<LiveVideoThumbBaseResponse> call, Response<LiveVideoThumbBaseResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    onLiveVideoThumbFinishedListener.onLiveVideoThumbFinished(response.body());
                } else {
                    try {

                        if (response.errorBody() != null) {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            onLiveVideoThumbFinishedListener.onLiveVideoThumbFailure(jObjError.getJSONObject("result").getString("error"));
                        } else {
                            onLiveVideoThumbFinishedListener.onLiveVideoThumbFailure("");
                        }
                    } catch (Exception e) {
                        onLiveVideoThumbFinishedListener.onLiveVideoThumbFailure("");
                    }
                }
            }

            @Override
            public void onFailure(Call<LiveVideoThumbBaseResponse> call, Throwable t) {
                // This also runs when the call is cancelled above; a replaced request reports
                // nothing.
                if (!call.isCanceled()) {
                    onLiveVideoThumbFinishedListener.onLiveVideoThumbFailure("Cannot connect to server.. Try again !");
                }
            }
        });
    }

    @Override
    public void getHomeContent(String region, final onHomeContentFinishedListener onHomeContentFinishedListener) {
        mApiInterface = APIClient.shalomWorldClient();
        Call<JsonObject> getHomeContentCall = mApiInterface.getHomeContent(region);
        getHomeContentCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit sets errorBody only for unsuccessful responses, when body is null, so
                // this branch and the body branch below do not both run for one reply.
                if (response.errorBody() != null) {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        onHomeContentFinishedListener.onHomeContentFailure(jObjError.getJSONObject("result").getString("error"));
                    } catch (Exception e) {
                        onHomeContentFinishedListener.onHomeContentFailure("");
                    }
                }
                // The body is an object with slots keyed "0" to "3". Each slot is parsed in its
                // own try, so a missing key, a non-object value, or a slot without title or type
                // leaves just that section null. Later slots overwrite earlier ones: if slot "1"
                // and slot "3" are both episode lists, latestEpisodes comes from slot "3".
                if (response.body() != null) {
                    SpecialEvent specialEvent = null;
                    FeaturedShows featuredShows = null;
                    LatestEpisodes latestEpisodes = null;
                    TrendingNow trendingNow = null;
                    try {
                        JsonObject specialEventJsonObject = (JsonObject) response.body().get("0");
                        if (specialEventJsonObject != null) {
                            String title = specialEventJsonObject.get("title").getAsString();
                            String type = specialEventJsonObject.get("type").getAsString();
                            // Slot 0 may hold a special event or, if it is a program titled
                            // featured, the featured shows.
                            if(type.equals("event")) {
                                specialEvent = GSONManager.getInstance().model(specialEventJsonObject, SpecialEvent.class);
                            }else if(type.equals("program")){
                                if(title.equals("featured")) {
                                    featuredShows = GSONManager.getInstance().model(specialEventJsonObject, FeaturedShows.class);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        JsonObject featuredShowsJsonObject = (JsonObject) response.body().get("1");
                        if (featuredShowsJsonObject != null) {
                            String title = featuredShowsJsonObject.get("title").getAsString();
                            String type = featuredShowsJsonObject.get("type").getAsString();
                            // Slot 1 fills featured or trending programs by title, and latest
                            // episodes for the episode type; a program with any other title is
                            // ignored.
                            if(type.equals("program")) {
                                if(title.equals("featured")) {
                                    featuredShows = GSONManager.getInstance().model(featuredShowsJsonObject, FeaturedShows.class);
                                }else if(title.equals("trending")) {
                                    trendingNow = GSONManager.getInstance().model(featuredShowsJsonObject, TrendingNow.class);
                                }
                            }else if(type.equals("episode")){
                                latestEpisodes = GSONManager.getInstance().model(featuredShowsJsonObject, LatestEpisodes.class);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        JsonObject trendingNowJsonObject = (JsonObject) response.body().get("2");
                        if (trendingNowJsonObject != null) {
                            String title = trendingNowJsonObject.get("title").getAsString();
                            String type = trendingNowJsonObject.get("type").getAsString();
                            // Slot 2 accepts only trending programs or episodes. Slot 3 below
                            // accepts only episodes and ignores its title.
                            if(type.equals("program")) {
                                if(title.equals("trending")) {
                                    trendingNow = GSONManager.getInstance().model(trendingNowJsonObject, TrendingNow.class);
                                }
                            }else if(type.equals("episode")){
                                latestEpisodes = GSONManager.getInstance().model(trendingNowJsonObject, LatestEpisodes.class);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        JsonObject latestEpisodesJsonObject = (JsonObject) response.body().get("3");
                        if (latestEpisodesJsonObject != null) {
                            String type = latestEpisodesJsonObject.get("type").getAsString();
                            if(type.equals("episode")) {
                                latestEpisodes = GSONManager.getInstance().model(latestEpisodesJsonObject, LatestEpisodes.class);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Status is always success here, even when every section stayed null.
                    HomeContentResponseModel model = new HomeContentResponseModel();
                    model.setStatus("success");
                    model.setSpecialEvent(specialEvent);
                    model.setFeaturedShows(featuredShows);
                    model.setLatestEpisodes(latestEpisodes);
                    model.setTrendingNow(trendingNow);
                    onHomeContentFinishedListener.onHomeContentFinished(model);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Transport failures on home content report an empty message, the same text as a
                // server error whose body could not be read.
                onHomeContentFinishedListener.onHomeContentFailure("");
            }
        });
    }
}
