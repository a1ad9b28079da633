/*
 * Lists a show's seasons as a drop-down, and each entry carries its own selected flag in the data.
 * Binding reads that flag to pick the text size and colour. A click on an unselected entry
 * rewrites the flags across the whole list, tells the click listener which season was chosen and
 * redraws every row.
 */
package app.com.shalomworldtv.presentation.program_inner;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.ShowsDetailsSeasonlist;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;

import java.util.List;

public class DropDownAdapter extends RecyclerView.Adapter<DropDownAdapter.MyViewHolder> {

    /**
     * Season entries, held by reference; selection lives in each entry through isSelected and
     * setSelected, not in the adapter.
     */
    private List<ShowsDetailsSeasonlist> showsDetailsSeasonlists;
    private Activity mActivity;
    private RecyclerviewItemClickListener recyclerviewItemClickListener;

    public DropDownAdapter(List<ShowsDetailsSeasonlist> showsDetailsSeasonlists, RecyclerviewItemClickListener recyclerviewItemClickListener, Activity mActivity) {
        this.showsDetailsSeasonlists = showsDetailsSeasonlists;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
        this.mActivity = mActivity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_shows_drop_down, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.textViewDropDownList.setTextSize(12);
        holder.textViewDropDownList.setText(showsDetailsSeasonlists.get(position).getName());

        // Selected entries show at size 18 in the accent colour and the others at size 14 in
        // white; the size 12 set just above is always replaced by one of these.
        if (showsDetailsSeasonlists.get(position).isSelected()) {
            holder.textViewDropDownList.setTextSize(18);
            holder.textViewDropDownList.setTextColor(mActivity.getResources().getColor(R.color.colorAccent));
        } else {
            holder.textViewDropDownList.setTextSize(14);
            holder.textViewDropDownList.setTextColor(mActivity.getResources().getColor(R.color.colorWhite));
        }


        holder.itemView.setOnClickListener(v -> {
            // Clicking the entry that is already selected does nothing, so the listener hears only
            // about changes.
            if (!showsDetailsSeasonlists.get(position).isSelected()) {
                for (ShowsDetailsSeasonlist showsDetailsSeasonlist : showsDetailsSeasonlists) {
                    // Selection matches by id, not by object. Every entry that shares the clicked
                    // entry's id becomes selected, and all the others are cleared.
                    if (showsDetailsSeasonlist.getId().equals(showsDetailsSeasonlists.get(position).getId())) {
                        showsDetailsSeasonlist.setSelected(true);
                    } else {
                        showsDetailsSeasonlist.setSelected(false);
                    }
                }
                // The listener gets the season object itself after the flags are updated;
                // notifyDataSetChanged then restyles every row.
                recyclerviewItemClickListener.itemClick(position, showsDetailsSeasonlists.get(position));
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        if (!showsDetailsSeasonlists.isEmpty()) {
            return showsDetailsSeasonlists.size();
        } else {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewDropDownList;

        public MyViewHolder(View itemView) {
            super(itemView);
            textViewDropDownList = itemView.findViewById(R.id.text_categories);
        }
    }

    /**
     * Each position gets its own view type, so a holder is reused only at its own position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
