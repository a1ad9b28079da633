/*
 * Gson reads the events array into a list of Event, returned by getEvent, or null when the key is
 * absent.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Home section of type "event".
 */
public class SpecialEvent {

    @SerializedName("events")
    @Expose
    private List<Event> event;

    public List<Event> getEvent() {
        return event;
    }
}
