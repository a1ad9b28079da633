/*
 * Plays a regional live video stream inside a RootActivity host. It also offers thumbnails to
 * switch region, the current program, a quality menu and volume control. Start-up asks the
 * presenter for thumbnails, and the first item's region then drives two request chains at once:
 * the current schedule, and token → stream URL → variant playlist, whose parsed resolutions fill
 * videoRes and choose the URL handed to the VideoView. Three flags (livethumb, currentSchedule,
 * liveToken) record which chains have answered, and the full-screen loader hides once every chain
 * that was started has done so. Playback state is shared by the player callback, the click handler
 * and the lifecycle methods through isVideoStarted and isScheduleOpened, while a settings observer
 * keeps the volume bar in step with the system music stream.
 */
package app.com.shalomworldtv.presentation.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.CurrentScheduleResponseModel;
import app.com.shalomworldtv.data.LiveStreamVideoResponse;
import app.com.shalomworldtv.data.LiveTokenResponse;
import app.com.shalomworldtv.data.LiveURL;
import app.com.shalomworldtv.data.LiveVideoThumbBaseResponse;
import app.com.shalomworldtv.data.LiveVideoThumbData;
import app.com.shalomworldtv.data.VideoResolution;
import app.com.shalomworldtv.presentation.root.RootActivity;
import app.com.shalomworldtv.utilities.AppUtilities;
import app.com.shalomworldtv.utilities.NetworkUtils;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;
import app.com.shalomworldtv.utilities.SettingsContentObserver;
import app.com.shalomworldtv.utilities.SharedPrefsUtils;
import app.com.shalomworldtv.utilities.VolumeChaneListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;

/**
 * Serves as the presenter's view, the player's prepared listener, the thumbnail list's click
 * listener, the click handler for its own controls and the receiver of system volume changes, so
 * all of these callbacks read and write the same fields below.
 */
public class LiveFragment extends Fragment implements LiveContract.View, OnPreparedListener, RecyclerviewItemClickListener, View.OnClickListener, VolumeChaneListener {

    @BindView(R.id.video_view)
    public VideoView videoView;

    @BindView(R.id.player_layout)
    public RelativeLayout playerLayout;

    @BindView(R.id.controls_layout)
    public RelativeLayout controlsLayout;

    @BindView(R.id.play)
    public ImageView play;

    @BindView(R.id.pause)
    public ImageView pause;

    @BindView(R.id.minimize)
    public ImageView minimize;

    @BindView(R.id.maximize)
    public ImageView maximize;

    @BindView(R.id.volume_up)
    public ImageView volumeUp;

    @BindView(R.id.volume_off)
    public ImageView volumeOff;

    @BindView(R.id.settings)
    public ImageView settings;

    @BindView(R.id.schedule_layout)
    public LinearLayout scheduleLayout;

    @BindView(R.id.live_thumb_image_recyclerview)
    public RecyclerView liveThumbImageRecyclerview;

    @BindView(R.id.resolution_layout)
    public LinearLayout resolution_layout;

    @BindView(R.id.current_schedule_layout)
    public RelativeLayout currentScheduleLayout;

    @BindView(R.id.program_name_text)
    public TextView programNameTextView;

    @BindView(R.id.program_time_text)
    public TextView programTimeTextView;

    @BindView(R.id.auto)
    public TextView auto;

    @BindView(R.id.FHD)
    public TextView FHD;

    @BindView(R.id.HD)
    public TextView HD;

    @BindView(R.id.sevenTwentyP)
    public TextView sevenTwentyP;

    @BindView(R.id.fourTwentyP)
    public TextView fourTwentyP;

    @BindView(R.id.video_progress)
    public LottieAnimationView video_progress;

    @BindView(R.id.video_progress_layout)
    public RelativeLayout video_progress_layout;

    @BindView(R.id.video_progress_main)
    public LottieAnimationView video_progress_main;

    @BindView(R.id.layout_main)
    public RelativeLayout relativeLayoutMain;

    @BindView(R.id.volume_seek_bar)
    public SeekBar volumeSeekBar;

    /**
     * Filled from the "url" argument in onCreateView; only the text after region= in it is used,
     * to override the region.
     */
    public String urlToLoad = "";

    /**
     * The three token values are set by onLiveToken, sent with the stream request, and appended
     * again as query parameters to the stream URL in onLiveStreamVideo.
     */
    private String clientId = "";
    private String secureToken = "";
    private String timestamp = "";
    /**
     * Region code used for the schedule and stream requests and passed to the thumbnail adapter.
     * It starts as us and is replaced, in turn, by the stored preference, the url argument, the
     * first thumbnail of the response and any tapped thumbnail.
     */
    private String selectedRegion = "us";

    /**
     * Starts empty, so the adapter built in onCreateView shows nothing; each successful thumbnail
     * response replaces it with a new list and a new adapter.
     */
    private List<LiveVideoThumbData> liveVideoThumbData = new ArrayList<>();

    private LinearLayoutManager layoutManager;

    private LivePresenter mLivePresenter;

    private LiveThumbImageRecyclerviewAdapter liveThumbImageRecyclerviewAdapter;

    /**
     * Registered in onCreateView and unregistered in onDestroy; it calls onChange when a system
     * setting changes.
     */
    private SettingsContentObserver mSettingsContentObserver;
    /**
     * Player volume on the system music stream's scale, and that scale's maximum. The 50 and 100
     * apply only until AudioManager is read in onPrepared, onChange or the volume-up handler.
     */
    private int vol = 50;
    private int volMax = 100;

    /**
     * Quality URLs of the stream now loaded. It is reset whenever a new region or stream is
     * requested, so the menu can't offer another region's URLs.
     */
    private VideoResolution videoRes = new VideoResolution();
    /**
     * The URL most recently handed to the player by one of the select methods.
     */
    private String videoUrl = "";

