/*
 * Shows ResolutionListModel entries as height labels and colours the selected ones differently
 * from the rest. A tap on an unselected row selects it, clears the selection flag on every other
 * entry, tells the listener, and redraws the list. After any such tap only that row is selected.
 */
package app.com.shalomworldtv.presentation.episode_detail;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.ResolutionListModel;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ResolutionListAdapter extends RecyclerView.Adapter<ResolutionListAdapter.ViewHolder> {

    /**
     * The constructor replaces this initial list with the caller's own list. Selection flags
     * changed here are therefore seen by the caller.
     */
    List<ResolutionListModel> resolutionListModelList = new ArrayList<>();
    RecyclerviewItemClickListener listener;

    public ResolutionListAdapter(List<ResolutionListModel> resolutionListModelList, RecyclerviewItemClickListener listener) {
        this.resolutionListModelList = resolutionListModelList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_resolution_single_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ResolutionListModel model = resolutionListModelList.get(position);

        // The height is shown as text by String.valueOf.
        holder.textViewResolution.setText(String.valueOf(model.getHeight()));
        // Text and background colours are set in both branches, so a recycled row never keeps the
        // colours of its earlier item.
        if (model.isSelected()) {
            holder.textViewResolution.setTextColor(Color.parseColor("#000000"));
            holder.textViewResolution.setBackgroundColor(Color.parseColor("#feb604"));
        } else {
            holder.textViewResolution.setTextColor(Color.parseColor("#FFFFFF"));
            holder.textViewResolution.setBackgroundColor(Color.parseColor("#66000000"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap on the row that is already selected does nothing. Other items are compared
                // by reference, so only the tapped model stays selected.
                if (!model.isSelected()) {
                    model.setSelected(true);
                    for (ResolutionListModel item : resolutionListModelList) {
                        if (item != model) {
                            item.setSelected(false);
                        }
                    }

                    listener.itemClick(position, resolutionListModelList.get(position));
                    // The whole list is redrawn so that the previously selected row loses its
                    // highlight.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return resolutionListModelList.size();
    }

    /**
     * Holds the single TextView of recyclerview_resolution_single_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewResolution;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewResolution = (TextView) itemView.findViewById(R.id.text_view_resolution);
        }
    }
}
