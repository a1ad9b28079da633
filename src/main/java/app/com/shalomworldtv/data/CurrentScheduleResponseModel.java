/*
 * Maps one schedule entry from JSON through Gson, with each field bound to the key of the same
 * name. The getters for start, end, hoursType and name return "" in place of null, so callers can
 * format them without null checks. getDescription and getStatus return the stored value as is,
 * which may be null.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentScheduleResponseModel{

    @SerializedName("start")
    @Expose
    private String start;

    @SerializedName("end")
    @Expose
    private String end;

    @SerializedName("hoursType")
    @Expose
    private String hoursType;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("status")
    @Expose
    private String status;

    public String getStart() {
        return start != null ? start : "";
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end != null ? end : "";
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getHoursType() {
        return hoursType != null ? hoursType : "";
    }

    public void setHoursType(String hoursType) {
        this.hoursType = hoursType;
    }

    public String getName() {
        return name != null ? name : "";
    }

    public void setName(String name) {
        this.name = name;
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
