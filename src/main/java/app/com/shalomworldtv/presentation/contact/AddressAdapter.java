/*
 * Binds a list of AddressModel entries into RecyclerView rows, each row inflated from
 * item_contact_address. The holder looks up the four text views once per row view. Binding then
 * fills location and address as compact-mode HTML, and phone and email as plain text after fixed
 * labels. A null or empty list yields zero rows, so binding is never reached without data.
 */
package app.com.shalomworldtv.presentation.contact;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.AddressModel;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyViewHolder> {

    private List<AddressModel> addressModelList;
    private Activity mActivity;

    public AddressAdapter(List<AddressModel> addressModelList, Activity mActivity) {
        this.addressModelList = addressModelList;
        this.mActivity = mActivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_address, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (addressModelList != null) {
            // Html.fromHtml with a flags argument needs API level 24 or later.
            holder.textViewCountry.setText(Html.fromHtml(addressModelList.get(position).getLocation(), Html.FROM_HTML_MODE_COMPACT));
            holder.textViewAddress.setText(Html.fromHtml(addressModelList.get(position).getAddress(), Html.FROM_HTML_MODE_COMPACT));
            holder.textViewNumber.setText("Tel : ".concat(addressModelList.get(position).getPhone()));
            holder.textViewEmail.setText("Email : ".concat(addressModelList.get(position).getEmail()));
        }
    }

    @Override
    public int getItemCount() {
        if (addressModelList != null && !addressModelList.isEmpty()) {
            return addressModelList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a recycled holder is only
        // reused for the same position and onCreateViewHolder runs for each new position.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewCountry, textViewAddress, textViewNumber, textViewEmail;

        public MyViewHolder(View view) {
            super(view);
            textViewCountry = view.findViewById(R.id.text_county_name);
            textViewAddress = view.findViewById(R.id.text_address);
            textViewNumber = view.findViewById(R.id.text_number);
            textViewEmail = view.findViewById(R.id.text_email);
        }
    }

}
