package app.com.shalomworldtv.utilities;

/**
 * Row taps reported by the adapters: itemClick carries the tapped item itself, searchItemClick
 * carries two strings, usually a type or label and the url of the item.
 */
public interface RecyclerviewItemClickListener {

    /**
     * The receiver casts object back to the type its adapter shows, such as ScheduleDay.
     */
    void itemClick(int position, Object object);

    void searchItemClick(int position, String type, String url);
}
