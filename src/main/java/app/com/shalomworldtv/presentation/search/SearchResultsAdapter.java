/*
 * Shows one row per search result, plus an optional loading row at the end while the next page is
 * fetched. The loader flag changes the item count and the view type of the last position, and
 * addLoader and removeLoader tell RecyclerView about the extra row. Taps are reported through
 * searchItemClick with the result's type and url.
 */
package app.com.shalomworldtv.presentation.search;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.SearchResult;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * List of search results. The list is used as passed, not copied, so the caller adds pages to it
 * and notifies. While a next page loads, one loading row is shown after the results.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of a search result row.
     */
    private static final int TYPE_RESULT = 0;
    /**
     * View type of the trailing loading row.
     */
    private static final int TYPE_LOADER = 1;

    private Activity mActivity;
    private List<SearchResult> searchResults;
    private RecyclerviewItemClickListener recyclerviewItemClickListener;
    /**
     * When true, there is one extra row at position searchResults.size().
     */
    private boolean isLoaderShown = false;

    /**
     * The list is kept by reference, so items the caller adds become visible after the caller
     * notifies this adapter.
     */
    public SearchResultsAdapter(Activity mActivity, List<SearchResult> searchResults, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        this.mActivity = mActivity;
        this.searchResults = searchResults;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The loader uses its own layout; every other view type gets a result row.
        if (viewType == TYPE_LOADER) {
            return new LoaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_loader, parent, false));
        }
        return new ResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loader holders skip this branch, since they show no data.
        if (holder instanceof ResultViewHolder) {
            ResultViewHolder resultViewHolder = (ResultViewHolder) holder;
            SearchResult searchResult = searchResults.get(position);
            resultViewHolder.title.setText(searchResult.getTitle());
            resultViewHolder.type.setText(searchResult.getType());
            // Glide is tied to the activity, so image loads follow its lifecycle.
            Glide.with(mActivity).load(searchResult.getImage()).into(resultViewHolder.image);
            // The type ("programs", "episodes" or "blog") tells the screen which detail page opens
            // for the url.
            holder.itemView.setOnClickListener(v -> recyclerviewItemClickListener.searchItemClick(position, searchResult.getType(), searchResult.getUrl()));
        }
    }

    @Override
    public int getItemCount() {
        // For example, 20 results with the loader shown give 21 rows, and without it 20.
        return isLoaderShown ? searchResults.size() + 1 : searchResults.size();
    }

    /**
     * The row after the last result is the loading row while it is shown.
     */
    @Override
    public int getItemViewType(int position) {
        // With 20 results, position 20 is the loader; without the loader, positions stop at 19, so
        // this never matches.
        return position == searchResults.size() ? TYPE_LOADER : TYPE_RESULT;
    }

    /**
     * The guard stops a second loading row from being inserted; the row goes in at index size,
     * after the last result.
     */
    public void addLoader() {
        if (!isLoaderShown) {
            isLoaderShown = true;
            notifyItemInserted(searchResults.size());
        }
    }

    /**
     * Must be called while the list still has its old size, because the removed index is read from
     * searchResults.size(); if the next page were added first, the wrong row would be reported as
     * removed.
     */
    public void removeLoader() {
        if (isLoaderShown) {
            isLoaderShown = false;
            notifyItemRemoved(searchResults.size());
        }
    }

    /**
     * Looks up its three views once, so binding only sets their content.
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView title;
        private TextView type;

        public ResultViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.search_result_image);
            title = itemView.findViewById(R.id.search_result_title);
            type = itemView.findViewById(R.id.search_result_type);
        }
    }

    /**
     * Only holds the inflated loading layout; nothing is bound to it.
     */
    public class LoaderViewHolder extends RecyclerView.ViewHolder {
        public LoaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
