/*
 * Lists menu entries whose selection lives in the MenuResult objects themselves: a selected entry
 * is drawn in the highlight color, the others in white. Tapping an unselected entry clears every
 * entry's flag and selects the tapped one. It then rebinds all rows and passes the position and
 * the entry's slug to the listener. For 2000 ms after such a tap, isClickable blocks further taps
 * on any row. clearSelection deselects everything from outside.
 */
package app.com.shalomworldtv.presentation.root;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.MenuResult;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MyViewHolder> {
    private List<MenuResult> menuResults;
    private RecyclerviewItemClickListener recyclerviewItemClickListener;
    private Activity mActivity;
    /**
     * Shared by all rows, so the lock after a selection covers the whole menu and not just the
     * tapped row.
     */
    private boolean isClickable = true;

    MenuAdapter(Activity mActivity, List<MenuResult> menuResults, RecyclerviewItemClickListener listener) {
        this.mActivity = mActivity;
        this.menuResults = menuResults;
        this.recyclerviewItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (!menuResults.isEmpty()) {
            MenuResult menuResult = menuResults.get(position);
            if (menuResult != null) {
                if (menuResult.isSelected()) {
                    holder.txt_menu.setTextColor(Color.parseColor("#F2ECA901"));
                } else {
                    holder.txt_menu.setTextColor(Color.parseColor("#ffffff"));
                }
                // A null or empty title leaves the text the view already had.
                if (menuResult.getTitle() != null && !menuResult.getTitle().equals(""))
                    holder.txt_menu.setText(menuResult.getTitle());
                holder.itemView.setOnClickListener(view -> {
                    if (isClickable) {
                        if (!menuResult.isSelected()) {
                            isClickable = false;
                            // Handler() attaches to the looper of the thread running the click,
                            // which is the main thread, and restores taps after 2 seconds.
                            new Handler().postDelayed(() -> isClickable = true, 2000);
                            for (MenuResult childMenuResult : menuResults) {
                                childMenuResult.setSelected(false);
                            }
                            menuResult.setSelected(true);
                            // Flags are updated and a refresh requested before the listener is
                            // told, so its reaction sees the new selection state in menuResults.
                            notifyDataSetChanged();
                            recyclerviewItemClickListener.itemClick(position, menuResult.getSlug());
                        }
                    }
                });
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearSelection() {
        // A null or empty list skips the refresh entirely.
        if (menuResults != null && menuResults.size() > 0) {
            for (MenuResult menuResult : menuResults) {
                menuResult.setSelected(false);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (!menuResults.isEmpty()) {
            return menuResults.size();
        }
        return 0;
    }

    /**
     * Using the position as the view type keeps each holder tied to one row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_menu;

        MyViewHolder(View itemView) {
            super(itemView);
            txt_menu = itemView.findViewById(R.id.txt_menu);
        }
    }
}
