/*
 * Carries the category, region and listener given at construction into every source it creates. A
 * source rebuilt after invalidation therefore fetches the same listing again from page 1.
 */
package app.com.shalomworldtv.presentation.episodes;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import app.com.shalomworldtv.data.EpisodeListModel;
import app.com.shalomworldtv.interfaces.PaginationHelperListener;

/**
 * Builds a fresh EpisodeListSource for one category and region each time paging asks for one.
 */
public class EpisodeListFactory extends DataSource.Factory<Integer, EpisodeListModel> {

    private String category;
    private String region;
    private PaginationHelperListener paginationHelperListener;

    public EpisodeListFactory(String category, String region, PaginationHelperListener paginationHelperListener) {
        this.category = category;
        this.region = region;
        this.paginationHelperListener = paginationHelperListener;
    }

    @NonNull
    @Override
    public DataSource<Integer, EpisodeListModel> create() {
        // A new instance each time, because a paging data source cannot be reused once it has been
        // invalidated.
        return new EpisodeListSource(category, region, paginationHelperListener);
    }
}
