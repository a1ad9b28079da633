package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The drawer menu: the API answer, or the same shape read from the bundled menu asset.
 */
public class MenuBaseResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The same fields are read whether the JSON came from the API or from the bundled asset.
     */
    @SerializedName("result")
    @Expose
    private List<MenuResult> result;

    public String getStatus() {
        return status;
    }

    public List<MenuResult> getResult() {
        return result;
    }
}
