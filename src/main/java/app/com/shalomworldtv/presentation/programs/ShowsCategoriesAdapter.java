/*
 * Lists show categories as text items, coloring the item at selectedIndex with the accent color
 * and all others white. Tapping a different item stores its position and reports the position and
 * category to the click listener. It then rebinds every item so the highlight moves. Tapping the
 * current item does nothing.
 */
package app.com.shalomworldtv.presentation.programs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.ShowsCategories;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;

import java.util.List;

public class ShowsCategoriesAdapter extends RecyclerView.Adapter<ShowsCategoriesAdapter.MyViewHolder> {
    private List<ShowsCategories> showsCategories;
    private RecyclerviewItemClickListener recyclerviewItemClickListener;
    /**
     * Starts at 0, so the first category is highlighted before any tap.
     */
    int selectedIndex = 0;
    private Activity mActivity;

    public ShowsCategoriesAdapter(List<ShowsCategories> showsCategories, RecyclerviewItemClickListener recyclerviewItemClickListener, Activity mActivity) {
        this.showsCategories = showsCategories;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
        this.mActivity = mActivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shows_category, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.categories.setText(showsCategories.get(position).getTitle());
        if (position == selectedIndex) {
            holder.categories.setTextColor(mActivity.getResources().getColor(R.color.colorAccent));
        } else {
            holder.categories.setTextColor(mActivity.getResources().getColor(R.color.colorWhite));
        }
        holder.categories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time; notifyDataSetChanged rebinds all
                // rows, so every click listener is replaced after a change.
                if (position != selectedIndex) {
                    selectedIndex = position;
                    recyclerviewItemClickListener.itemClick(position, showsCategories.get(position));
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty one gives 0 items, the same as size() would.
        if (!showsCategories.isEmpty()) {
            return showsCategories.size();
        }
        return 0;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView never reuses a
     * holder from one position at another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView categories;

        public MyViewHolder(View itemView) {
            super(itemView);
            categories = itemView.findViewById(R.id.text_categories);
        }
    }
}
