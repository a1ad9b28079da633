/*
 * Declares the channel's HTTP endpoints as a Retrofit service; APIClient turns it into a working
 * client on its current base URL. Each method only builds a Call, and nothing is sent until the
 * caller executes or enqueues it. Query values go into the URL, the two POSTs send a
 * Gson-serialised JSON body, and answers are converted by the scalars converter for String results
 * and by lenient Gson for the rest.
 */
package app.com.shalomworldtv.webServices;

import com.google.gson.JsonObject;

import app.com.shalomworldtv.data.AddressResponseModel;
import app.com.shalomworldtv.data.ContactSubmitRequestModel;
import app.com.shalomworldtv.data.ContactSubmitResponseModel;
import app.com.shalomworldtv.data.CurrentRegionResponseModel;
import app.com.shalomworldtv.data.CurrentScheduleResponseModel;
import app.com.shalomworldtv.data.EpisodeDetailResponseBean;
import app.com.shalomworldtv.data.EpisodeResponseBean;
import app.com.shalomworldtv.data.FeedbackSubmitRequestModel;
import app.com.shalomworldtv.data.FeedbackSubmitResponseModel;
import app.com.shalomworldtv.data.HomeSliderResponseModel;
import app.com.shalomworldtv.data.LiveStreamVideoResponse;
import app.com.shalomworldtv.data.LiveTokenResponse;
import app.com.shalomworldtv.data.LiveVideoThumbBaseResponse;
import app.com.shalomworldtv.data.MenuBaseResponse;
import app.com.shalomworldtv.data.PrivacyPolicyResponseModel;
import app.com.shalomworldtv.data.ScheduleBaseResponse;
import app.com.shalomworldtv.data.SearchBaseResponse;
import app.com.shalomworldtv.data.ShowsCategoriesResponseModel;
import app.com.shalomworldtv.data.ShowsDetailsLatestResponseModel;
import app.com.shalomworldtv.data.ShowsDetailsRelatedResponseModel;
import app.com.shalomworldtv.data.ShowsDetailsResponseModel;
import app.com.shalomworldtv.data.ShowsResponseModel;
import app.com.shalomworldtv.data.SpecialEventResponseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The web API of the channel. Paths are relative to the base URL of {@link APIClient}; every
 * failure answers {"result":{"error":"..."}}.
 */
public interface APIInterface {

    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's path: with a
     * base ending in /api/, this asks /api/menu, whereas "/menu" would drop the api segment.
     */
    @GET("menu")
    Call<MenuBaseResponse> getMenu();

    @GET("region/current")
    Call<CurrentRegionResponseModel> getCurrentRegion(@Query("ip") String ip);

    @GET("home/slider")
    Call<HomeSliderResponseModel> getHomeSliderImages(@Query("region") String region);

    /**
     * Answers an untyped JsonObject rather than a model, so the caller picks its parts apart;
     * GSONManager.model can turn each part into its own class.
     */
    @GET("home/content")
    Call<JsonObject> getHomeContent(@Query("region") String region);

    @GET("live/thumbs")
    Call<LiveVideoThumbBaseResponse> getLiveVideoThumb(@Query("region") String region);

    @GET("live/token")
    Call<LiveTokenResponse> getLiveToken();

    /**
     * All four values go in as query parameters, and Retrofit leaves out any that is passed as
     * null.
     */
    @GET("live/stream")
    Call<LiveStreamVideoResponse> getLiveStreamVideo(@Query("token") String token, @Query("timestamp") String timestamp,
                                                     @Query("clientId") String clientId, @Query("region") String region);

    @GET("live/schedule/current")
    Call<CurrentScheduleResponseModel> geCurrentSchedule(@Query("region") String region);

    /** Takes the absolute tokenised stream URL and answers the playlist as plain text. */
    @GET
    Call<String> geLiveUrls(@Url String url);

    @GET("shows/categories")
    Call<ShowsCategoriesResponseModel> getShowsCategories();

    /**
     * page and perPage are primitive ints, so they are always sent, even when they are 0.
     */
    @GET("shows")
    Call<ShowsResponseModel> getShows(@Query("category") String category, @Query("page") int page,
                                      @Query("perPage") int perPage);

