/*
 * Receives PagedLists of EpisodeListModel, and PagedListAdapter diffs successive lists with
 * EpisodeListDiff. Each row shows the image, title and air date, or the app icon while the item is
 * null. A tap on a loaded row passes its position, title and url to the click listener. Binding
 * position 0 also notifies the BindingStartedListener.
 */
package app.com.shalomworldtv.presentation.episodes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.EpisodeListModel;
import app.com.shalomworldtv.interfaces.BindingStartedListener;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;

import com.bumptech.glide.Glide;

/**
 * Paged list of the episode tab, bound from the episode_single_item layout.
 */
public class EpisodeListsAdapter extends PagedListAdapter<EpisodeListModel, EpisodeListsAdapter.ViewHolder> {

    /**
     * Refreshed from each newly inflated row and used by Glide when binding.
     */
    Context context;

    private final BindingStartedListener bindingStartedListener;
    private RecyclerviewItemClickListener recyclerviewItemClickListener;

    /**
     * Protected, so the adapter is created from within this package with a diff callback supplied
     * by the caller.
     */
    protected EpisodeListsAdapter(@NonNull DiffUtil.ItemCallback<EpisodeListModel> diffCallback, BindingStartedListener listener, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        super(diffCallback);
        bindingStartedListener = listener;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.episode_single_item, parent, false);
        context = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Position 0 is bound first when a new list is shown, so this marks the end of a load.
        if (position == 0) {
            bindingStartedListener.onBindingStarted();
        }
        // Besides returning the item, getItem tells the paged list this position was reached,
        // which is what triggers loading of the next page near the end.
        final EpisodeListModel episode = getItem(position);

        if (episode != null) {
            Glide.with(context).load(episode.getImage()).into(holder.imageViewHead);
            holder.textViewHeading.setText(episode.getTitle());
            holder.textViewDate.setText(episode.getAiredAt());
        } else {
            // For a null item only the image is set; the text views keep whatever they held
            // before.
            Glide.with(context).load(R.drawable.app_icon).into(holder.imageViewHead);
        }

        // A new listener is attached on every bind and captures this bind's position and item;
        // tapping a null item does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (episode != null) {
                // The third argument is the episode url the detail screen opens.
                recyclerviewItemClickListener.searchItemClick(position, episode.getTitle(), episode.getUrl());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewHead;
        TextView textViewHeading;
        TextView textViewDate;

        public ViewHolder(View itemView) {
            super(itemView);
            imageViewHead = itemView.findViewById(R.id.image_view_main);
            textViewHeading = itemView.findViewById(R.id.text_view_episode_heading);
            textViewDate = itemView.findViewById(R.id.text_view_episode_date);
        }
    }

    /**
     * Items match by id; contents match by EpisodeListModel.equals, so a changed field rebinds.
     */
    static class EpisodeListDiff extends DiffUtil.ItemCallback<EpisodeListModel> {

        @Override
        public boolean areItemsTheSame(@NonNull EpisodeListModel oldItem, @NonNull EpisodeListModel newItem) {
            // Ids are compared with equals, so getId must return a non-null value for the old
            // item.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull EpisodeListModel oldItem, @NonNull EpisodeListModel newItem) {
            return oldItem.equals(newItem);
        }
    }
}
