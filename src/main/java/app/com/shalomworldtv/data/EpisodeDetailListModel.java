/*
 * Holds one episode of a detail answer as Gson fills it; id and programId are boxed Integer, so an
 * absent key reads as null, not 0, and both lists stay null when their keys are missing.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An episode with its videos. zypeId, programId, id and the tag ids select the latest and
 * related episodes.
 */
public class EpisodeDetailListModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Kept as text, unlike the numeric id and programId beside it.
     */
    @SerializedName("zypeId")
    @Expose
    private String zypeId;
    @SerializedName("programId")
    @Expose
    private Integer programId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("program")
    @Expose
    private String program;
    /**
     * Filled from the JSON key tagsIds; each tag id is a string, even though the episode ids are
     * numbers.
     */
    @SerializedName("tagsIds")
    @Expose
    private List<String> tagsIds;
    /**
     * Each entry is one rendition whose height is text and may be empty, so it has to be parsed
     * with that case in mind before heights are compared.
     */
    @SerializedName("videos")
    @Expose
    private List<EpisodeDetailVideoListModel> videos;

    public Integer getId() {
        return id;
    }

    public String getZypeId() {
        return zypeId;
    }

    public Integer getProgramId() {
        return programId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getProgram() {
        return program;
    }

    public List<String> getTagsIds() {
        return tagsIds;
    }

    public List<EpisodeDetailVideoListModel> getVideos() {
        return videos;
    }
}
