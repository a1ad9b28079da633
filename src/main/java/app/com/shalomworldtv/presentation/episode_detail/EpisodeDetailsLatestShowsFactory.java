/*
 * Gives the paging library a new EpisodeDetailsLatestShowsSource each time it asks for one,
 * passing along the stored query values and the shared PaginationHelperListener. The fields are
 * fixed at construction, so after an invalidation the same query is reloaded from page 1.
 */
package app.com.shalomworldtv.presentation.episode_detail;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import app.com.shalomworldtv.data.Episode;
import app.com.shalomworldtv.interfaces.PaginationHelperListener;

public class EpisodeDetailsLatestShowsFactory extends DataSource.Factory<Integer, Episode> {

    private PaginationHelperListener paginationHelperListener;

    private String zypeId;
    private Integer programId;
    private String region;
    private String tags;
    private Integer episodeId;

    public EpisodeDetailsLatestShowsFactory(String zypeId, Integer programId, String region, String tags, Integer episodeId,
                                            PaginationHelperListener paginationHelperListener) {
        this.zypeId = zypeId;
        this.programId = programId;
        this.region = region;
        this.tags = tags;
        this.episodeId = episodeId;
        this.paginationHelperListener = paginationHelperListener;
    }

    @NonNull
    @Override
    public DataSource<Integer, Episode> create() {
        // The only object the new source shares with earlier ones is the listener instance.
        return new EpisodeDetailsLatestShowsSource(zypeId, programId, region, tags, episodeId, paginationHelperListener);
    }
}
