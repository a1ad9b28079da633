/*
 * One programme as Gson reads it; all fields are text, and nothing here parses or checks the
 * times.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One programme of the schedule: start and end are times like "10:00", hoursType "AM"/"PM".
 */
public class ScheduleItem {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * A 12-hour clock time, so ordering needs hoursType too: "10:00" with "PM" comes after "11:00"
     * with "AM".
     */
    @SerializedName("start")
    @Expose
    private String start;
    @SerializedName("end")
    @Expose
    private String end;
    /**
     * One marker per item, shared by start and end.
     */
    @SerializedName("hoursType")
    @Expose
    private String hoursType;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getHoursType() {
        return hoursType;
    }
}
