/*
 * Supplies the paging library with a fresh CategoryShowsSource each time one is requested. The
 * category and pagination listener passed in here are shared by every source it builds.
 */
package app.com.shalomworldtv.presentation.programs;

import androidx.paging.DataSource;

import app.com.shalomworldtv.data.CategoryShowsDataModel;
import app.com.shalomworldtv.interfaces.PaginationHelperListener;

public class CategoryShowsFactory extends DataSource.Factory<Integer, CategoryShowsDataModel> {

    private String category;
    private PaginationHelperListener paginationHelperListener;

    public CategoryShowsFactory(String category, PaginationHelperListener paginationHelperListener) {
        this.category = category;
        this.paginationHelperListener = paginationHelperListener;
    }

    @Override
    public DataSource<Integer, CategoryShowsDataModel> create() {
        // Each new source starts with its page count at zero, so after an invalidation paging
        // restarts from page 1.
        return new CategoryShowsSource(category, paginationHelperListener);
    }

}
