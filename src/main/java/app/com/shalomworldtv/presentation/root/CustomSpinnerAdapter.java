/*
 * Backs a region spinner from two parallel lists. The closed spinner shows a fixed layout with
 * nothing bound, while each drop-down row shows the name and flag found at the same index. The
 * count comes from the names list, so the flags list must be at least as long. Each call inflates
 * a new row and ignores convertView.
 */
package app.com.shalomworldtv.presentation.root;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.com.shalomworldtv.R;

import java.util.List;

public class CustomSpinnerAdapter extends BaseAdapter {
    private List<String> countries;
    private LayoutInflater inflater;
    /**
     * Drawable resource ids, matched to countries by index.
     */
    private List<Integer> countries_flag;

    CustomSpinnerAdapter(Context context, List<String> countries, List<Integer> countries_flag) {
        inflater = LayoutInflater.from(context);
        this.countries = countries;
        this.countries_flag = countries_flag;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    /**
     * Returns null for every position, so callers cannot look up an entry through the adapter;
     * getItemId likewise returns 0 for all.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.item_spinner_lay, null);
        return convertView;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.item_spinner_item_lay, null);
        TextView txt_region = convertView.findViewById(R.id.txt_region);
        ImageView img_flag = convertView.findViewById(R.id.img_flag);
        TextView txt_select = convertView.findViewById(R.id.txt_select);
        ImageView img_arrow = convertView.findViewById(R.id.image_arrow);

        // Hides the select label and arrow so a drop-down row shows only the flag and name.
        txt_select.setVisibility(View.GONE);
        img_arrow.setVisibility(View.GONE);
        txt_region.setText(countries.get(position));
        img_flag.setImageResource(countries_flag.get(position));
        return convertView;
    }
}
