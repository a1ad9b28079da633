/*
 * Gson fills id, name and zypeId from their keys for one season. The selected flag carries no
 * annotation and is changed through setSelected.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A season of a show; zypeId selects its latest episodes. selected is screen state.
 */
public class ShowsDetailsSeasonlist {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("zypeId")
    @Expose
    private String zypeId;
    /**
     * Has no annotations, unlike the fields above; it starts false and is changed through
     * setSelected.
     */
    private boolean selected;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getZypeId() {
        return zypeId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
