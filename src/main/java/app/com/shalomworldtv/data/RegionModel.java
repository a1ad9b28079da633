package app.com.shalomworldtv.data;

/**
 * A region the user can pick: its code as sent to the API, the name shown, its position in the
 * list and its flag drawable.
 */
public class RegionModel {

    private String code;
    private String name;
    /**
     * This is the region's position in the list, kept so a selection can be found by index.
     */
    private int index;
    /**
     * This is a drawable resource id, not image data.
     */
    private int flag;

    public RegionModel(String code, String name, int index, int flag) {
        this.code = code;
        this.name = name;
        this.index = index;
        this.flag = flag;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    public int getFlag() {
        return flag;
    }
}
