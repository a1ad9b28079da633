/*
 * Binds live-stream thumbnails into a RecyclerView, one row per LiveVideoThumbData, and tracks
 * which region is selected and whether playback is running. Each bind styles the row's name
 * against mSelectedRegion, sizes the thumbnail to the screen width, loads it with Glide and shows
 * either a play or a pause icon. A click on a row of another region reports it through the item
 * click listener, makes that region the selected one and redraws every row. play() and pause()
 * flip the playback flag and redraw as well, so the icon on the selected row follows the player.
 */
package app.com.shalomworldtv.presentation.live;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.LiveVideoThumbData;
import app.com.shalomworldtv.data.LiveVideoThumbImage;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Objects;

public class LiveThumbImageRecyclerviewAdapter extends RecyclerView.Adapter<LiveThumbImageRecyclerviewAdapter.MyViewHolder> {
    /**
     * Backing list, held by reference; the row count and the row order come straight from it.
     */
    private List<LiveVideoThumbData> liveVideoThumbDataList;
    private RecyclerviewItemClickListener recyclerviewItemClickListener;
    private Activity mActivity;
    /**
     * Region of the row treated as current. It starts as the constructor argument and changes when
     * a row of another region is clicked. It is compared with each row's region by equals.
     */
    private String mSelectedRegion;
    /**
     * Playback flag, read only for the row whose region matches mSelectedRegion; every other row
     * always shows the play icon.
     */
    private boolean isPlaying = false;

