/*
 * Supplies the paging library with data sources for one program's latest episodes. It holds the
 * query values and listener, so every created source sends the same request parameters and reports
 * to the same listener.
 */
package app.com.shalomworldtv.presentation.program_inner;

import androidx.paging.DataSource;

import app.com.shalomworldtv.data.Episode;
import app.com.shalomworldtv.interfaces.PaginationHelperListener;

public class ShowsDetailsLatestShowsFactory extends DataSource.Factory<Integer, Episode> {

    private String zypeId, region, tags;
    private Integer id;
    private PaginationHelperListener paginationHelperListener;

    public ShowsDetailsLatestShowsFactory(String zypeId, String region, String tags, Integer id, PaginationHelperListener
            paginationHelperListener) {

        this.zypeId = zypeId;
        this.region = region;
        this.tags = tags;
        this.id = id;
        this.paginationHelperListener = paginationHelperListener;
    }

    @Override
    public DataSource<Integer, Episode> create() {
        // Paging calls this again after each invalidation, so every refresh gets a new source
        // whose page count starts over at 0.
        return new ShowsDetailsLatestShowsSource(zypeId, region, tags, id, paginationHelperListener);
    }
}