    /**
     * isScheduleOpened makes onPrepared pause at once, so a stream that becomes ready while the
     * fragment is paused, or after the schedule was opened, doesn't play behind it. isVideoStarted
     * is true from onPrepared until a select method loads a new URL, and it gates the pause and
     * toggle paths.
     */
    private boolean isScheduleOpened = false;
    private boolean isVideoStarted = false;

    @BindView(R.id.text_try_again)
    public TextView textTryAgain;

    @BindView(R.id.parent_layout)
    ConstraintLayout relativeMain;

    @BindView(R.id.layout_no_internet)
    ConstraintLayout constraintNoInternet;

    /**
     * Built in createSnackBar, where it stays null if the fragment had no activity, which is why
     * showing and dismissing check it first.
     */
    public Snackbar snackbar;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to come first, because every @BindView field is null until this call.
        View view = inflater.inflate(R.layout.fragment_live, container, false);
        ButterKnife.bind(this, view);

        createSnackBar();
        if (getActivity() != null) {
            // Clears the no-limits layout flag so this screen lays out within the normal window
            // bounds. The casts below assume the host is RootActivity.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ((RootActivity) getActivity()).controlTabLayoutPadding(false);
        }

        // Puts the host's bars into this screen's state: the drawer can open, the top toolbar and
        // its nav image stay visible, and the other toolbar parts, titles, share and back images
        // are hidden.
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

