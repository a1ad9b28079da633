/*
 * Gson fills the status and the list of programmes from the status and schedule keys.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The programmes of a schedule request.
 */
public class ScheduleBaseResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null, not empty, when the schedule key is absent.
     */
    @SerializedName("schedule")
    @Expose
    private List<ScheduleItem> schedule;

    public String getStatus() {
        return status;
    }

    public List<ScheduleItem> getSchedule() {
        return schedule;
    }
}
