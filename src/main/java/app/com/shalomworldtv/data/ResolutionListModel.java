package app.com.shalomworldtv.data;

/**
 * A playable rendition of an episode: its URL and height; selected marks the one playing.
 */
public class ResolutionListModel {

    private String url;
    /**
     * Height is an int here, unlike the text height in EpisodeDetailVideoListModel.
     */
    private int height;
    /**
     * This starts false and marks the rendition that is playing.
     */
    private boolean selected;

    public ResolutionListModel(String url, int height) {
        this.url = url;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getHeight() {
        return height;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
