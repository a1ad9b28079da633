/*
 * Shows episode rows in a RecyclerView. Each row is inflated from the episode item layout and
 * filled with the title, the air date and an image that Glide loads from the model's image URL. A
 * tap reports the row's position and episode URL to the listener given at construction. The
 * adapter reads the list it was given and never modifies it.
 */
package app.com.shalomworldtv.presentation.episodes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.EpisodeListModel;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class EpisodesListAdapter extends RecyclerView.Adapter<EpisodesListAdapter.ViewHolder> {
    /**
     * The empty list is replaced by the constructor argument. The adapter keeps the caller's list
     * and reads it directly, and a null argument would fail at the first size call.
     */
    List<EpisodeListModel> episodeListModelList = new ArrayList<>();
    Context context;
    RecyclerviewItemClickListener listener;

    public EpisodesListAdapter(Context context, List<EpisodeListModel> episodeListModelList, RecyclerviewItemClickListener listener) {
        this.episodeListModelList = episodeListModelList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.episode_single_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Title, date and image all come from the model at this position. Glide loads the image
        // asynchronously into the row's ImageView.
        holder.textViewHeading.setText(episodeListModelList.get(position).getTitle());
        holder.textViewDate.setText(episodeListModelList.get(position).getAiredAt());
        Glide
                .with(context)
                .load(episodeListModelList.get(position).getImage())
                .into(holder.imageViewHead);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second argument is always an empty string here, so only the position and the
                // episode URL carry data for this list.
                listener.searchItemClick(position,"", episodeListModelList.get(position).getUrl());

            }
        });
    }

    @Override
    public int getItemCount() {
        return episodeListModelList.size();
    }

    /**
     * Looks up the three child views once per inflated row, so binding does not search the view
     * hierarchy again.
     */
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
}
