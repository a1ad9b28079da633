/*
 * Gson model for one show's details page. It holds plain strings (title, logo, thumbnail,
 * description, banner images, donate url, schedule), an Integer id, and several nested lists and
 * objects for promo videos, program and tag ids, latest and related episodes, seasons and banners.
 * Each getter returns its field unchanged, so any key the server leaves out reads as null. Field
 * order in the class does not affect parsing, because Gson matches on the serialized names.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShowsDetailsResponseModel {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Integer rather than int, so a missing id reads as null instead of 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Bound to the JSON key "promoVideo" as a list of ShowsPromoVideoData.
     */
    @SerializedName("promoVideo")
    @Expose
    private List<ShowsPromoVideoData> promoVideo = null;
    /**
     * Ids arrive as strings, not numbers. A JSON array of numbers would still be read into these
     * strings by Gson's lenient string handling.
     */
    @SerializedName("programId")
    @Expose
    private List<String> programId = null;
    @SerializedName("tagsIds")
    @Expose
    private List<String> tagsIds = null;
    /**
     * The JSON key "latestEpisodes" is parsed as a LatestEpisodesShows object, not a list.
     */
    @SerializedName("latestEpisodes")
    @Expose
    private LatestEpisodesShows latestEpisodesShows;
    @SerializedName("relatedEpisodes")
    @Expose
    private RelatedEpisodesShows relatedEpisodesShows;
    /**
     * The lowercase key "seasonlist" must match exactly, because Gson's name matching is
     * case-sensitive.
     */
    @SerializedName("seasonlist")
    @Expose
    private List<ShowsDetailsSeasonlist> showsDetailsSeasonlists = null;
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("bannerImgThumb")
    @Expose
    private String bannerImgThumb;

    @SerializedName("bannerImg")
    @Expose
    private String bannerImg;

    @SerializedName("donateUrl")
    @Expose
    private String donateUrl;

    @SerializedName("schedule")
    @Expose
    private String schedule;

    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives (map, list, string, number or
     * boolean) as a generic Java value. Callers must check its runtime type.
     */
    @SerializedName("encores")
    @Expose
    private Object encores;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Bound to the JSON key "banner". Its declaration among the methods does not change how Gson
     * maps it.
     */
    @SerializedName("banner")
    @Expose
    private List<ShowsDetailsBanner> showsDetailsBanners = null;

    public List<ShowsDetailsBanner> getShowsDetailsBanners() {
        return showsDetailsBanners;
    }

    public void setShowsDetailsBanners(List<ShowsDetailsBanner> showsDetailsBanners) {
        this.showsDetailsBanners = showsDetailsBanners;
    }

    public String getBannerImgThumb() {
        return bannerImgThumb;
    }

    public void setBannerImgThumb(String bannerImgThumb) {
        this.bannerImgThumb = bannerImgThumb;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ShowsPromoVideoData> getPromoVideo() {
        return promoVideo;
    }

    public void setPromoVideo(List<ShowsPromoVideoData> promoVideo) {
        this.promoVideo = promoVideo;
    }

    public List<String> getProgramId() {
        return programId;
    }

    public void setProgramId(List<String> programId) {
        this.programId = programId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<String> getTagsIds() {
        return tagsIds;
    }

    public void setTagsIds(List<String> tagsIds) {
        this.tagsIds = tagsIds;
    }

    public LatestEpisodesShows getLatestEpisodesShows() {
        return latestEpisodesShows;
    }

    public void setLatestEpisodesShows(LatestEpisodesShows latestEpisodesShows) {
        this.latestEpisodesShows = latestEpisodesShows;
    }

    public RelatedEpisodesShows getRelatedEpisodesShows() {
        return relatedEpisodesShows;
    }

    public void setRelatedEpisodesShows(RelatedEpisodesShows relatedEpisodesShows) {
        this.relatedEpisodesShows = relatedEpisodesShows;
    }

    public List<ShowsDetailsSeasonlist> getShowsDetailsSeasonlists() {
        return showsDetailsSeasonlists;
    }

    public void setShowsDetailsSeasonlists(List<ShowsDetailsSeasonlist> showsDetailsSeasonlists) {
        this.showsDetailsSeasonlists = showsDetailsSeasonlists;
    }

    public String getDonateUrl() {
        return donateUrl;
    }

    public void setDonateUrl(String donateUrl) {
        this.donateUrl = donateUrl;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public Object getEncores() {
        return encores;
    }

    public void setEncores(Object encores) {
        this.encores = encores;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
