package app.com.shalomworldtv.presentation.episodes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.ShowsCategories;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;

import java.util.List;

/**
 * Horizontal strip of episode categories; the entry at selectedIndex, first one at start, is drawn
 * highlighted. The list is used as passed, so the caller fills it in place and notifies.
 */
public class EpisodeHeadingListAdapter extends RecyclerView.Adapter<EpisodeHeadingListAdapter.ViewHolder> {
    private Context context;
    private List<ShowsCategories> episodeCategories;
    private RecyclerviewItemClickListener listener;
    /**
     * Package-visible, so other code in this package can set the highlight directly. 0 highlights
     * the first category.
     */
    int selectedIndex = 0;

    public EpisodeHeadingListAdapter(Context context, List<ShowsCategories> episodeCategories, RecyclerviewItemClickListener listener) {
        this.context = context;
        this.episodeCategories = episodeCategories;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shows_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list is read live at bind time, so it must be filled in place before notifying.
        holder.heading.setText(episodeCategories.get(position).getTitle());
        // Both branches set the colour because recycled holders keep their old one.
        if (position == selectedIndex) {
            holder.heading.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            holder.heading.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        }
        holder.heading.setOnClickListener(v -> {
            // Tapping the selected category again does nothing.
            if (position != selectedIndex) {
                selectedIndex = position;
                // The listener hears the new selection before the strip redraws.
                listener.itemClick(position, episodeCategories.get(position));
                // A full refresh redraws both the old and the new highlighted rows.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return episodeCategories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView heading;

        public ViewHolder(View itemView) {
            super(itemView);
            heading = itemView.findViewById(R.id.text_categories);
        }
    }
}
