/*
 * Turns a list of live video thumbnail records into RecyclerView tiles, sizing each tile from the
 * screen width and the first image's aspect ratio and loading that image with Glide. A click on a
 * tile passes its position and a region query to the supplied listener. The activity is used both
 * to measure the display and as the Glide context; without it, tiles keep their layout size and
 * get no image.
 */
package app.com.shalomworldtv.presentation.home;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.LiveVideoThumbData;
import app.com.shalomworldtv.data.LiveVideoThumbImage;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;

import com.bumptech.glide.Glide;

import java.util.List;

public class HomeLiveThumbAdapter extends RecyclerView.Adapter<HomeLiveThumbAdapter.MyViewHolder> {

    /**
     * The adapter reads the caller's list directly, so changes to it appear only after the usual
     * notify calls.
     */
    private List<LiveVideoThumbData> liveVideoThumbDataList;
    private RecyclerviewItemClickListener recyclerviewItemClickListener;
    /**
     * May be null; each sizing and image step checks it first.
     */
    private Activity mActivity;

    public HomeLiveThumbAdapter(List<LiveVideoThumbData> liveVideoThumbDataList,
                                RecyclerviewItemClickListener recyclerviewItemClickListener,
                                Activity mActivity) {
        this.liveVideoThumbDataList = liveVideoThumbDataList;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
        this.mActivity = mActivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_thumb_image_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The list must be non-null; it is only guarded against being empty.
        if (!liveVideoThumbDataList.isEmpty()) {
            // Only the last tile shows the trailing spacer. Both branches set visibility
            // explicitly, so a rebound holder never keeps a stale state.
            if(position==liveVideoThumbDataList.size()-1){
                holder.end_margin.setVisibility(View.VISIBLE);
            }else {
                holder.end_margin.setVisibility(View.GONE);
            }
            final LiveVideoThumbData liveVideoThumbData = liveVideoThumbDataList.get(position);
            if (liveVideoThumbData != null) {
                // A name is shown only for records that carry a non-empty region, and then only
                // when the name itself is non-empty.
                if (liveVideoThumbData.getRegion() != null && !liveVideoThumbData.getRegion().equals("")) {
                    holder.name.setTextColor(Color.parseColor("#FFFFFF"));
                    if (liveVideoThumbData.getName() != null && !liveVideoThumbData.getName().equals("")) {
                        // The first tile always gets an empty label, even if it has a name.
                        if (position == 0) {
                            holder.name.setText("");
                        } else {
                            holder.name.setText(liveVideoThumbData.getName());
                        }
                    }
                }
                if (mActivity != null) {
                    if (liveVideoThumbData.getImages() != null && liveVideoThumbData.getImages().size() > 0) {
                        LiveVideoThumbImage liveVideoThumbImage = liveVideoThumbData.getImages().get(0);
                        if (liveVideoThumbImage != null) {
                            // Returns 0 when no activity is available, which skips resizing and
                            // leaves the layout's own size.
                            int width = getSystemWidth();
                            if (width > 0) {
                                int imageHeight = liveVideoThumbImage.getHeight();
                                int imageWidth = liveVideoThumbImage.getWidth();
                                if (imageHeight > 0 && imageWidth > 0) {
                                    // Thumbnail takes 85% of the screen width, keeping the image's aspect ratio
                                    double thumbWidth = 0.85 * width;
                                    double widthFactor = thumbWidth / imageWidth;
                                    // The factor is always positive here because width and imageWidth
                                    // are both positive. The check only guards the cast below.
                                    if (widthFactor > 0.0) {
                                        ViewGroup.LayoutParams layoutParams = holder.parent_layout.getLayoutParams();
                                        layoutParams.width = (int) thumbWidth;
                                        // Example: a 1080 px wide screen gives thumbWidth 918. For
                                        // a 1280 by 720 image the factor is 918 / 1280 =
                                        // 0.7171875, and the height is 720 × 0.7171875 = 516.375,
                                        // truncated to 516.
                                        layoutParams.height = (int) (imageHeight * widthFactor);
                                    }
                                }
                            }

                            // The image is loaded even when its size is unknown; in that case the
                            // tile keeps its previous layout size.
                            Glide.with(mActivity).load(liveVideoThumbImage.getImage()).into(holder.thumb_image);
                        }
                    } else {
                        // A record with no images shows a plain background colour instead of a
                        // loaded picture.
                        holder.thumb_image.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.image_bg));
                    }
                }

                // The listener receives the bound position, an empty first argument and a query
                // string. A record with region "us" yields "region=us"; a null region yields
                // "region=null".
                holder.itemView.setOnClickListener(view ->
                        recyclerviewItemClickListener.searchItemClick(position, "",
                                "region=" + liveVideoThumbData.getRegion()));
                // Every bound tile shows the play icon and hides the pause icon.
                holder.play_icon.setVisibility(View.VISIBLE);
                holder.pause_icon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Same as size(); an empty list yields 0 either way.
        return liveVideoThumbDataList.isEmpty() ? 0 : liveVideoThumbDataList.size();
    }

    /**
     * Reads the current display width in pixels from the activity's window manager.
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

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type. RecyclerView therefore reuses a holder only for
        // the same position and inflates a separate holder for each distinct position.
        return position;
    }

    /**
     * Caches the tile's child views, which are looked up once when the layout is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView thumb_image;
        private View end_margin;
        private RelativeLayout parent_layout;
        private ImageView play_icon;
        private ImageView pause_icon;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            thumb_image = (ImageView) view.findViewById(R.id.thumb_image);
            end_margin = view.findViewById(R.id.end_margin);
            parent_layout = view.findViewById(R.id.parent_layout);
            play_icon = (ImageView) view.findViewById(R.id.play_icon);
            pause_icon = (ImageView) view.findViewById(R.id.pause_icon);
        }

    }

}
