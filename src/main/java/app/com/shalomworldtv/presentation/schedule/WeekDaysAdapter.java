/*
 * Shows a list of schedule days, each with a day label and a date, and lets the user select one.
 * Selection lives in the ScheduleDay objects themselves. A tap clears every day's flag, sets the
 * tapped one, redraws all rows so the colours follow, and then reports the position and day to the
 * click listener given at construction.
 */
package app.com.shalomworldtv.presentation.schedule;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.ScheduleDay;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;

import java.util.List;

public class WeekDaysAdapter extends RecyclerView.Adapter<WeekDaysAdapter.MyViewHolder> {

    private List<ScheduleDay> scheduleDays;
    /**
     * Receives a tap only when it changes the selection.
     */
    private RecyclerviewItemClickListener recyclerviewItemClickListener;

    WeekDaysAdapter(List<ScheduleDay> scheduleDays, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        this.scheduleDays = scheduleDays;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.week_days_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (!scheduleDays.isEmpty()) {

            // Only the first row shows its leading margin view.
            if (position == 0) {
                holder.margin.setVisibility(View.VISIBLE);
            } else {
                holder.margin.setVisibility(View.GONE);
            }

            ScheduleDay scheduleDay = scheduleDays.get(position);

            if (scheduleDay != null) {

                // Selected and unselected days use different colours for both labels, reapplied on
                // every bind because the selection can move.
                if (scheduleDay.isSelected()) {
                    holder.day.setTextColor(Color.parseColor("#F2ECA901"));
                    holder.date.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    holder.day.setTextColor(Color.parseColor("#F2FFFFFF"));
                    holder.date.setTextColor(Color.parseColor("#73FFFFFF"));
                }

                if (scheduleDay.getDay() != null && !scheduleDay.getDay().equals("")) {
                    holder.day.setText(scheduleDay.getDay());
                }

                if (scheduleDay.getUiDate() != null && !scheduleDay.getUiDate().equals("")) {
                    holder.date.setText(scheduleDay.getUiDate());
                }

                // The lambda captures this bind's position and day; notifyDataSetChanged rebinds
                // every row, so the captured values stay current.
                holder.itemView.setOnClickListener(v -> {
                    // Tapping the day that is already selected does nothing. For example, with day
                    // 2 selected, tapping day 4 clears all flags, selects day 4, redraws and calls
                    // itemClick(4, day), while a second tap on day 4 is ignored.
                    if (!scheduleDay.isSelected()) {
                        for (ScheduleDay day : scheduleDays) {
                            day.setSelected(false);
                        }
                        scheduleDay.setSelected(true);
                        // The redraw runs before the callback, and the listener sees the list with
                        // the new selection already applied.
                        notifyDataSetChanged();
                        recyclerviewItemClickListener.itemClick(position, scheduleDay);
                    }
                });

            }

        }
    }

    @Override
    public int getItemCount() {
        int arrSize = 0;
        if (!scheduleDays.isEmpty()) {
            arrSize = scheduleDays.size();
        }
        return arrSize;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives one view type per position, as in the schedule adapter, so holders are reused only
        // at their own position.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView day, date;
        View margin;


        MyViewHolder(View itemView) {
            super(itemView);

            day = (TextView) itemView.findViewById(R.id.day);
            date = (TextView) itemView.findViewById(R.id.date);
            margin = itemView.findViewById(R.id.margin);

        }
    }

}
