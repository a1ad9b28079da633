/*
 * Shows a paged list of episodes as rows with a thumbnail, a title and an episode line. A tap on a
 * row calls the click listener with that episode's URL. Rows are matched by episode id and
 * compared for content with equals. Each bind of position 0 notifies a listener, so it fires again
 * on every rebind of the first row, not just once. A null item gets the app icon and no click
 * action.
 */
package app.com.shalomworldtv.presentation.program_inner;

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
import app.com.shalomworldtv.data.Episode;
import app.com.shalomworldtv.interfaces.BindingStartedListener;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;

import com.bumptech.glide.Glide;

import java.util.Objects;

public class ShowsDetailsLatestShowsAdapter extends PagedListAdapter<Episode, ShowsDetailsLatestShowsAdapter.ViewHolder> {

    private final BindingStartedListener bindingStartedListener;
    Context context;
    private RecyclerviewItemClickListener recyclerviewItemClickListener;

    /**
     * Both listeners must be non-null. onBindViewHolder calls the binding listener without a
     * check, and a tap on a loaded row calls the click listener.
     */
    protected ShowsDetailsLatestShowsAdapter(@NonNull DiffUtil.ItemCallback<Episode> diffCallback, BindingStartedListener bindingStartedListener, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        super(diffCallback);
        this.bindingStartedListener = bindingStartedListener;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    @NonNull
    @Override
    public ShowsDetailsLatestShowsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shows_details_list, parent, false);

        // Stored for Glide in onBindViewHolder. RecyclerView creates a holder before binding it,
        // so this is set before first use.
        context = view.getContext();
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ShowsDetailsLatestShowsAdapter.ViewHolder holder, int position) {

        // Fires on every bind of position 0, including rebinds after scrolling back to the top or
        // after a list update.
        if (position == 0) bindingStartedListener.onBindingStarted();

        // For PagedListAdapter, getItem also tells the paged list which position is in view, which
        // can trigger loading of nearby pages.
        final Episode showsDetailsLatestShows = getItem(position);


        if (null != showsDetailsLatestShows) {

            Glide.with(context)
                    .load(showsDetailsLatestShows.getImage())
                    .into(holder.imageViewThumbnail);

            holder.textViewShowName.setText(showsDetailsLatestShows.getTitle());

            // Builds text such as "EP - 12 - Show" from the episode and program strings; a
            // missing one is left empty.
            holder.textViewShowEpisodeNumber.setText("EP - ".concat(Objects.toString(showsDetailsLatestShows.getEpisode(), "")).concat(" - ").concat(Objects.toString(showsDetailsLatestShows.getProgram(), "")));


        } else {
            Glide.with(context)
                    .load(R.drawable.app_icon)
                    .into(holder.imageViewThumbnail);
        }


        // The lambda captures the item and position from this bind and passes an empty string as
        // the middle argument.
        holder.itemView.setOnClickListener(v -> {
            if (null != showsDetailsLatestShows) {
                recyclerviewItemClickListener.searchItemClick(position, "", showsDetailsLatestShows.getUrl());
            }
        });


    }


    /**
     * Row identity is the episode id, and content equality is Episode.equals. A changed episode
     * with the same id is therefore rebound in place rather than treated as a new row.
     */
    static class ShowsDetailsLatestShowsDiff extends DiffUtil.ItemCallback<Episode> {
        @Override
        public boolean areItemsTheSame(@NonNull Episode oldItem, @NonNull Episode newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Episode oldItem, @NonNull Episode newItem) {
            return oldItem.equals(newItem);
        }
    }

    /**
     * Finds its three views once per holder, so binding does not search the row again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageViewThumbnail;
        TextView textViewShowName, textViewShowEpisodeNumber;

        public ViewHolder(View itemView) {
            super(itemView);

            imageViewThumbnail = itemView.findViewById(R.id.image_shows_thumbnail);
            textViewShowName = itemView.findViewById(R.id.text_shows_title);
            textViewShowEpisodeNumber = itemView.findViewById(R.id.text_shows_episode_number);
        }
    }

}
