package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One drawer menu entry. Entries with a non-empty app value are not shown in the drawer;
 * selected is screen state, not part of the JSON.
 */
public class MenuResult {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("slug")
    @Expose
    private String slug;
    /**
     * A non-empty value keeps the entry out of the drawer; null or "" lets it show.
     */
    @SerializedName("app")
    @Expose
    private String app;
    /**
     * This has no serialized name. It starts false, and the screen sets it.
     */
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public String getSlug() {
        return slug;
    }

    public String getApp() {
        return app;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
