/*
 * Shows a paged list of episodes as rows with a thumbnail, a title and an "EP - episode - program"
 * label, and turns a tap on a loaded row into a click callback with the episode's URL. Rows whose
 * item has not loaded yet get the app icon and blank text. Binding the first row notifies a
 * listener. A nested diff callback lets the paged list match items by id and compare their
 * contents.
 */
package app.com.shalomworldtv.presentation.program_inner;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.Episode;
import app.com.shalomworldtv.interfaces.BindingStartedListener;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;

import com.bumptech.glide.Glide;

import java.util.Objects;

public class ShowsDetailsRelatedShowsAdapter extends PagedListAdapter<Episode, ShowsDetailsRelatedShowsAdapter.ViewHolder> {

    /**
     * Taken from a freshly inflated row in onCreateViewHolder and used by Glide while binding;
     * RecyclerView creates a holder before binding it, so this is set before any bind runs.
     */
    Context context;

    private RecyclerviewItemClickListener recyclerviewItemClickListener;

    private final BindingStartedListener bindingStartedListener;

    protected ShowsDetailsRelatedShowsAdapter(@NonNull DiffUtil.ItemCallback<Episode> diffCallback,
                                              final BindingStartedListener bindingStartedListener,
                                              RecyclerviewItemClickListener recyclerviewItemClickListener) {
        super(diffCallback);
        this.bindingStartedListener = bindingStartedListener;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    @NonNull
    @Override
    public ShowsDetailsRelatedShowsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shows_details_list, parent, false);
        context = v.getContext();
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ShowsDetailsRelatedShowsAdapter.ViewHolder holder, final int position) {
        if (position == 0) {
            // Fires whenever row 0 is bound, which can happen more than once as that row is
            // rebound or scrolled back into view.
            bindingStartedListener.onBindingStarted();
        }
        // getItem returns null for a position whose page has not loaded yet, and it also prompts
        // the paged list to load around this position.
        final Episode showsDetailsRelatedShows = getItem(position);
        if (showsDetailsRelatedShows != null) {
            Glide.with(context).load(showsDetailsRelatedShows.getImage()
            ).into(holder.imageViewThumbnail);
            // The title fills the first text line; for an episode value 5 and a program value X,
            // the label below reads "EP - 5 - X".
            holder.textViewShowName.setText(showsDetailsRelatedShows.getTitle());
            // A missing episode or program value is left empty.
            holder.textViewShowEpisodeNumber.setText("EP - ".concat(Objects.toString(showsDetailsRelatedShows.getEpisode(), "")).concat(" - ")
                    .concat(Objects.toString(showsDetailsRelatedShows.getProgram(), "")));
        } else {
            // placeholder while the item is not loaded yet, without a recycled row's text
            holder.textViewShowName.setText("");
            holder.textViewShowEpisodeNumber.setText("");
            Glide.with(context).load(R.drawable.app_icon
            ).into(holder.imageViewThumbnail);
        }

        // The listener captures this bind's position and item, so a tap on a placeholder row does
        // nothing, and the reported position is the one from the row's last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                if (showsDetailsRelatedShows != null) {
                    // The second argument is always an empty string; only the position and the
                    // episode URL carry data.
                    recyclerviewItemClickListener.searchItemClick(position,"",showsDetailsRelatedShows.getUrl());
                }
            }
        });
    }

    @Override
    public void onCurrentListChanged(@Nullable PagedList<Episode> pagedList) {
        super.onCurrentListChanged(pagedList);

        // Logs the new list size, or 0 when the list is replaced by null.
        Log.v("relatedEpisodesSho", "list notified in adapter " + (pagedList != null ? pagedList.size() : "0"));
    }

    static class ShowsDetailsRelatedShowsDiff extends DiffUtil.ItemCallback<Episode> {
        @Override
        public boolean areItemsTheSame(Episode oldItem, Episode newItem) {
            // Items count as the same when their ids are equal, so an updated episode keeps its
            // row.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Episode oldItem, @NonNull Episode newItem) {
            // Content equality is whatever Episode.equals defines; a difference makes the row
            // rebind.
            return oldItem.equals(newItem);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewThumbnail;
        TextView textViewShowName, textViewShowEpisodeNumber;

        public ViewHolder(@NonNull View v) {
            super(v);
            imageViewThumbnail = v.findViewById(R.id.image_shows_thumbnail);
            textViewShowName = v.findViewById(R.id.text_shows_title);
            textViewShowEpisodeNumber = v.findViewById(R.id.text_shows_episode_number);
        }
    }
}
