/*
 * Shows a special event's banner, title, description, formatted start date and a live countdown to
 * its start. On view creation it sets up the host RootActivity's toolbars, builds a presenter over
 * a new interactor and asks it to load the address taken from the "url" argument. The response
 * comes back through onSpecialEvent, which fills the bound views and starts a one-second Handler
 * loop that rewrites the day, hour, minute and second fields. The handler and runnable fields are
 * shared between startTimer and onDestroyView so the loop can be cancelled when a new countdown
 * starts or the view is destroyed.
 */
package app.com.shalomworldtv.presentation.special_event;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.SpecialEventResponseModel;
import app.com.shalomworldtv.presentation.root.RootActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SpecialEventFragment extends Fragment implements SpecialEventContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    /**
     * Created anew on each onCreateView and torn down in onDestroyView.
     */
    private SpecialEventPresenter specialEventPresenter;
    private String eventUrl;

    @BindView(R.id.image_event)
    public ImageView imageEvent;

    @BindView(R.id.text_date)
    public TextView textDate;
    @BindView(R.id.text_event_title)
    public TextView textEventTitle;
    @BindView(R.id.text_about)
    public TextView textAboutEvent;
    @BindView(R.id.text_about_description)
    public TextView textAboutDescription;

    @BindView(R.id.txtDay)
    public TextView txtDay;
    @BindView(R.id.txtHour)
    public TextView txtHour;
    @BindView(R.id.txtMinute)
    public TextView txtMinute;
    @BindView(R.id.txtSecond)
    public TextView txtSecond;

    /**
     * Handler and runnable of the running countdown; startTimer removes the old runnable before
     * replacing both, and onDestroyView removes the current one.
     */
    private Handler handler;
    private Runnable runnable;

    public SpecialEventFragment() {
    }

    /*
     * create instance for fragment
     */
    public static SpecialEventFragment newInstance(String param1, String param2) {
        // The arguments set here use the keys param1 and param2; the event address is read from a
        // separate "url" key that this method does not add, so a caller must put it into the
        // arguments itself.
        SpecialEventFragment fragment = new SpecialEventFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Clearing FLAG_LAYOUT_NO_LIMITS keeps content inside the system bars; the casts below
            // require the host activity to be RootActivity, and any other host throws
            // ClassCastException.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ((RootActivity) getActivity()).controlTabLayoutPadding(false);
            ((RootActivity) getActivity()).toolbarBlackShade.setVisibility(View.GONE);
            ((RootActivity) getActivity()).view.setVisibility(View.GONE);
        }
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /*
     * Inflate the layout for this fragment
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_event, container, false);
        // Views must be bound before the load starts, since the response callback writes to them.
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            Bundle args = getArguments();
            if (args.containsKey("url")) {
                // getString with a default turns a null value stored under "url" into an empty
                // string.
                eventUrl = args.getString("url", "");
            }
        }
        //update header on top
        if (getActivity() != null) {
            ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            ((RootActivity) getActivity()).toolbarBlackShade.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.VISIBLE);
            ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);
            ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).navBackImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).mImageNav.setVisibility(View.GONE);
            ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.VISIBLE);
            ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarLogo.setVisibility(View.GONE);
        }
        //initialize view
        specialEventPresenter = new SpecialEventPresenter(this, new SpecialEventInteractor());
        // Results are expected back through onSpecialEvent or onSpecialEventError, the View
        // methods of the contract.
        specialEventPresenter.loadSpecialEventDetails(eventUrl);
        return view;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onSpecialEvent(SpecialEventResponseModel specialEventResponseModel) {
        // Anything other than a non-null model whose status is exactly "success" leaves the screen
        // unchanged.
        if (specialEventResponseModel != null && specialEventResponseModel.getStatus().equals("success")) {
            // Without an attached activity nothing is updated, since Glide is given the activity
            // as its context.
            if (getActivity() != null) {
                String programBannerImage = specialEventResponseModel.getProgramBannerImage();
                // With no banner address the image view keeps whatever the layout gives it.
                if (programBannerImage != null) {
                    Glide.with(getActivity()).load(programBannerImage).into(imageEvent);
                }

                String startDate = specialEventResponseModel.getStartTime();
                // An English locale fixes how the text is parsed and which weekday and month names
                // are printed, whatever the device language.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
                Date date = null;
                try {
                    date = simpleDateFormat.parse(startDate);
                    // Produces the full weekday name, a two-digit day of month and the full month
                    // name; the year and time of day are dropped.
                    SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE, dd MMMM", new Locale("en"));
                    String dateString = sdf1.format(date);
                    textDate.setText(dateString);

                } catch (ParseException e) {
                    // On a parse failure the date text keeps its layout value, but the countdown
                    // below is still started with the same string.
                    e.printStackTrace();
                }

                // Each successful response starts the countdown afresh.
                startTimer(specialEventResponseModel.getStartTime());


                String event = specialEventResponseModel.getEvent();
                textEventTitle.setText(event);
                textAboutEvent.setText("About ".concat(event));
                String description = specialEventResponseModel.getDescription();
                textAboutDescription.setText(description);
            }
        }
    }


    @Override
    public void onSpecialEventError(String message) {

    }


    /**
     * Starts a countdown to the given "yyyy-MM-dd HH:mm:ss" time, refreshed once a second.
     */
    private void startTimer(String startDate) {
        // A countdown started before is stopped first, and the view's destruction stops it.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        // new Handler() uses the Looper of the calling thread, so the ticks run on the thread that
        // delivered the response.
        handler = new Handler();
        int delay = 1000; //milliseconds

        runnable = new Runnable() {
            public void run() {
                // Rescheduling before doing the work keeps the loop going even when this tick
                // returns early or throws.
                handler.postDelayed(this, delay);
                try {
                    // The start string is parsed again on every tick; a parse failure is caught
                    // below and the next tick simply tries again.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
                    Date endDate = simpleDateFormat.parse(startDate);
                    Date currentDate = new Date();
                    // Once the start time has passed, ticks stop updating the fields, which keep
                    // their last values, yet go on rescheduling until removed.
                    if (currentDate.after(endDate)) {
                        return;
                    }
                    // date diff in milliseconds
                    long diff = endDate.getTime() - currentDate.getTime();
                    // difference between days
                    long days = diff / (1000 * 60 * 60 * 24);
                    // Example: a diff of 90,061,000 ms gives 1 day (86,400,000), leaving
                    // 3,661,000; then 1 hour (3,600,000), leaving 61,000; then 1 minute, leaving
                    // 1,000; then 1 second.
                    diff = diff - (days * 1000 * 60 * 60 * 24);
                    // difference between hours
                    long hours = diff / (1000 * 60 * 60);
                    diff = diff - hours * 1000 * 60 * 60;
                    // difference between minutes
                    long minutes = diff / (1000 * 60);
                    diff = diff - minutes * 1000 * 60;
                    // difference between seconds
                    long seconds = diff / 1000;
                    // %02d pads to two digits, so 5 shows as 05; a count of 100 days or more shows
                    // all its digits.
                    txtDay.setText("" + String.format("%02d", days));
                    txtHour.setText("" + String.format("%02d", hours));
                    txtMinute.setText("" + String.format("%02d", minutes));
                    txtSecond.setText("" + String.format("%02d", seconds));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
        // The first tick runs one second after this call, so the fields show their layout text
        // until then.
        handler.postDelayed(runnable, delay);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply or tick that comes after the view is gone is dropped.
        specialEventPresenter.onDestroy();
        // handler is still null when no successful response arrived, so there is nothing to
        // remove.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }


}
