package app.com.shalomworldtv.presentation.programs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.CategoryShowsDataModel;
import app.com.shalomworldtv.interfaces.BindingStartedListener;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;

import com.bumptech.glide.Glide;

/**
 * Paged grid of the shows of one category, bound from the item_grid_image layout.
 */
public class CategoryShowsAdapter extends PagedListAdapter<CategoryShowsDataModel, CategoryShowsAdapter.ViewHolder> {

    /**
     * Taken from each inflated item view and used by Glide when binding.
     */
    Context context;

    private final BindingStartedListener bindingStartedListener;
    private RecyclerviewItemClickListener recyclerviewItemClickListener;

    protected CategoryShowsAdapter(@NonNull DiffUtil.ItemCallback<CategoryShowsDataModel> diffCallback, BindingStartedListener listener, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        super(diffCallback);
        bindingStartedListener = listener;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image, parent, false);
        context = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Position 0 is bound first when a new list is shown, so this marks the end of a load.
        if (position == 0) {
            bindingStartedListener.onBindingStarted();
        }
        // The end margin belongs to the horizontal home rows; the grid has none.
        holder.endMargin.setVisibility(View.GONE);
        final CategoryShowsDataModel show = getItem(position);

        // A null item is a placeholder for a page not loaded yet; it shows the app icon and is not
        // clickable.
        if (show != null) {
            Glide.with(context).load(show.getImage()).into(holder.thumbImage);
        } else {
            Glide.with(context).load(R.drawable.app_icon).into(holder.thumbImage);
        }

        // A new listener replaces the old one on every bind, so a recycled view always opens its
        // current show.
        holder.itemView.setOnClickListener(v -> {
            if (show != null) {
                // The third argument is the show's url, which opens the show detail screen.
                recyclerviewItemClickListener.searchItemClick(position, "", show.getUrl());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbImage;
        View endMargin;

        /**
         * end_margin must exist in item_grid_image, because binding always hides it.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            thumbImage = itemView.findViewById(R.id.thumb_image);
            endMargin = itemView.findViewById(R.id.end_margin);
        }
    }

    /**
     * Items match by id; contents match by CategoryShowsDataModel.equals.
     */
    static class CategoryShowsDiff extends DiffUtil.ItemCallback<CategoryShowsDataModel> {

        @Override
        public boolean areItemsTheSame(@NonNull CategoryShowsDataModel oldItem, @NonNull CategoryShowsDataModel newItem) {
            // Ids must be non-null; a null old id throws here.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull CategoryShowsDataModel oldItem, @NonNull CategoryShowsDataModel newItem) {
            return oldItem.equals(newItem);
        }
    }
}
