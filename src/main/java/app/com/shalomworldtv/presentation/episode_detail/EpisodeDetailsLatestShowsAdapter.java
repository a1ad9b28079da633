/*
 * Shows a paged list of Episode rows, each with a thumbnail, a title and an "EP" label, through a
 * PagedListAdapter that diffs pages with EpisodeDetailsLatestShowsDiff. onCreateViewHolder
 * inflates a row and records its Context, and onBindViewHolder later passes that Context to Glide,
 * so binding relies on a holder having been created first. Binding position 0 notifies the
 * BindingStartedListener. Tapping a loaded row sends its position and URL to the
 * RecyclerviewItemClickListener.
 */
package app.com.shalomworldtv.presentation.episode_detail;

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

public class EpisodeDetailsLatestShowsAdapter extends PagedListAdapter<Episode, EpisodeDetailsLatestShowsAdapter.ViewHolder> {

    /**
     * Set from the most recently inflated row in onCreateViewHolder and read by the Glide calls in
     * onBindViewHolder; it stays null until the first holder is created.
     */
    Context context;

    private final BindingStartedListener bindingStartedListener;
    private RecyclerviewItemClickListener recyclerviewItemClickListener;

    /**
     * The diff callback goes straight to PagedListAdapter, which uses it to compare old and new
     * pages; the two listeners are kept for binding and clicks.
     */
    protected EpisodeDetailsLatestShowsAdapter(@NonNull DiffUtil.ItemCallback<Episode> diffCallback, BindingStartedListener listener, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        super(diffCallback);
        bindingStartedListener = listener;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shows_details_list, parent, false);
        context = view.getContext();

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // This runs each time the first row is bound again, for example after scrolling back to
        // the top, so the listener can be notified more than once.
        if (position == 0) {
            bindingStartedListener.onBindingStarted();
        }
        // getItem returns null for a placeholder row whose page has not loaded yet. Such a row
        // gets the app icon, and its text views are left as they are.
        final Episode showsDetailsLatestShows = getItem(position);

        if (showsDetailsLatestShows != null) {
            Glide.with(context).load(showsDetailsLatestShows.getImage()).into(holder.imageViewThumbnail);
            holder.textViewShowName.setText(showsDetailsLatestShows.getTitle());
            // Yields a label like "EP - 12 - Program"; a missing episode or program is left empty.
            holder.textViewShowEpisodeNumber.setText("EP - " + Objects.toString(showsDetailsLatestShows.getEpisode(), "")
                    .concat(" - ").concat(Objects.toString(showsDetailsLatestShows.getProgram(), "")));
        } else {
            Glide.with(context).load(R.drawable.app_icon).into(holder.imageViewThumbnail);
        }

        // OnItem Click
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on placeholder rows are ignored. The position is the one captured when the
                // row was bound, and an empty string is passed as the second argument.
                if (showsDetailsLatestShows != null) {
                    recyclerviewItemClickListener.searchItemClick(position, "", showsDetailsLatestShows.getUrl());
                }
            }
        });
    }

    /**
     * Holds the thumbnail, title and episode-label views of item_shows_details_list, looked up
     * once for each inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewThumbnail;
        TextView textViewShowName;
        TextView textViewShowEpisodeNumber;

        public ViewHolder(View view) {
            super(view);
            imageViewThumbnail = (ImageView) view.findViewById(R.id.image_shows_thumbnail);
            textViewShowName = (TextView) view.findViewById(R.id.text_shows_title);
            textViewShowEpisodeNumber = (TextView) view.findViewById(R.id.text_shows_episode_number);
        }
    }

    /**
     * Two episodes count as the same row when their ids are equal. The row counts as unchanged
     * only when Episode.equals also holds, which decides whether PagedListAdapter rebinds it.
     */
    static class EpisodeDetailsLatestShowsDiff extends DiffUtil.ItemCallback<Episode> {

        @Override
        public boolean areItemsTheSame(@NonNull Episode oldItem, @NonNull Episode newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Episode oldItem, @NonNull Episode newItem) {
            return oldItem.equals(newItem);
        }
    }
}
