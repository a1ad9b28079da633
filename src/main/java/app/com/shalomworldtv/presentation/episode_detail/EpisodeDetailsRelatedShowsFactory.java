/*
 * Creates a fresh EpisodeDetailsRelatedShowsSource for the related-shows query whenever the paging
 * library needs one, reusing the same query values and PaginationHelperListener. Because nothing
 * changes between calls, each new source restarts from page 1.
 */
package app.com.shalomworldtv.presentation.episode_detail;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import app.com.shalomworldtv.data.Episode;
import app.com.shalomworldtv.interfaces.PaginationHelperListener;

public class EpisodeDetailsRelatedShowsFactory extends DataSource.Factory<Integer, Episode> {

    private PaginationHelperListener paginationHelperListener;

    private String zypeId;
    private String region;
    private String tags;
    private Integer id;

    public EpisodeDetailsRelatedShowsFactory(String zypeId, String region, String tags, Integer id,
                                             PaginationHelperListener paginationHelperListener) {
        this.zypeId = zypeId;
        this.region = region;
        this.tags = tags;
        this.id = id;
        this.paginationHelperListener = paginationHelperListener;
    }

    @NonNull
    @Override
    public DataSource<Integer, Episode> create() {
        // The stored id becomes the source's postId argument.
        return new EpisodeDetailsRelatedShowsSource(zypeId, region, tags, id, paginationHelperListener);
    }
}
