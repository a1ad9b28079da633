/*
 * Supplies the paging library with data sources for one program's related episodes. It keeps the
 * query values and listener so each source it creates sends the same request and reports to the
 * same listener.
 */
package app.com.shalomworldtv.presentation.program_inner;

import androidx.paging.DataSource;

import app.com.shalomworldtv.data.Episode;
import app.com.shalomworldtv.interfaces.PaginationHelperListener;

public class ShowsDetailsRelatedShowsFactory extends DataSource.Factory<Integer, Episode> {

    private String zypeId, region;
    private Integer id;
    private PaginationHelperListener paginationHelperListener;

    public ShowsDetailsRelatedShowsFactory(String zypeId, String region, Integer id, PaginationHelperListener
            paginationHelperListener) {

        this.zypeId = zypeId;
        this.region = region;
        this.id = id;
        this.paginationHelperListener = paginationHelperListener;
    }

    @Override
    public DataSource<Integer, Episode> create() {
        // Called again on every invalidation, so each refresh starts from a new source whose page
        // count is back at 0.
        return new ShowsDetailsRelatedShowsSource(zypeId, region, id, paginationHelperListener);
    }
}
