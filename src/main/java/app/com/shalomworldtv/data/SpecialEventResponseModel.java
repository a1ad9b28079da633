/*
 * Gson model for a special event: a numeric event id, the event name and slug, a type, program
 * logo, video and banner strings, start and end times, a description and a status. Times are kept
 * as the raw strings from the JSON, and no parsing happens here. Each getter returns its field
 * unchanged, so any missing key yields null, including eventId, which is an Integer.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecialEventResponseModel {

    @SerializedName("eventId")
    @Expose
    private Integer eventId;
    @SerializedName("event")
    @Expose
    private String event;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("programLogo")
    @Expose
    private String programLogo;
    @SerializedName("programVideo")
    @Expose
    private String programVideo;
    @SerializedName("programBannerThumb")
    @Expose
    private String programBannerThumb;
    @SerializedName("programBannerImage")
    @Expose
    private String programBannerImage;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    /**
     * The key is "EndTime" with a capital E while the start key is "startTime". Gson matches names
     * case-sensitively, so the server must send exactly this casing for the field to be filled.
     */
    @SerializedName("EndTime")
    @Expose
    private String endTime;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Bound to the JSON key "eventSlug".
     */
    @SerializedName("eventSlug")
    @Expose
    private String eventSlug;

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getEventSlug() {
        return eventSlug;
    }

    public void setEventSlug(String eventSlug) {
        this.eventSlug = eventSlug;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProgramLogo() {
        return programLogo;
    }

    public void setProgramLogo(String programLogo) {
        this.programLogo = programLogo;
    }

    public String getProgramVideo() {
        return programVideo;
    }

    public void setProgramVideo(String programVideo) {
        this.programVideo = programVideo;
    }

    public String getProgramBannerThumb() {
        return programBannerThumb;
    }

    public void setProgramBannerThumb(String programBannerThumb) {
        this.programBannerThumb = programBannerThumb;
    }

    public String getProgramBannerImage() {
        return programBannerImage;
    }

    public void setProgramBannerImage(String programBannerImage) {
        this.programBannerImage = programBannerImage;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
