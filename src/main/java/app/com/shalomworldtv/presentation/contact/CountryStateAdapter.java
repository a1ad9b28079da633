/*
 * Lists State items by name in a RecyclerView and reports a tapped item to the click listener with
 * tag 1, which lets the receiver tell states from countries, since the country adapter sends 0.
 * Each row inflates the same item layout as the country list and shows the state name in its one
 * TextView.
 */
package app.com.shalomworldtv.presentation.contact;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;

import com.vikktorn.picker.State;

import java.util.List;

public class CountryStateAdapter extends RecyclerView.Adapter<CountryStateAdapter.MyViewHolder> {

    private List<State> states;
    private RecyclerviewItemClickListener recyclerviewItemClickListener;
    private Activity mActivity;

    public CountryStateAdapter(List<State> states, RecyclerviewItemClickListener recyclerviewItemClickListener, Activity mActivity) {
        this.states = states;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
        this.mActivity = mActivity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewCountry;

        public MyViewHolder(View itemView) {
            super(itemView);
            textViewCountry = itemView.findViewById(R.id.text_country_state);
        }
    }

    @NonNull
    @Override
    public CountryStateAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_country_state, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        if(states != null) {

            // The click handler captures this position and reads the list again at click time, so
            // it delivers whatever State sits at that index when tapped.
            holder.textViewCountry.setText(states.get(position).getStateName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerviewItemClickListener.itemClick(1, states.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields 0 rows and nothing is bound. The list must be non-null here, since
        // isEmpty is called on it directly.
        if(!states.isEmpty()){
            return states.size();
        }else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so a holder is reused only for the same
        // position, and onCreateViewHolder runs once for each new position shown.
        return position;
    }
}
