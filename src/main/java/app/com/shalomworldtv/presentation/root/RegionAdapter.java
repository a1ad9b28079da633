/*
 * Shows selectable regions, each row with a name and flag image from a RegionModel, and hands the
 * tapped model to a RegionSelectedListener. It keeps no selection state of its own; the listener
 * decides what a pick does. A null entry is left as the layout inflated it, with no click handler.
 */
package app.com.shalomworldtv.presentation.root;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.RegionModel;
import app.com.shalomworldtv.utilities.RegionSelectedListener;

import java.util.List;

public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.MyViewHolder> {
    private List<RegionModel> regionModels;
    private RegionSelectedListener regionSelectedListener;

    public RegionAdapter(List<RegionModel> regionModels, RegionSelectedListener regionSelectedListener) {
        this.regionModels = regionModels;
        this.regionSelectedListener = regionSelectedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.region_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (!regionModels.isEmpty()) {
            RegionModel regionModel = regionModels.get(position);
            if (regionModel != null) {
                holder.txt_region.setText(regionModel.getName());
                // getFlag must return a drawable resource id, as setImageResource expects.
                holder.img_flag.setImageResource(regionModel.getFlag());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The model captured at bind time is reported; it is not looked up again
                        // by position.
                        regionSelectedListener.regionSelected(regionModel);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty one gives 0 rows.
        if (!regionModels.isEmpty()) {
            return regionModels.size();
        }
        return 0;
    }

    /**
     * Each position gets its own view type, so holders are never reused across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_region;
        private ImageView img_flag;

        MyViewHolder(View itemView) {
            super(itemView);
            txt_region = itemView.findViewById(R.id.txt_region);
            img_flag = itemView.findViewById(R.id.img_flag);
        }
    }
}