    LiveThumbImageRecyclerviewAdapter(Activity context, List<LiveVideoThumbData> liveVideoThumbDataList,
                                              String selectedRegion, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        this.liveVideoThumbDataList = liveVideoThumbDataList;
        this.mSelectedRegion = selectedRegion;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
        this.mActivity = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.live_thumb_image_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        if (!liveVideoThumbDataList.isEmpty()) {

            // Only the last row shows the trailing spacer view, so the list ends with a margin
            // after its final item.
            if (position == (liveVideoThumbDataList.size() - 1)) {
                holder.end_margin.setVisibility(View.VISIBLE);
            } else {
                holder.end_margin.setVisibility(View.GONE);
            }

            final LiveVideoThumbData liveVideoThumbData = liveVideoThumbDataList.get(position);

            if (liveVideoThumbData != null) {
                // Rows with a region get the selection styling below; rows without a region just
                // show their name.
                if (liveVideoThumbData.getRegion() != null && !liveVideoThumbData.getRegion().equals("")) {
                    // The selected row is tinted with the highlight colour. At position 0 its text
                    // is only "(Now Playing)", without the name; at other positions the name gets
                    // that suffix.
                    if (liveVideoThumbData.getRegion().equals(mSelectedRegion)) {
                        holder.name.setTextColor(Color.parseColor("#feb604"));
                        if (liveVideoThumbData.getName() != null && !liveVideoThumbData.getName().equals("")) {
                            if (position == 0) {
                                holder.name.setText("(Now Playing)");
                            } else {
                                holder.name.setText(liveVideoThumbData.getName() + " ( Now Playing)");
                            }

                        }
                    } else {
                        holder.name.setTextColor(Color.parseColor("#FFFFFF"));
                        if (liveVideoThumbData.getName() != null && !liveVideoThumbData.getName().equals("")) {
                            // While position 0 has a region it never shows its own name: it reads
                            // "(Now Playing)" when selected and is blank otherwise.
                            if (position == 0) {
                                holder.name.setText("");
                            } else {
                                holder.name.setText(liveVideoThumbData.getName());
                            }
                        }
                    }
                } else {
                    if (liveVideoThumbData.getName() != null && !liveVideoThumbData.getName().equals("")) {
                        holder.name.setText(liveVideoThumbData.getName());
                    }
                }

                if (mActivity != null) {
                    if (liveVideoThumbData.getImages() != null && liveVideoThumbData.getImages().size() > 0) {
                        // Only the first entry of the image list is used, both for sizing and for
                        // loading.
                        LiveVideoThumbImage videoThumbImage = liveVideoThumbData.getImages().get(0);
                        if (videoThumbImage != null) {
                            // Sizing runs only when the screen width and both image dimensions are
                            // positive. A 0 from getSystemWidth or a missing size leaves the
                            // layout's own dimensions, and the image still loads.
                            int phoneWidth = getSystemWidth();
                            if (phoneWidth > 0) {
                                int imageHeight = videoThumbImage.getHeight();
                                int imageWidth = videoThumbImage.getWidth();
                                if (imageHeight > 0 && imageWidth > 0) {
                                    // The row takes 85% of the screen width and keeps the image's
                                    // aspect ratio. Example: on a 1080 px screen with a 640x360
                                    // image, the width is 918, the factor is 918/640 = 1.434375,
                                    // and the height is 360 x 1.434375 = 516.375, cut to 516 by
                                    // the int cast.
                                    double widthPercentage = phoneWidth * 0.85; // 85% of the screen width
                                    double widthFactor = widthPercentage / imageWidth;
                                    if (widthFactor > 0) {
                                        ViewGroup.LayoutParams layoutParams = holder.parent_layout.getLayoutParams();
                                        layoutParams.width = (int) widthPercentage;
                                        layoutParams.height = (int) (imageHeight * widthFactor);
                                    }
                                }
                            }
                            Glide.with(mActivity).load(videoThumbImage.getImage()).into(holder.thumb_image);
                        }
                    } else {
                        // With no images, a background colour fills the thumbnail and nothing is
                        // loaded through Glide.
                        holder.thumb_image.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.image_bg));
                    }
                }


                holder.itemView.setOnClickListener(v -> {
                    // An item without a region, which the name styling above allows, is never
                    // switched to.
                    if (liveVideoThumbData.getRegion() != null && !liveVideoThumbData.getRegion().equals(mSelectedRegion)) {
                        recyclerviewItemClickListener.itemClick(position, liveVideoThumbData.getRegion());

                        // mSelectedRegion is updated before notifyDataSetChanged, so the rebind
                        // moves the highlight and the play/pause state to the clicked row.
                        mSelectedRegion = liveVideoThumbData.getRegion();
                        notifyDataSetChanged();
                    } else {
                        // Clicking the row that is already selected goes to searchItemClick with
                        // empty strings instead of switching region.
                        recyclerviewItemClickListener.searchItemClick(position, "", "");
                    }
                });

                // Objects.equals treats two nulls as equal, so a row with no region counts as
                // selected here when mSelectedRegion is null too.
                if (Objects.equals(liveVideoThumbData.getRegion(), mSelectedRegion)) {
                    if (isPlaying) {
                        holder.pause_icon.setVisibility(View.VISIBLE);
                        holder.play_icon.setVisibility(View.INVISIBLE);
                    } else {
                        holder.pause_icon.setVisibility(View.INVISIBLE);
                        holder.play_icon.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.pause_icon.setVisibility(View.INVISIBLE);
                    holder.play_icon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Marks playback as running and rebinds every row, so the selected row switches to the pause
     * icon.
     */
    public void play() {
        this.isPlaying = true;
        notifyDataSetChanged();
    }

    /**
     * Marks playback as stopped; after the rebind every row shows the play icon.
     */
    public void pause() {
        this.isPlaying = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (!liveVideoThumbDataList.isEmpty()) {
            return liveVideoThumbDataList.size();
        } else {
            return 0;
        }
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only at the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView thumb_image;
        private View end_margin;
        private RelativeLayout parent_layout;
        private ImageView play_icon;
        private ImageView pause_icon;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            thumb_image = itemView.findViewById(R.id.thumb_image);
            end_margin = itemView.findViewById(R.id.end_margin);
            parent_layout = itemView.findViewById(R.id.parent_layout);
            play_icon = itemView.findViewById(R.id.play_icon);
            pause_icon = itemView.findViewById(R.id.pause_icon);
        }
    }

    /**
     * Gives the default display's width in pixels, or 0 when there is no activity;
     * onBindViewHolder skips sizing when it gets 0.
     */
    int getSystemWidth() {
        int width = 0;
        if (mActivity != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            width = displayMetrics.widthPixels;
        }
        return width;
    }
}