    @GET("shows/detail")
    Call<ShowsDetailsResponseModel> getShowsDetails(@Query("region") String region, @Query("url") String url);

    /**
     * id is a boxed Integer, so it can be null, and Retrofit then omits it from the query; the int
     * paging values are always sent.
     */
    @GET("shows/latest")
    Call<ShowsDetailsLatestResponseModel> getShowsDetailsLatest(@Query("zypeId") String zypeId, @Query("page") int page,
                                                                @Query("perPage") int perPage, @Query("region") String region,
                                                                @Query("tags") String tags, @Query("id") Integer id);

    @GET("shows/related")
    Call<ShowsDetailsRelatedResponseModel> getShowsDetailsRelated(@Query("zypeId") String zypeId, @Query("page") int page,
                                                                  @Query("perPage") int perPage, @Query("region") String region,
                                                                  @Query("id") Integer id);

    @GET("episodes/categories")
    Call<ShowsCategoriesResponseModel> getEpisodeCategories();

    @GET("episodes")
    Call<EpisodeResponseBean> getEpisodes(@Query("category") String category, @Query("page") int page,
                                          @Query("perPage") int perPage, @Query("region") String region);

    @GET("episodes/detail")
    Call<EpisodeDetailResponseBean> getEpisodeDetail(@Query("url") String url, @Query("region") String region);

    /**
     * Both shows/latest and this endpoint answer ShowsDetailsLatestResponseModel, so one model
     * serves show and episode lists; programId and episodeId may be null and are then omitted.
     */
    @GET("episodes/latest")
    Call<ShowsDetailsLatestResponseModel> getEpisodeDetailsLatest(@Query("zypeId") String zypeId, @Query("programId") Integer programId,
                                                                  @Query("page") int page, @Query("perPage") int perPage,
                                                                  @Query("region") String region, @Query("tags") String tags,
                                                                  @Query("episodeId") Integer episodeId);

    /**
     * tags carries the episode's tag ids joined by commas, as the detail tests check with
     * tags=3,4. Those tests also expect no call here at all for an episode without tags.
     */
    @GET("episodes/related")
    Call<ShowsDetailsRelatedResponseModel> getEpisodeDetailsRelated(@Query("zypeId") String zypeId, @Query("page") int page,
                                                                    @Query("perPage") int perPage, @Query("region") String region,
                                                                    @Query("tags") String tags, @Query("episodeId") Integer episodeId);

    /**
     * Paging uses the same page and perPage pair as the lists above.
     */
    @GET("search")
    Call<SearchBaseResponse> search(@Query("term") String term, @Query("page") int page,
                                    @Query("perPage") int perPage, @Query("type") String type);

    /**
     * Privacy and terms share PrivacyPolicyResponseModel, so one screen model can render either
     * page.
     */
    @GET("pages/privacy")
    Call<PrivacyPolicyResponseModel> getPrivacyPolicy(@Query("region") String region);

    @GET("pages/terms")
    Call<PrivacyPolicyResponseModel> getTermsAndConditions(@Query("region") String region);

    @GET("schedule/live")
    Call<ScheduleBaseResponse> geLiveSchedule(@Query("type") String type);

    /**
     * The dates go in as plain strings that the server parses, so their format must match what the
     * server expects.
     */
    @GET("schedule")
    Call<ScheduleBaseResponse> geFullSchedule(@Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("contact/address")
    Call<AddressResponseModel> getAddress(@Query("region") String region);

    /**
     * The request model is serialised to JSON by the Gson converter; the contact tests read back
     * firstName, email, countryCode, phone and message from the posted body.
     */
    @POST("contact")
    Call<ContactSubmitResponseModel> submitContact(@Body ContactSubmitRequestModel contactSubmitRequestModel);

    @POST("feedback")
    Call<FeedbackSubmitResponseModel> submitFeedback(@Body FeedbackSubmitRequestModel feedbackSubmitRequestModel);

    /**
     * Unlike geLiveUrls, eventUrl travels as a query value under the base URL and is not used as
     * the request's own address.
     */
    @GET("events/special")
    Call<SpecialEventResponseModel> getSpecialEvent(@Query("url") String eventUrl);
}
