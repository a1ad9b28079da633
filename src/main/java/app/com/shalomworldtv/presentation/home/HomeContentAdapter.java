/*
 * Binds a list of Shows to grid cells of a RecyclerView. Each cell gets the show's image loaded by
 * Glide, or a plain background color when the show has no image URL. Tapping a cell reports code 0
 * and the tapped show to the listener passed in. The list, listener and activity are fixed at
 * construction. RecyclerView inflates cells through onCreateViewHolder and fills them through
 * onBindViewHolder.
 */
package app.com.shalomworldtv.presentation.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.Shows;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;

import com.bumptech.glide.Glide;

import java.util.List;

public class HomeContentAdapter extends RecyclerView.Adapter<HomeContentAdapter.MyViewHolder> {

    private Activity mActivity;
    /**
     * Read on every bind and count call; isEmpty is called on it directly, so it must be non-null.
     */
    private List<Shows> showsList;
    /**
     * Receives code 0 and the tapped Shows.
     */
    private RecyclerviewItemClickListener recyclerviewItemClickListener;

    // View Holder
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout parent_layout;
        private View end_margin;
        private ImageView thumb_image;

        public MyViewHolder(View itemView) {
            super(itemView);
            thumb_image = itemView.findViewById(R.id.thumb_image);
            end_margin = itemView.findViewById(R.id.end_margin);
            parent_layout = itemView.findViewById(R.id.parent_layout);
        }
    }

    public HomeContentAdapter(List<Shows> showsList, RecyclerviewItemClickListener recyclerviewItemClickListener, Activity mActivity) {
        this.showsList = showsList;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
        this.mActivity = mActivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing false leaves attaching the inflated cell to RecyclerView, which adds it itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid_image, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        if (!showsList.isEmpty()) {
            // Only the last cell shows the end margin. With 5 shows, position 4 is VISIBLE and
            // positions 0 to 3 are GONE. Setting both states matters because a holder can be bound
            // again.
            if (position == showsList.size() - 1) {
                holder.end_margin.setVisibility(View.VISIBLE);
            } else {
                holder.end_margin.setVisibility(View.GONE);
            }

            if (showsList != null) {
                // Without an activity, the image step is skipped but the click listener is still
                // set.
                if (mActivity != null) {
                    if (showsList.get(position).getImage() != null) {
                        String showsLogoUrl = showsList.get(position).getImage();
                        if (showsLogoUrl != null) {
                            Glide.with(mActivity)
                                    .load(showsLogoUrl)
                                    .into(holder.thumb_image);
                        }
                    } else {
                        // Without a URL, no load is started and only the placeholder color is
                        // applied.
                        holder.thumb_image.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.image_bg));
                    }
                }
                // The lambda captures this bind's position, so a tap reports the show at that
                // index.
                holder.itemView.setOnClickListener(v -> recyclerviewItemClickListener.itemClick(0, showsList.get(position)));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list, so no cells are created.
        if (!showsList.isEmpty()) {
            return showsList.size();
        } else {
            return 0;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type. RecyclerView reuses a holder only for an equal type,
        // so a holder returns only to the position it was made for.
        return position;
    }
}
