package app.com.shalomworldtv.data;

/**
 * One variant of the live playlist: its resolution (e.g. "1280x720") and its URL.
 */
public class LiveURL {

    /**
     * This is width by height as text, such as "1280x720"; nothing here parses it.
     */
    private String resolution;
    private String videoUrl;

    public LiveURL(String resolution, String videoUrl) {
        this.resolution = resolution;
        this.videoUrl = videoUrl;
    }

    public String getResolution() {
        return resolution;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
