/*
 * Builds a strip of this week's seven days and loads one day's programmes into a list through
 * SchedulePresenter, which answers through the ScheduleContract.View callbacks. onCreate binds the
 * views, builds the tab bar and the week, then loads today at once. Each tap on the strip goes
 * through itemClick, which picks the live or the full-schedule request. showProgress hides both
 * the list and the message, and the load and error callbacks that follow show one of them again. A
 * tap on the tab bar ends the screen and hands the tab's result string back to the caller.
 */
package app.com.shalomworldtv.presentation.schedule;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.ScheduleBaseResponse;
import app.com.shalomworldtv.data.ScheduleDay;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The week's programme schedule: a strip of this week's days (today selected) over the chosen
 * day's programmes. Today's list is the live schedule of the "selectedRegion" channel, which starts
 * with the programme on air; other days are the full schedule of that date. Its own five-tab bar
 * finishes the screen with the chosen tab's name as the result.
 */
public class ScheduleActivity extends AppCompatActivity implements ScheduleContract.View, RecyclerviewItemClickListener, TabLayout.OnTabSelectedListener {

    /**
     * These three arrays are indexed by tab position, so all must keep five entries in the same
     * order.
     */
    private static final String[] TAB_TITLES = {"Home", "Live", "Shows", "Episode", "Donate"};
    /**
     * onTabSelected returns the entry at the tapped position: "Shows" (position 2) returns
     * "Program", and "Donate" (position 4) returns "Donation".
     */
    private static final String[] TAB_RESULTS = {"Home", "Live", "Program", "Episode", "Donation"};
    private static final int[] TAB_ICONS = {R.drawable.ic_home, R.drawable.ic_live, R.drawable.ic_program, R.drawable.ic_episode, R.drawable.ic_donate};

    RecyclerView weekDaysRecyclerview;
    RecyclerView schedule_recyclerview;
    ImageView imageNavBack;
    ProgressBar progress;
    LottieAnimationView video_progress;
    TextView noResultTV;
    TabLayout tabLayout;

    /**
     * Created at the end of onCreate and used by itemClick and onDestroy.
     */
    private SchedulePresenter presenter;
    /**
     * Region sent with today's live request; it keeps its initial value when the caller passes no
     * "selectedRegion" extra.
     */
    private String selectedRegion = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        // Must run before any view field is used; the fields are null until then.
        ButterKnife.bind(this);

        if (getIntent().getStringExtra("selectedRegion") != null) {
            selectedRegion = getIntent().getStringExtra("selectedRegion");
        }
        // The back arrow behaves like the system back action.
        imageNavBack.setOnClickListener(v -> onBackPressed());

        // No tab is highlighted: the schedule belongs to none of them.
        for (int i = 0; i < TAB_TITLES.length; i++) {
            View custom = LayoutInflater.from(this).inflate(R.layout.custom_tab1, null);
            ((ImageView) custom.findViewById(R.id.imageTab)).setImageResource(TAB_ICONS[i]);
            ((TextView) custom.findViewById(R.id.textTab)).setText(TAB_TITLES[i]);
            tabLayout.addTab(tabLayout.newTab().setCustomView(custom), false);
        }
        // The listener is attached only after every tab has been added, so building the bar cannot
        // reach onTabSelected and finish the screen.
        tabLayout.addOnTabSelectedListener(this);

        // This week, from the locale's first day of the week; apiDate is what the server is sent.
        List<ScheduleDay> week = new ArrayList<>();
        Calendar today = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // Moves the calendar to the first day of the current week, as the default locale defines
        // it.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        ScheduleDay current = null;
        for (int i = 0; i < 7; i++) {
            ScheduleDay day = new ScheduleDay();
            // Locale.ENGLISH keeps day and month names in English whatever the device language is.
            // day is the upper-cased three-letter weekday, uiDate is the two-digit day with the
            // short month, and apiDate is year-month-day.
            day.setDay(new SimpleDateFormat("EEE", Locale.ENGLISH).format(calendar.getTime()).toUpperCase(Locale.ENGLISH));
            day.setUiDate(new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(calendar.getTime()));
            day.setApiDate(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime()));
            // Matched on day of year alone; the matching day is marked current and selected and
            // kept for the first load.
            if (calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                day.setCurrentDay(true);
                day.setSelected(true);
                current = day;
            }
            week.add(day);
            // Adding one day rolls over month and year ends, so the seven dates stay consecutive.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        weekDaysRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The activity is the click listener, so strip taps arrive in itemClick.
        weekDaysRecyclerview.setAdapter(new WeekDaysAdapter(week, this));
        schedule_recyclerview.setLayoutManager(new LinearLayoutManager(this));

        presenter = new SchedulePresenter(this, new ScheduleInteractor());
        // Loads today's schedule straight away; itemClick does not read the position, so the 0 has
        // no effect.
        itemClick(0, current);
    }

    /**
     * A day from the strip: loads that day's programmes.
     */
    @Override
    public void itemClick(int position, Object object) {
        ScheduleDay day = (ScheduleDay) object;
        // Today goes through the live request for selectedRegion; any other day goes through the
        // full request, with its apiDate passed as both arguments.
        if (day.isCurrentDay()) {
            presenter.getLiveSchedule(selectedRegion);
        } else {
            presenter.getFullSchedule(day.getApiDate(), day.getApiDate());
        }
    }

    @Override
    public void searchItemClick(int position, String type, String url) {

    }

    @Override
    public void showProgress() {
        // Hides the previous day's list and any old message, so a slow or failed load never leaves
        // stale rows under the newly chosen day.
        schedule_recyclerview.setVisibility(View.GONE);
        noResultTV.setVisibility(View.GONE);
        video_progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Hides only the animation; the list or the message is shown by the result callback that
        // follows.
        video_progress.setVisibility(View.GONE);
    }

    @Override
    public void onLoadLiveScheduleList(ScheduleBaseResponse response) {
        // true tells ScheduleAdapter that this list is today's live schedule.
        showSchedule(response, true);
    }

    @Override
    public void onLoadFullScheduleList(ScheduleBaseResponse response) {
        showSchedule(response, false);
    }

    private void showSchedule(ScheduleBaseResponse response, boolean isCurrentDay) {
        // A list is shown only when the status is "success" and the schedule is non-null and
        // non-empty; for example, "success" with zero programmes falls through to the message.
        if ("success".equals(response.getStatus()) && response.getSchedule() != null && !response.getSchedule().isEmpty()) {
            // A new adapter on each load replaces the previous day's rows.
            schedule_recyclerview.setAdapter(new ScheduleAdapter(response.getSchedule(), isCurrentDay));
            schedule_recyclerview.setVisibility(View.VISIBLE);
        } else {
            // The empty message selects the default text in showNoResult.
            showNoResult("");
        }
    }

    @Override
    public void onLiveScheduleResponseError(String errorMessage) {
        showNoResult(errorMessage);
    }

    @Override
    public void onFullScheduleResponseError(String errorMessage) {
        showNoResult(errorMessage);
    }

    private void showNoResult(String message) {
        // message must be non-null. For example, showNoResult("") shows "No programmes scheduled",
        // while a non-empty server message is shown as it is.
        noResultTV.setText(message.isEmpty() ? "No programmes scheduled" : message);
        noResultTV.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intent intent = new Intent();
        intent.putExtra("selectedTab", TAB_RESULTS[tab.getPosition()]);
        setResult(RESULT_OK, intent);
        // Calling overridePendingTransition(0, 0) right after finish closes the screen without an
        // exit animation.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // A tap on the tab that is already selected returns the same result as the first tap.
        onTabSelected(tab);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }
}
