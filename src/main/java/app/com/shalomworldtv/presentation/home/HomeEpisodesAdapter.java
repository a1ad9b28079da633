/*
 * Binds a list of Episode items to RecyclerView cells laid out by item_episodes. Each cell shows a
 * Glide-loaded thumbnail, the episode title, and a line joining the episode number and program. A
 * tap reports code 1 and the tapped episode to the listener. As in the shows adapter, only the
 * last cell shows the end margin view, and each position has its own view type. The adapter keeps
 * the list, listener and activity given at construction.
 */
package app.com.shalomworldtv.presentation.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.Episode;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Objects;

public class HomeEpisodesAdapter extends RecyclerView.Adapter<HomeEpisodesAdapter.MyViewHolder> {

    private Activity mActivity;
    /**
     * Must be non-null, because isEmpty is called on it before any null check.
     */
    private List<Episode> episodes;
    private RecyclerviewItemClickListener recyclerviewItemClickListener;

    // View Holder
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout parent_layout;
        private View end_margin;
        private ImageView thumb_image;
        /**
         * Title and the "Episode - number program" line, filled only when an activity is present.
         */
        private TextView episode_name, episode_number;

        public MyViewHolder(View itemView) {
            super(itemView);
            thumb_image = itemView.findViewById(R.id.thumb_image);
            end_margin = itemView.findViewById(R.id.end_margin);
            parent_layout = itemView.findViewById(R.id.parent_layout);
            episode_name = itemView.findViewById(R.id.text_episode_title);
            episode_number = itemView.findViewById(R.id.text_episode_number);
        }
    }

    public HomeEpisodesAdapter(List<Episode> episodes, RecyclerviewItemClickListener recyclerviewItemClickListener, Activity mActivity) {
        this.episodes = episodes;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
        this.mActivity = mActivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_episodes, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        if (!episodes.isEmpty()) {
            // With 3 episodes, only position 2 gets the visible end margin. The others are set to
            // GONE so reused holders do not keep it.
            if (position == episodes.size() - 1) {
                holder.end_margin.setVisibility(View.VISIBLE);
            } else {
                holder.end_margin.setVisibility(View.GONE);
            }

            // A null entry at this position gets no image, text or click listener.
            if (episodes != null && episodes.get(position) != null) {
                if (mActivity != null) {
                    if (episodes.get(position).getImage() != null) {
                        String episodeImageUrl = episodes.get(position).getImage();
                        if (episodeImageUrl != null) {
                            Glide.with(mActivity)
                                    .load(episodeImageUrl)
                                    .into(holder.thumb_image);
                        }
                    } else {
                        // Used when the episode has no image URL; Glide is not called in that
                        // case.
                        holder.thumb_image.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.image_bg));
                    }
                    // Title, image and number text all depend on mActivity being non-null.
                    holder.episode_name.setText(episodes.get(position).getTitle());
                    // Builds text like "Episode - 12 Name"; a missing episode or program is left
                    // empty.
                    holder.episode_number.setText("Episode - ".concat(Objects.toString(episodes.get(position).getEpisode(), "")).concat(" ").concat(Objects.toString(episodes.get(position).getProgram(), "")));
                }
                // Code 1 tells the listener the item is an Episode, while the shows adapter sends
                // 0. The position is captured at bind time.
                holder.itemView.setOnClickListener(v -> recyclerviewItemClickListener.itemClick(1, episodes.get(position)));
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives a count of 0.
        if (!episodes.isEmpty()) {
            return episodes.size();
        } else {
            return 0;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own type, so RecyclerView recycles a holder
        // only back into the same position.
        return position;
    }
}