            // The preference is lower-cased and then mapped: ir plays the eu stream and ca plays
            // the us stream, so a stored CA becomes ca and then us.
            selectedRegion = SharedPrefsUtils.getStringPreference(getActivity(), AppUtilities.SELECTED_REGION, "us").toLowerCase();
            if (selectedRegion.equals("ir")) {
                selectedRegion = "eu";
            } else if (selectedRegion.equals("ca")) {
                selectedRegion = "us";
            }
            ((RootActivity) getActivity()).topToolbarLogo.setVisibility(View.GONE);
        }

        // Starts with the content shown and the offline panel hidden. The full-screen loader
        // covers a hidden main layout until hideLottie runs.
        relativeMain.setVisibility(View.VISIBLE);
        constraintNoInternet.setVisibility(View.GONE);
        textTryAgain.setOnClickListener(this);

        video_progress_main.setVisibility(View.VISIBLE);
        relativeLayoutMain.setVisibility(View.GONE);

        if (getArguments() != null) {
            Bundle args = getArguments();
            if (args.containsKey("url")) {
                urlToLoad = args.getString("url", "");
                if (!urlToLoad.equals("")) {
                    // Takes the text after the first region= in the url. For example, a url ending
                    // in region=ca gives ca, which maps to us. Any text following the region code,
                    // such as further parameters, would stay in the value, and unlike the
                    // preference it isn't lower-cased.
                    String[] split = urlToLoad.split("region=");
                    if (split.length > 1) {
                        String regionParameter = split[1].trim();
                        if (!regionParameter.equals("")) {
                            selectedRegion = regionParameter;
                            if (selectedRegion.equals("ir")) {
                                selectedRegion = "eu";
                            } else if (selectedRegion.equals("ca")) {
                                selectedRegion = "us";
                            }
                            System.out.println(selectedRegion);
                        }
                    }
                }
            }
        }

        // The adapter gets the region and this fragment as its RecyclerviewItemClickListener,
        // whose itemClick and searchItemClick methods handle taps on the list.
        liveThumbImageRecyclerviewAdapter = new LiveThumbImageRecyclerviewAdapter(getActivity(), liveVideoThumbData, selectedRegion, this);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        liveThumbImageRecyclerview.setHasFixedSize(true);
        liveThumbImageRecyclerview.setLayoutManager(layoutManager);
        liveThumbImageRecyclerview.setItemAnimator(new DefaultItemAnimator());
        liveThumbImageRecyclerview.setAdapter(liveThumbImageRecyclerviewAdapter);

        // Whenever a select method hands the player a URL, readiness is reported through
        // onPrepared, which starts playback.
        videoView.setOnPreparedListener(this);

        // All these views share onClick, which dispatches on the view id.
        play.setOnClickListener(this);
        pause.setOnClickListener(this);
        volumeUp.setOnClickListener(this);
        volumeOff.setOnClickListener(this);
        maximize.setOnClickListener(this);
        minimize.setOnClickListener(this);
        settings.setOnClickListener(this);
        playerLayout.setOnClickListener(this);
        auto.setOnClickListener(this);
        FHD.setOnClickListener(this);
        HD.setOnClickListener(this);
        fourTwentyP.setOnClickListener(this);
        sevenTwentyP.setOnClickListener(this);
        scheduleLayout.setOnClickListener(this);

        // The presenter is created before the network check, so it exists even offline, because
        // onDestroy, onDestroyView and the Retry action all call it.
        mLivePresenter = new LivePresenter(this, new LiveInteractor());
        if (getContext() != null) {
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                // The server lists the asked region first, so the region worked out above (the
                // preference, or the url's) becomes the first thumbnail's and is the one played.
                mLivePresenter.getLiveVideoThumb(selectedRegion);
            } else {
                // Offline, the screen swaps to the no-internet panel, hides the host's top bar and
                // tabs and locks the drawer closed, leaving the try-again text as the way forward.
                relativeMain.setVisibility(View.GONE);
                constraintNoInternet.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }

        if (getActivity() != null) {
            // This watches all system settings so that changes to the volume keys are reflected in
            // the seek bar through onChange. It is unregistered in onDestroy, and the one of an
            // earlier view of this fragment is unregistered here.
            if (mSettingsContentObserver != null) {
                getActivity().getContentResolver().unregisterContentObserver(mSettingsContentObserver);
            }
            mSettingsContentObserver = new SettingsContentObserver(getActivity(), new Handler(), this);
            getActivity().getContentResolver().registerContentObserver(
                    Settings.System.CONTENT_URI, true, mSettingsContentObserver);
        }

        // A view created while already in landscape gets the full-screen layout here, with the
        // player filling its parent's height and the minimize button shown in place of maximize.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            currentScheduleLayout.setVisibility(View.GONE);
            scheduleLayout.setVisibility(View.GONE);
            liveThumbImageRecyclerview.setVisibility(View.GONE);
            if (getActivity() != null) {
                ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
            }
            minimize.setVisibility(View.VISIBLE);
            maximize.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerLayout.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerLayout.setLayoutParams(params);
        }

        return view;
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Hides the small loader over the player; onPrepared hides the same two views itself.
     */
    @Override
    public void hideVideoProgress() {
        video_progress.setVisibility(View.GONE);
        video_progress_layout.setVisibility(View.GONE);
    }

    /**
     * Shows the small loader over the player, the same views the select methods show while a URL
     * loads.
     */
    @Override
    public void showVideoProgress() {
        video_progress.setVisibility(View.VISIBLE);
        video_progress_layout.setVisibility(View.VISIBLE);
    }

    /**
     * On a success status with data, rebuilds the list and adapter and takes the first item's
     * region as the one to play. If online, it then starts the schedule request and the token
     * chain, hiding the controls and stopping any current playback until the new stream is
     * prepared.
     */
    @Override
    public void onLiveVideoThumb(LiveVideoThumbBaseResponse liveVideoThumb) {
        // Set when the schedule and token calls are made, whose answers the loader then waits for.
        boolean chained = false;
        if (liveVideoThumb != null) {
            if (liveVideoThumb.getStatus().equals("success")) {
                if (liveVideoThumb.getData() != null) {
                    liveVideoThumbData = new ArrayList<>();
                    liveVideoThumbData.addAll(liveVideoThumb.getData());
                    if (liveVideoThumbData != null && liveVideoThumbData.size() > 0) {
                        // Whatever region was worked out before is replaced by the first item's,
                        // and the new adapter is built with it.
                        selectedRegion = liveVideoThumbData.get(0).getRegion();
                        liveThumbImageRecyclerviewAdapter = new LiveThumbImageRecyclerviewAdapter(getActivity(), liveVideoThumbData, selectedRegion, LiveFragment.this);
                        liveThumbImageRecyclerview.setAdapter(liveThumbImageRecyclerviewAdapter);
                        // Clears the previous stream's quality URLs so the menu offers none of
                        // them before the new playlist is parsed.
                        videoRes = new VideoResolution();

                        if (getActivity() != null) {
                            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                                mLivePresenter.getCurrentSchedule(selectedRegion);
                                mLivePresenter.getLiveToken();
                                chained = true;
                                controlsLayout.setVisibility(View.INVISIBLE);
                                if (videoView.isPlaying()) {
                                    videoView.stopPlayback();
                                }
                            } else {
                                relativeMain.setVisibility(View.GONE);
                                constraintNoInternet.setVisibility(View.VISIBLE);
                                ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                                ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                            }
                        }
                    }
                }
            }
        }
        // Set on success, failure, or any data that was skipped. The main loader hides when all
        // three flags are true, or at once when no schedule and token calls were made.
        livethumb = true;
        // Example: online with thumbnails loaded, chained is true, so if only the schedule has
        // answered so far, currentSchedule is true but liveToken is still false and the loader
        // stays up.
        if (!chained || (currentSchedule && liveToken)) {
            hideLottie();
        }
    }

    @Override
    public void onLiveVideoThumbResponseError(String message) {
        // Without thumbnails neither the schedule nor the stream chain starts, so there is nothing
        // else to wait for.
        livethumb = true;
        hideLottie();
    }

    /**
     * Stores the token values and starts the stream request for the current region. The liveToken
     * flag isn't set here because the chain goes on through onLiveStreamVideo and onLiveUrls; only
     * those later steps and the error callbacks set it.
     */
    @Override
    public void onLiveToken(LiveTokenResponse liveTokenResponse) {
        if (liveTokenResponse != null) {
            clientId = liveTokenResponse.getClientId();
            secureToken = liveTokenResponse.getSecureToken();
            timestamp = liveTokenResponse.getTimestamp();
            mLivePresenter.getLiveStreamVideo(secureToken, timestamp, clientId, selectedRegion);
        }
    }

    /**
     * A failed token request ends the token chain, so for the loader it counts as finished.
     */
    @Override
    public void onLiveTokenResponseError(String message) {
        liveToken = true;
        if (currentSchedule && livethumb) {
            hideLottie();
        }
    }

    /**
     * Stream URL with the token parameters; onLiveUrls stores it as the AUTO quality.
     */
    private String autoUrl = "";

    /**
     * Builds the full stream URL and clears the quality URLs. It then asks the presenter for the
     * playlist text behind the URL, which comes back to onLiveUrls.
     */
    @Override
    public void onLiveStreamVideo(LiveStreamVideoResponse liveStreamVideoResponse) {
        if (liveStreamVideoResponse != null) {
            // Example: a base URL "u" becomes "u?token=T&timestamp=S&clientId=C". This assumes the
            // returned URL has no query string of its own.
            autoUrl = liveStreamVideoResponse.getUrl() + "?token=" + secureToken + "&timestamp=" + timestamp + "&clientId=" + clientId;
            videoRes = new VideoResolution();
            mLivePresenter.getLiveUrls(autoUrl);
        }
    }

    /**
     * A failed stream request ends the token chain, just as a token failure does.
     */
    @Override
    public void onLiveStreamVideoResponseError(String message) {
        liveToken = true;
        if (currentSchedule && livethumb) {
            hideLottie();
        }
    }

    /**
     * Fills in the program name and time. The time is start, " - ", end and then the hours type
     * with no space, e.g. 9:00, 10:00 and AM give "9:00 - 10:00AM". It is blank when either start
     * or end is null or empty, and on a non-success status neither text view is touched.
     */
    @Override
    public void onCurrentSchedule(CurrentScheduleResponseModel currentScheduleResponseModel) {
        if (currentScheduleResponseModel != null) {
            if (currentScheduleResponseModel.getStatus().equals("success")) {
                programNameTextView.setText(currentScheduleResponseModel.getName());
                String startEndTime;
                if (currentScheduleResponseModel.getStart() != null && currentScheduleResponseModel.getEnd() != null && !currentScheduleResponseModel.getStart().equals("") && !currentScheduleResponseModel.getEnd().equals("")) {
                    startEndTime = currentScheduleResponseModel.getStart() + " - " + currentScheduleResponseModel.getEnd() + currentScheduleResponseModel.getHoursType();
                } else {
                    startEndTime = "";
                }
                programTimeTextView.setText(startEndTime);
            }
        }
        // Set on any answer, success or not, so the loader doesn't wait on the schedule once it
        // has replied.
        currentSchedule = true;
        if (livethumb && liveToken) {
            hideLottie();
        }
    }

    /**
     * A failed schedule request also counts as finished for the loader.
     */
    @Override
    public void onCurrentScheduleResponseError(String message) {
        currentSchedule = true;
        if (livethumb && liveToken) {
            hideLottie();
        }
    }

    /**
     * Parses the playlist text into quality URLs, shows the options that were found and loads the
     * first choice.
     */
    @Override
    public void onLiveUrls(String liveUrlsResponse) {
        // Each RESOLUTION= starts a variant entry, and the piece before the first one is header
        // text, which is dropped. Example: the piece "1280x720", newline, "https:", path is split
        // on https: into "1280x720" plus newline, and the path; below, "https:" is put back in
        // front of the path.
        List<String> resolution = new ArrayList<String>(asList(liveUrlsResponse.split("RESOLUTION=")));
        resolution.remove(0);
        List<String> urls = new ArrayList<String>();
        List<LiveURL> liveURLList = new ArrayList<LiveURL>();
        if (resolution.size() > 0) {
            for (int i = 0; i < resolution.size(); i++) {
                // Keeps only the text before the next #, which cuts off any tag lines that follow
                // the variant's URL.
                List<String> res = asList(resolution.get(i).split("#"));
                if (res.size() > 0) {
                    urls.add(i, res.get(0));
                }
            }
            for (int i = 0; i < urls.size(); i++) {
                // An entry with no https: after its resolution gives no URL and is skipped.
                List<String> urlSplit = asList(urls.get(i).split("https:"));
                if (urlSplit.size() > 1) {
                    liveURLList.add(new LiveURL(urlSplit.get(0), urlSplit.get(1)));
                }
            }
            // Rebuilt from scratch so only this playlist's URLs are offered; AUTO is the full
            // token URL built in onLiveStreamVideo whenever that step produced one.
            videoRes = new VideoResolution();
            if (!autoUrl.equalsIgnoreCase("")) {
                videoRes.setAUTO(autoUrl);
            }
            // Line breaks are stripped from the resolution before matching. Only these four sizes
            // are kept, and a later entry of the same size overwrites an earlier one: 1920x1080
            // fills FHD, 1280x720 fills HD, 853x480 fills sevenTwentyP and 427x240 fills
            // fourTwentyP.
            for (int i = 0; i < liveURLList.size(); i++) {
                String res = liveURLList.get(i).getResolution().replace("\n", "").replace("\r", "");
                if (res.equals("1920x1080")) {
                    if (liveURLList.get(i) != null) {
                        videoRes.setFHD("https:" + liveURLList.get(i).getVideoUrl());
                    }
                }
                if (res.equals("1280x720")) {
                    if (liveURLList.get(i) != null) {
                        videoRes.setHD("https:" + liveURLList.get(i).getVideoUrl());
                    }
                }
                if (res.equals("853x480")) {
                    if (liveURLList.get(i) != null) {
                        videoRes.setSevenTwentyP("https:" + liveURLList.get(i).getVideoUrl());
                    }
                }
                if (res.equals("427x240")) {
                    if (liveURLList.get(i) != null) {
                        videoRes.setFourTwentyP("https:" + liveURLList.get(i).getVideoUrl());
                    }
                }
            }

            // Shows only the quality options that received a URL.
            setAvailableResolution();

            // Prefers AUTO, then goes from the smallest size upward. Nothing loads when the text
            // had no RESOLUTION= entry, since this whole block is skipped.
            if (videoRes.getAUTO() != null && !videoRes.getAUTO().equals("")) {
                selectAuto();
            } else if (videoRes.getFourTwentyP() != null && !videoRes.getFourTwentyP().equals("")) {
                selectFourTwentyP();
            } else if (videoRes.getSevenTwentyP() != null && !videoRes.getSevenTwentyP().equals("")) {
                selectSevenTwentyP();
            } else if (videoRes.getHD() != null && !videoRes.getHD().equals("")) {
                selectHD();
            } else if (videoRes.getFHD() != null && !videoRes.getFHD().equals("")) {
                selectFHD();
            }
        }
        // Reaching this point ends the token chain, whether or not any URL was found.
        liveToken = true;
        if (livethumb && currentSchedule) {
            hideLottie();
        }
    }

    /**
     * A failed playlist request also ends the token chain.
     */
    @Override
    public void onLiveUrlsResponseError(String message) {
        liveToken = true;
        if (livethumb && currentSchedule) {
            hideLottie();
        }
    }

    /**
     * Runs once the player has loaded the URL. It shows the controls for a while, swaps to the
     * pause button, reads the system music volume into the seek bar and the player, and starts
     * playback along with the adapter's play call.
     */
    @Override
    public void onPrepared() {
        showControls();
        video_progress.setVisibility(View.GONE);
        video_progress_layout.setVisibility(View.GONE);
        play.setVisibility(View.INVISIBLE);
        pause.setVisibility(View.VISIBLE);

        if (getActivity() != null) {
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                volMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }
        }

        volumeSeekBar.setMax(volMax);
        volumeSeekBar.setProgress(vol);
        videoView.start();
        liveThumbImageRecyclerviewAdapter.play();
        videoView.setVolume(vol);
        // The volume-up icon shows when muted and the volume-off icon otherwise, so the visible
        // icon is always the action that reverses the current state.
        if (vol == 0) {
            volumeUp.setVisibility(View.VISIBLE);
            volumeOff.setVisibility(View.INVISIBLE);
        } else {
            volumeUp.setVisibility(View.INVISIBLE);
            volumeOff.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on each onPrepared. Only user drags change the player and the
        // system music volume, so the setProgress calls made elsewhere in code don't feed back
        // into the system volume.
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    vol = progress;
                    videoView.setVolume(vol);
                    if (vol == 0) {
                        volumeUp.setVisibility(View.VISIBLE);
                        volumeOff.setVisibility(View.INVISIBLE);
                    } else {
                        volumeUp.setVisibility(View.INVISIBLE);
                        volumeOff.setVisibility(View.VISIBLE);
                    }
                    if (getActivity() != null) {
                        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                        if (audioManager != null) {
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Marks the stream as started. If the fragment was paused or the schedule opened before
        // this point, playback is paused right after it starts and the play button is shown again.
        isVideoStarted = true;
        if (isScheduleOpened) {
            if (videoView.isPlaying()) {
                videoView.pause();
                liveThumbImageRecyclerviewAdapter.pause();
                play.setVisibility(View.VISIBLE);
                pause.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Pauses a started stream when the fragment leaves the foreground, and sets isScheduleOpened
     * so a stream that finishes loading meanwhile is paused in onPrepared. onResume clears the
     * flag, but playback doesn't restart until the user presses play.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isVideoStarted && videoView.isPlaying()) {
            videoView.pause();
            liveThumbImageRecyclerviewAdapter.pause();
        }
        isScheduleOpened = true;
        play.setVisibility(View.VISIBLE);
        pause.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        isScheduleOpened = false;
    }

    /**
     * Loader flags, one per request chain: thumbnails, schedule, and token through playlist. They
     * start false and are only ever set to true, so later reloads through itemClick or Retry find
     * them already set.
     */
    private boolean livethumb = false;
    private boolean currentSchedule = false;
    private boolean liveToken = false;

    /**
     * Removes the full-screen loader and shows the main layout; the small loader over the player
     * is separate and isn't touched here.
     */
    private void hideLottie() {
        video_progress_main.setVisibility(View.GONE);
        relativeLayoutMain.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles play and pause from the thumbnail list, keeping the adapter and both buttons in
     * step; it does nothing until onPrepared has marked the stream started.
     */
    @Override
    public void searchItemClick(int itemPosition, String item, String actionType) {
        if (isVideoStarted) {
            if (videoView.isPlaying()) {
                videoView.pause();
                liveThumbImageRecyclerviewAdapter.pause();
                play.setVisibility(View.VISIBLE);
                pause.setVisibility(View.INVISIBLE);
            } else {
                videoView.start();
                liveThumbImageRecyclerviewAdapter.play();
                play.setVisibility(View.INVISIBLE);
                pause.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A tapped thumbnail passes its region as the item, and the cast assumes a String. The same
     * schedule and token chain as in onLiveVideoThumb runs for that region, with the quality URLs
     * cleared and the current stream stopped until the new one is prepared.
     */
    @Override
    public void itemClick(int itemPosition, Object item) {
        videoRes = new VideoResolution();
        selectedRegion = (String) item;
        if (getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                mLivePresenter.getCurrentSchedule(selectedRegion);
                mLivePresenter.getLiveToken();
                controlsLayout.setVisibility(View.INVISIBLE);
                if (videoView.isPlaying()) {
                    videoView.stopPlayback();
                }
            } else {
                relativeMain.setVisibility(View.GONE);
                constraintNoInternet.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.player_layout:
                // A tap on the player only shows hidden controls; the delay in showControls hides
                // them again.
                if (controlsLayout.getVisibility() == View.INVISIBLE) {
                    showControls();
                }
                break;
            // Both buttons only request an orientation; the layout itself changes in
            // onConfigurationChanged.
            case R.id.minimize:
                outFullScreen();
                break;
            case R.id.maximize:
                goFullScreen();
                break;
            // Unmutes by reading the system music volume back into the bar and the player, since
            // muting silenced only the player.
            case R.id.volume_up:
                if (getActivity() != null) {
                    AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                    if (audioManager != null) {
                        vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        volMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    }
                }
                volumeSeekBar.setMax(volMax);
                volumeSeekBar.setProgress(vol);
                videoView.setVolume(vol);
                volumeUp.setVisibility(View.INVISIBLE);
                volumeOff.setVisibility(View.VISIBLE);
                break;
            case R.id.volume_off:
                // Saves the player's current volume, cut to an int, then silences the player and
                // empties the bar. The system volume is left as it is, so a later system volume
                // change makes onChange set the player's volume again.
                vol = (int) videoView.getVolume();
                videoView.setVolume(0);
                volumeSeekBar.setProgress(0);
                volumeUp.setVisibility(View.VISIBLE);
                volumeOff.setVisibility(View.INVISIBLE);
                break;
            // Toggles the quality menu and refreshes which options have a URL.
            case R.id.settings:
                if (resolution_layout.getVisibility() == View.GONE) {
                    resolution_layout.setVisibility(View.VISIBLE);
                } else {
                    resolution_layout.setVisibility(View.GONE);
                }
                setAvailableResolution();
                break;
            case R.id.auto:
                selectAuto();
                break;
            case R.id.sevenTwentyP:
                selectSevenTwentyP();
                break;
            case R.id.fourTwentyP:
                selectFourTwentyP();
                break;
            case R.id.FHD:
                selectFHD();
                break;
            case R.id.HD:
                selectHD();
                break;
            // Play and pause keep the adapter in step with the player and swap the two buttons,
            // even when the player is already in the wanted state.
            case R.id.play:
                if (!videoView.isPlaying()) {
                    videoView.start();
                    liveThumbImageRecyclerviewAdapter.play();
                }
                play.setVisibility(View.INVISIBLE);
                pause.setVisibility(View.VISIBLE);
                break;
            case R.id.pause:
                if (videoView.isPlaying()) {
                    videoView.pause();
                    liveThumbImageRecyclerviewAdapter.pause();
                }
                play.setVisibility(View.VISIBLE);
                pause.setVisibility(View.INVISIBLE);
                break;
            // Opening the schedule pauses the stream, or, if it hasn't started yet, sets
            // isScheduleOpened so onPrepared pauses it. The host then shows the schedule for the
            // current region.
            case R.id.schedule_layout:
                if (getActivity() != null) {
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        if (!isVideoStarted) {
                            isScheduleOpened = true;
                        } else {
                            if (videoView.isPlaying()) {
                                videoView.pause();
                                liveThumbImageRecyclerviewAdapter.pause();
                            }
                        }
                        play.setVisibility(View.VISIBLE);
                        pause.setVisibility(View.INVISIBLE);
                        ((RootActivity) getActivity()).gotoSchedule(selectedRegion);
                    } else {
                        relativeMain.setVisibility(View.GONE);
                        constraintNoInternet.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    }
                }
                break;
            // Once online again, a new RootActivity starts with no transition and the current one
            // finishes, which rebuilds this fragment and reloads everything.
            case R.id.text_try_again:
                if (getActivity() != null) {
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        Intent intent = new Intent(getActivity(), RootActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(0, 0);
                        getActivity().finish();
                    } else {
                        relativeMain.setVisibility(View.GONE);
                        constraintNoInternet.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    }
                }
                break;
        }
    }

    /**
     * Tells the host that the live tab is the current one whenever this fragment becomes visible
     * to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() != null) {
                ((RootActivity) getActivity()).isLiveClicked = true;
                ((RootActivity) getActivity()).isShowsClicked = false;
                ((RootActivity) getActivity()).isEpisodeClicked = false;
                ((RootActivity) getActivity()).isDonateClicked = false;
            }
        }
    }

    /**
     * Applies the landscape or portrait layout on rotation; both branches show the controls again
     * for a while.
     */
    @Override
    public void onConfigurationChanged(Configuration newconfig) {
        super.onConfigurationChanged(newconfig);
        // Landscape hides the schedule, thumbnails, tabs and top bar, hides the system bars and
        // sizes the player to the display's full width and height in pixels.
        if (newconfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showControls();
            currentScheduleLayout.setVisibility(View.GONE);
            scheduleLayout.setVisibility(View.GONE);
            liveThumbImageRecyclerview.setVisibility(View.GONE);
            if (getActivity() != null) {
                ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
            }
            minimize.setVisibility(View.VISIBLE);
            maximize.setVisibility(View.INVISIBLE);
            hideNavBar();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerLayout.getLayoutParams();
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int height = metrics.heightPixels;
            int width = metrics.widthPixels;

            params.height = height;
            params.width = width;
            playerLayout.setLayoutParams(params);

        } else {
            // Portrait restores those views, the system bars and the maximize button.
            showControls();
            currentScheduleLayout.setVisibility(View.VISIBLE);
            scheduleLayout.setVisibility(View.VISIBLE);
            liveThumbImageRecyclerview.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                ((RootActivity) getActivity()).tabLayout.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.VISIBLE);
            }
            maximize.setVisibility(View.VISIBLE);
            minimize.setVisibility(View.INVISIBLE);
            showNavBar();
            if (getActivity() != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerLayout.getLayoutParams();
                // Every screen-size class gets the same 225 dp player height, converted to pixels
                // for the current display.
                int widthLayout = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
                switch (widthLayout) {
                    case Configuration.SCREENLAYOUT_SIZE_SMALL:
                        params.height = AppUtilities.convertDpToPixel(225, getActivity());
                        playerLayout.setLayoutParams(params);
                        break;
                    case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                        params.height = AppUtilities.convertDpToPixel(225, getActivity());
                        playerLayout.setLayoutParams(params);
                        break;
                    default:
                        params.height = AppUtilities.convertDpToPixel(225, getActivity());
                        playerLayout.setLayoutParams(params);
                        break;
                }
            }
        }
    }

    /**
     * Sensor landscape lets the device turn between both landscape sides; outFullScreen does the
     * same for portrait.
     */
    private void goFullScreen() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    private void outFullScreen() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * Loads the AUTO URL. It highlights that option and resets the others to the unselected
     * colors, hides the controls and quality menu, shows the small loader, and clears
     * isVideoStarted until onPrepared runs again. Offline, only a toast shows and nothing else
     * changes.
     */
    private void selectAuto() {
        if (getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                videoUrl = videoRes.getAUTO();
                fourTwentyP.setBackgroundColor(Color.parseColor("#00FFB700"));
                fourTwentyP.setTextColor(Color.parseColor("#FFFFFF"));
                fourTwentyP.setBackgroundColor(Color.parseColor("#00FFB700"));
                fourTwentyP.setTextColor(Color.parseColor("#FFFFFF"));
                sevenTwentyP.setBackgroundColor(Color.parseColor("#00FFB700"));
                sevenTwentyP.setTextColor(Color.parseColor("#FFFFFF"));
                HD.setBackgroundColor(Color.parseColor("#00FFB700"));
                HD.setTextColor(Color.parseColor("#FFFFFF"));
                FHD.setBackgroundColor(Color.parseColor("#00FFB700"));
                FHD.setTextColor(Color.parseColor("#FFFFFF"));
                auto.setBackgroundColor(Color.parseColor("#FFB700"));
                auto.setTextColor(Color.parseColor("#000000"));
                controlsLayout.setVisibility(View.INVISIBLE);
                resolution_layout.setVisibility(View.GONE);
                video_progress.setVisibility(View.VISIBLE);
                video_progress_layout.setVisibility(View.VISIBLE);
                isVideoStarted = false;
                videoView.setVideoURI(Uri.parse(videoUrl));
            } else {
                Toast.makeText(getActivity(), "No Network", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same steps as selectAuto, for the FHD URL.
     */
    private void selectFHD() {
        if (getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                videoUrl = videoRes.getFHD();
                auto.setBackgroundColor(Color.parseColor("#00FFB700"));
                auto.setTextColor(Color.parseColor("#FFFFFF"));
                fourTwentyP.setBackgroundColor(Color.parseColor("#00FFB700"));
                fourTwentyP.setTextColor(Color.parseColor("#FFFFFF"));
                sevenTwentyP.setBackgroundColor(Color.parseColor("#00FFB700"));
                sevenTwentyP.setTextColor(Color.parseColor("#FFFFFF"));
                HD.setBackgroundColor(Color.parseColor("#00FFB700"));
                HD.setTextColor(Color.parseColor("#FFFFFF"));
                FHD.setBackgroundColor(Color.parseColor("#FFB700"));
                FHD.setTextColor(Color.parseColor("#000000"));
                controlsLayout.setVisibility(View.INVISIBLE);
                resolution_layout.setVisibility(View.GONE);
                video_progress.setVisibility(View.VISIBLE);
                video_progress_layout.setVisibility(View.VISIBLE);
                isVideoStarted = false;
                videoView.setVideoURI(Uri.parse(videoUrl));
            } else {
                Toast.makeText(getActivity(), "No Network", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same steps as selectAuto, for the HD URL.
     */
    private void selectHD() {
        if (getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                videoUrl = videoRes.getHD();
                auto.setBackgroundColor(Color.parseColor("#00FFB700"));
                auto.setTextColor(Color.parseColor("#FFFFFF"));
                fourTwentyP.setBackgroundColor(Color.parseColor("#00FFB700"));
                fourTwentyP.setTextColor(Color.parseColor("#FFFFFF"));
                sevenTwentyP.setBackgroundColor(Color.parseColor("#00FFB700"));
                sevenTwentyP.setTextColor(Color.parseColor("#FFFFFF"));
                HD.setBackgroundColor(Color.parseColor("#FFB700"));
                HD.setTextColor(Color.parseColor("#000000"));
                FHD.setBackgroundColor(Color.parseColor("#00FFB700"));
                FHD.setTextColor(Color.parseColor("#FFFFFF"));
                controlsLayout.setVisibility(View.INVISIBLE);
                resolution_layout.setVisibility(View.GONE);
                video_progress.setVisibility(View.VISIBLE);
                video_progress_layout.setVisibility(View.VISIBLE);
                isVideoStarted = false;
                videoView.setVideoURI(Uri.parse(videoUrl));
            } else {
                Toast.makeText(getActivity(), "No Network", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same steps as selectAuto, for the fourTwentyP URL.
     */
    private void selectFourTwentyP() {
        if (getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                videoUrl = videoRes.getFourTwentyP();
                auto.setBackgroundColor(Color.parseColor("#00FFB700"));
                auto.setTextColor(Color.parseColor("#FFFFFF"));
                fourTwentyP.setBackgroundColor(Color.parseColor("#FFB700"));
                fourTwentyP.setTextColor(Color.parseColor("#000000"));
                sevenTwentyP.setBackgroundColor(Color.parseColor("#00FFB700"));
                sevenTwentyP.setTextColor(Color.parseColor("#FFFFFF"));
                HD.setBackgroundColor(Color.parseColor("#00FFB700"));
                HD.setTextColor(Color.parseColor("#FFFFFF"));
                FHD.setBackgroundColor(Color.parseColor("#00FFB700"));
                FHD.setTextColor(Color.parseColor("#FFFFFF"));
                controlsLayout.setVisibility(View.INVISIBLE);
                resolution_layout.setVisibility(View.GONE);
                video_progress.setVisibility(View.VISIBLE);
                video_progress_layout.setVisibility(View.VISIBLE);
                isVideoStarted = false;
                videoView.setVideoURI(Uri.parse(videoUrl));
            } else {
                Toast.makeText(getActivity(), "No Network", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same steps as selectAuto, for the sevenTwentyP URL.
     */
    private void selectSevenTwentyP() {

        if (getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                videoUrl = videoRes.getSevenTwentyP();
                auto.setBackgroundColor(Color.parseColor("#00FFB700"));
                auto.setTextColor(Color.parseColor("#FFFFFF"));
                fourTwentyP.setBackgroundColor(Color.parseColor("#00FFB700"));
                fourTwentyP.setTextColor(Color.parseColor("#FFFFFF"));
                sevenTwentyP.setBackgroundColor(Color.parseColor("#FFB700"));
                sevenTwentyP.setTextColor(Color.parseColor("#000000"));
                HD.setBackgroundColor(Color.parseColor("#00FFB700"));
                HD.setTextColor(Color.parseColor("#FFFFFF"));
                FHD.setBackgroundColor(Color.parseColor("#00FFB700"));
                FHD.setTextColor(Color.parseColor("#FFFFFF"));
                controlsLayout.setVisibility(View.INVISIBLE);
                resolution_layout.setVisibility(View.GONE);
                video_progress.setVisibility(View.VISIBLE);
                video_progress_layout.setVisibility(View.VISIBLE);
                isVideoStarted = false;
                videoView.setVideoURI(Uri.parse(videoUrl));
            } else {
                Toast.makeText(getActivity(), "No Network", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * An option shows only when its URL is non-null and non-empty. This runs after each parse and
     * each time the menu is toggled.
     */
    private void setAvailableResolution() {
        if (videoRes.getAUTO() != null && !videoRes.getAUTO().equals("")) {
            auto.setVisibility(View.VISIBLE);
        } else {
            auto.setVisibility(View.GONE);
        }
        if (videoRes.getFHD() != null && !videoRes.getFHD().equals("")) {
            FHD.setVisibility(View.VISIBLE);
        } else {
            FHD.setVisibility(View.GONE);
        }
        if (videoRes.getHD() != null && !videoRes.getHD().equals("")) {
            HD.setVisibility(View.VISIBLE);
        } else {
            HD.setVisibility(View.GONE);
        }
        if (videoRes.getSevenTwentyP() != null && !videoRes.getSevenTwentyP().equals("")) {
            sevenTwentyP.setVisibility(View.VISIBLE);
        } else {
            sevenTwentyP.setVisibility(View.GONE);
        }
        if (videoRes.getFourTwentyP() != null && !videoRes.getFourTwentyP().equals("")) {
            fourTwentyP.setVisibility(View.VISIBLE);
        } else {
            fourTwentyP.setVisibility(View.GONE);
        }
    }

    /**
     * Hands teardown to the presenter, as onDestroyView also does, and stops listening for
     * settings changes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLivePresenter.onDestroy();
        if (getActivity() != null) {
            getActivity().getContentResolver().unregisterContentObserver(mSettingsContentObserver);
        }
    }

    /**
     * Called by the settings observer on a system setting change. It re-reads the music volume so
     * the hardware volume keys move the bar, set the player's volume and swap the mute icons.
     */
    @Override
    public void onChange() {
        if (getActivity() != null) {
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                volMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }
        }
        volumeSeekBar.setMax(volMax);
        volumeSeekBar.setProgress(vol);
        videoView.setVolume(vol);
        if (vol == 0) {
            volumeUp.setVisibility(View.VISIBLE);
            volumeOff.setVisibility(View.INVISIBLE);
        } else {
            volumeUp.setVisibility(View.INVISIBLE);
            volumeOff.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the offline snackbar unless it is already showing.
     */
    public void showSnackBar() {
        if (snackbar != null) {
            if (!snackbar.isShown()) {
                snackbar.show();
            }
        }
    }

    /**
     * Dismisses the offline snackbar only if it is showing.
     */
    public void dismissSnackBar() {
        if (snackbar != null) {
            if (snackbar.isShown()) {
                snackbar.dismiss();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter's onDestroy runs here and again in onDestroy.
        mLivePresenter.onDestroy();
        super.onDestroyView();
    }

    /**
     * Immersive sticky full screen: the status and navigation bars hide and come back only briefly
     * on a swipe, with content laid out behind them.
     */
    private void hideNavBar() {
        if (getActivity() != null) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Replaces the flags with only the two layout flags, so the bars show again while content
     * still lays out behind them.
     */
    private void showNavBar() {
        if (getActivity() != null) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    /**
     * Builds an indefinite offline snackbar on the window's root view, sitting 60 dp above the
     * bottom, with a black background and white 14 sp text.
     */
    private void createSnackBar() {
        if (getActivity() != null) {
            snackbar = Snackbar
                    .make(getActivity().getWindow().getDecorView().getRootView(), "No Internet Connection", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", view -> {
                        // Retry requests the thumbnails, token and schedule again when online;
                        // otherwise it builds a fresh snackbar and shows that one.
                        if (NetworkUtils.isNetworkAvailable(getActivity())) {
                            dismissSnackBar();
                            mLivePresenter.getLiveVideoThumb(SharedPrefsUtils.getStringPreference(getContext(), AppUtilities.STORED_IP_ADDRESS, ""));
                            mLivePresenter.getLiveToken();
                            mLivePresenter.getCurrentSchedule(selectedRegion);
                        } else {
                            createSnackBar();
                            showSnackBar();
                        }
                    }).setDuration(Snackbar.LENGTH_INDEFINITE);
            View sbView = snackbar.getView();
            sbView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
            params.setMargins(0, 0, 0, AppUtilities.dpToPx(getActivity(), 60));
            params.gravity = Gravity.BOTTOM;
            sbView.setLayoutParams(params);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                snackbar.getView().setElevation(0);
            }
            snackbar.getView().setBackgroundColor(Color.parseColor("#000000"));
            TextView message_t = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            message_t.setTextColor(Color.parseColor("#FFFFFF"));
            message_t.setTextSize(14);
        }
    }

    /**
     * Shows the controls and posts a hide after 10 seconds that also closes the quality menu. Each
     * call posts its own timer, so an earlier call's timer can hide controls that a later call
     * showed.
     */
    private void showControls() {
        controlsLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(() -> {
            // The hidden controls and menu are only touched when the field is still set at the
            // time the delay fires.
            if (controlsLayout != null) {
                controlsLayout.setVisibility(View.INVISIBLE);
                if (resolution_layout.getVisibility() == View.VISIBLE) {
                    resolution_layout.setVisibility(View.GONE);
                }
            }
        }, 10000);
    }

}
