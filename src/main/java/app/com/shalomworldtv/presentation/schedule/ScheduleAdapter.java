/*
 * Renders one day's programs as rows showing a title, a description and a time range. For the
 * current day it marks the first row as the program now on air. The list and the current-day flag
 * are both fixed at construction.
 */
package app.com.shalomworldtv.presentation.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.ScheduleItem;

import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.MyViewHolder> {

    private List<ScheduleItem> scheduleItems;
    /**
     * When true, row 0 is treated as the program now on air and gets the marker icon and border.
     */
    private boolean isCurrentDay;

    ScheduleAdapter(List<ScheduleItem> scheduleItems, boolean isCurrentDay) {
        this.scheduleItems = scheduleItems;
        this.isCurrentDay = isCurrentDay;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.schedule_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (!scheduleItems.isEmpty()) {

            // Both branches set visibility explicitly, so a row never keeps the on-air marker from
            // an earlier bind.
            if (isCurrentDay) {
                if (position == 0) {
                    holder.current_program.setVisibility(View.VISIBLE);
                    holder.current_program_border.setVisibility(View.VISIBLE);
                } else {
                    holder.current_program.setVisibility(View.GONE);
                    holder.current_program_border.setVisibility(View.GONE);
                }
            }

            else {
                holder.current_program.setVisibility(View.GONE);
                holder.current_program_border.setVisibility(View.GONE);
            }

            ScheduleItem scheduleItem = scheduleItems.get(position);

            if (scheduleItem != null) {

                // A null or empty name or description leaves the text from the layout untouched.
                if (scheduleItem.getName() != null && !scheduleItem.getName().equals("")) {
                    holder.title.setText(scheduleItem.getName());
                }

                if (scheduleItem.getDescription() != null && !scheduleItem.getDescription().equals("")) {
                    holder.description.setText(scheduleItem.getDescription());
                }

                // Both ends use the same hours type, so start 10:00, end 10:30 and type AM give
                // "10:00 AM - 10:30 AM".
                String time = scheduleItem.getStart() + " " + scheduleItem.getHoursType() + " - " + scheduleItem.getEnd() + " " + scheduleItem.getHoursType();
                holder.time.setText(time);

            }

        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 for an empty list; the list itself must not be null.
        int arrSize = 0;
        if (!scheduleItems.isEmpty()) {
            arrSize = scheduleItems.size();
        }
        return arrSize;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView only hands a recycled holder
        // back to the position it came from.
        return position;
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat the
     * lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title, description, time;
        ImageView current_program;
        View current_program_border;


        MyViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            description = (TextView) itemView.findViewById(R.id.description);
            time = (TextView) itemView.findViewById(R.id.time);
            current_program = (ImageView) itemView.findViewById(R.id.current_program);
            current_program_border = itemView.findViewById(R.id.current_program_border);

        }
    }

}
