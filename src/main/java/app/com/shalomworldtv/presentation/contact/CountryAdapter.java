/*
 * Lists Country items by name in a RecyclerView and reports a tapped item to the click listener
 * with tag 0, which lets the receiver tell countries from states, since the state adapter sends 1.
 * Each row inflates the shared country/state item layout and shows the name in its one TextView.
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

import com.vikktorn.picker.Country;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.MyViewHolder> {

    private List<Country> country;
    private RecyclerviewItemClickListener recyclerviewItemClickListener;
    private Activity mActivity;

    public CountryAdapter(List<Country> country, RecyclerviewItemClickListener recyclerviewItemClickListener, Activity mActivity) {
        this.country = country;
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
    public CountryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_country_state, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        if(country != null) {

            // The click handler captures this position and reads the list again at click time, so
            // it delivers whatever Country sits at that index when tapped.
            holder.textViewCountry.setText(country.get(position).getName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerviewItemClickListener.itemClick(0, country.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields 0 rows and nothing is bound. The list must be non-null here, since
        // isEmpty is called on it directly.
        if(!country.isEmpty()){
            return country.size();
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
