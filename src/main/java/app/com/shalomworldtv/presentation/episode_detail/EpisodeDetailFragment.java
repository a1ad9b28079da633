/*
 * Shows one episode: onViewCreated reads the page URL, and EpisodeDetailPresenter loads the
 * episode and then its latest and related lists, calling back into the View methods here. Playback
 * goes through a hidden WebView: a video page URL from the episode's resolution list is loaded
 * into it, and myWebClient hands any URL that contains a video marker to the VideoView and blanks
 * the page. onPrepared then starts play, restores the saved position and starts a progress loop
 * that runs once a second. The flags isLatest, isRealted and isAbout are shared by the three load
 * callbacks, and the main loader is hidden 2000 ms after the callback that finds all three set.
 * Volume follows the system music stream through a settings observer and the volume bar, and
 * full-screen layout is switched by the maximize and minimize buttons or by
 * onConfigurationChanged.
 */
package app.com.shalomworldtv.presentation.episode_detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.Episode;
import app.com.shalomworldtv.data.EpisodeDetailListModel;
import app.com.shalomworldtv.data.EpisodeDetailResponseBean;
import app.com.shalomworldtv.data.EpisodeDetailVideoListModel;
import app.com.shalomworldtv.data.ResolutionListModel;
import app.com.shalomworldtv.data.VimeoVideoModel;
import app.com.shalomworldtv.interfaces.BindingStartedListener;
import app.com.shalomworldtv.presentation.details.EpisodeDetailsActivityNew;
import app.com.shalomworldtv.presentation.feedback.LoadFeedbackActivity;
import app.com.shalomworldtv.utilities.AppUtilities;
import app.com.shalomworldtv.utilities.NetworkUtils;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;
import app.com.shalomworldtv.utilities.SettingsContentObserver;
import app.com.shalomworldtv.utilities.SharedPrefsUtils;
import app.com.shalomworldtv.utilities.VolumeChaneListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/***
 * <p>
 * EpisodeDetailFragment.java
 * <p>
 * <p>
 * This class displays the details of an episode. It contains a video player and the "Latest", "Related"
 * and "About" tabs for the episode.
 * <p>
 */
public class EpisodeDetailFragment extends Fragment implements View.OnClickListener, EpisodeDetailContract.View, RecyclerviewItemClickListener, OnPreparedListener, VolumeChaneListener, OnErrorListener {

    /**
     * Key under which newInstance stores the episode page URL; onViewCreated reads it back into
     * url.
     */
    private static final String ARG_PARAM1 = "url";
    /**
     * Key under which newInstance stores the region; the region used for requests is read from
     * shared preferences in onViewCreated.
     */
    private static final String ARG_PARAM2 = "region";
    @BindView(R.id.layout_main)
    RelativeLayout relativeMain;
    @BindView(R.id.text_try_again)
    public
    TextView textTryAgain;

    @BindView(R.id.constraint_no_internet)
    ConstraintLayout constraintNoInternet;
    @BindView(R.id.video_view)
    public
    VideoView videoView;

    @BindView(R.id.play)
    public
    ImageView play;
    @BindView(R.id.pause)
    public
    ImageView pause;

    @BindView(R.id.resolution)
    public
    ImageView resolution;

    @BindView(R.id.maximize)
    public
    ImageView maximize;
    @BindView(R.id.minimize)
    public
    ImageView minimize;

    @BindView(R.id.volume_up)
    public
    ImageView volumeUp;

    @BindView(R.id.volume_off)
    public
    ImageView volumeOff;

    @BindView(R.id.edit)
    EditText editTextFocus;

    @BindView(R.id.controls_layout)
    LinearLayout relativeLayoutControls;

    @BindView(R.id.layout_below_video_player)
    RelativeLayout relativeLayoutBelowVideoPlayer;
    @BindView(R.id.relative_main)
    RelativeLayout relativeLayoutMain;
    @BindView(R.id.video_lottie)
    public
    LottieAnimationView lottieAnimationViewVideo;
    @BindView(R.id.video_progress)
    public
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.video_progress_shows_pagination)
    public
    LottieAnimationView lottieAnimationViewVideoPagination;
    @BindView(R.id.video_progress_shows_pagination_related)
    public
    LottieAnimationView lottieAnimationViewVideoPaginationRelated;

    @BindView(R.id.text_view_about)
    TextView textViewAbout;
    @BindView(R.id.text_view_latest)
    TextView textViewLatest;
    @BindView(R.id.text_view_related)
    TextView textViewRelated;
    @BindView(R.id.text_view_about_detail)
    TextView textViewAboutDetail;

    @BindView(R.id.text_episode_heading)
    TextView textViewEpisodeheading;

    @BindView(R.id.text_view_feedback)
    TextView textViewFeedback;

    @BindView(R.id.recycler_view_resolution_list)
    RecyclerView recyclerViewResolutions;

    @BindView(R.id.layout_video)
    RelativeLayout relativeLayoutVideo;

    @BindView(R.id.text_view_thumb)
    TextView textViewthumb;

    @BindView(R.id.image_view_thumb)
    public
    ImageView imageViewThumb;

    @BindView(R.id.test_no_results)
    public
    TextView textViewNoResults;

    @BindView(R.id.test_no_results_latest)
    public
    TextView textViewNoResultsLatest;

    @BindView(R.id.relative_latest)
    RelativeLayout relativeLayoutLatest;

    @BindView(R.id.relative_related)
    RelativeLayout relativeLayoutRelated;

    @BindView(R.id.test_webview)
    WebView test_webview;

    @BindView(R.id.text_full_time)
    TextView videoFullTime;

    @BindView(R.id.text_progress_time)
    TextView videoProgressTime;

    @BindView(R.id.volume_seek_bar)
    SeekBar seekBarVolunme;
    @BindView(R.id.video_seek_bar)
    SeekBar seekBarVideo;

    @BindView(R.id.latest_episode_recyclerview)
    RecyclerView recyclerViewLatestEpisode;

    @BindView(R.id.related_episode_recyclerview)
    RecyclerView recyclerViewRelatedEpisode;

    @BindView(R.id.layout_resolution_list)
    LinearLayout layoutResolutions;

    @BindView(R.id.text_view_360p)
    TextView textView360;

    @BindView(R.id.text_view_240p)
    TextView textView240;

    @BindView(R.id.text_view_720p)
    TextView textView720;
    @BindView(R.id.text_view_1080p)
    TextView textView1080;
    @BindView(R.id.text_view_540p)
    TextView textView540;

    /**
     * Layout managers for the resolution list and the related list; the latest list uses a local
     * one created in onViewCreated.
     */
    private LinearLayoutManager layoutManagerResolution, layoutManager;
    private String url;
    /**
     * Set in onPause and in searchItemClick (when no video has started yet), cleared in onResume;
     * onPrepared checks it last and pauses the player it has just started, so a video that becomes
     * ready while the screen is away does not play.
     */
    private boolean isScheduleOpened = false;
    /**
     * Set at the end of onPrepared; until then onPause and searchItemClick do not pause the player
     * and instead rely on isScheduleOpened.
     */
    private boolean isVideoStarted = false;
    /**
     * Set by the maximize and minimize buttons after they have laid out the screen; the next
     * onConfigurationChanged sees it, skips its own layout pass and clears it.
     */
    private boolean isOrientationButtonClicked = false;
    /**
     * Thumbnail URL saved when the episode has no videos; onError loads it behind the "Unable to
     * load video" text.
     */
    private String currentThumbnailImage = "";
    /**
     * Playback position in milliseconds that onPrepared seeks to when fromStart is false; set from
     * a user drag of the video bar and from the bar's progress in itemClick.
     */
    int seekPos = 0;
    /**
     * True after another episode is picked in searchItemClick, so the next onPrepared seeks to 0;
     * itemClick clears it so a resolution switch resumes at seekPos.
     */
    boolean fromStart = false;

    private EpisodeDetailsLatestShowsAdapter episodeDetailsLatestShowsAdapter;
    private EpisodeDetailsRelatedShowsAdapter episodeDetailsRelatedShowsAdapter;
    private ResolutionListAdapter resolutionListAdapter;
    EpisodeDetailPresenter presenter;
    /**
     * Response of the last successful episode load; the feedback click reads the title and program
     * of its first episode, so it is null until onEpisodeDetailsResponse stores it.
     */
    EpisodeDetailResponseBean loadedEpisodeDetail;
    /**
     * Replaced by a new list on each response, which is why the response handler also builds a new
     * adapter over it.
     */
    private List<ResolutionListModel> resolutionList = new ArrayList<>();
    /**
     * Registered on Settings.System in onViewCreated with this fragment as its listener and
     * unregistered in onDestroy.
     */
    private SettingsContentObserver mSettingsContentObserver;
    /**
     * Music stream level mirrored into the volume bar and the player; onPrepared, onChange and the
     * unmute button reload it from AudioManager.
     */
    private int vol = 0;
    /**
     * Maximum music stream level, used as the volume bar's max; 100 is only the value before
     * AudioManager is first read.
     */
    private int volMax = 100;
    /**
     * tags is the comma-joined tag id list of the current episode, and an empty value means the
     * related list is not requested; selectedRegion comes from shared preferences and is passed to
     * every presenter request.
     */
    private String tags = "", selectedRegion = "";
    /**
     * Readiness flags for the latest list, related list and episode details; whichever callback
     * finds all three true reveals the content. Nothing in this class sets them back to false.
     */
    private boolean isLatest = false, isRealted = false, isAbout = false;

    private VimeoVideoModel vimeoVideoModel = new VimeoVideoModel();

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * arguments go through newInstance instead.
     */
    public EpisodeDetailFragment() {

    }

    /**
     * @param url    - episode page url
     * @param region - selected region
     * @return A new instance of episode detail fragment.
     */
    public static EpisodeDetailFragment newInstance(String url, String region) {
        // Values go into the arguments bundle rather than fields so they survive the fragment
        // being recreated by the framework.
        EpisodeDetailFragment fragment = new EpisodeDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, url);
        args.putString(ARG_PARAM2, region);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lets the device sensor choose the orientation while this fragment is created; the
     * full-screen code later narrows and widens that request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_episode_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds all @BindView fields; every view access below depends on this running first.
        ButterKnife.bind(this, view);

        if (getActivity() != null) {
            // Without arguments or without the key, url stays null and is passed to the presenter
            // as it is; getString returns "" only when the key maps to null.
            if (getArguments() != null) {
                Bundle bundle = getArguments();
                if (bundle.containsKey(ARG_PARAM1)) {
                    url = bundle.getString(ARG_PARAM1, "");
                }
            }
            // The content panel is shown and the offline panel hidden before the network check
            // below decides again.
            relativeMain.setVisibility(View.VISIBLE);
            constraintNoInternet.setVisibility(View.GONE);
            // Attaches an adapter over the still empty resolution list; onEpisodeDetailsResponse
            // replaces both once videos arrive.
            setResolutionList();
            selectedRegion = SharedPrefsUtils.getStringPreference(getActivity(), AppUtilities.SELECTED_EPISODE_REGION, "");
        }
        // The WebView client must be installed before the first loadUrl, or video URLs would not
        // be intercepted.
        loadWebView();
        textTryAgain.setOnClickListener(this);
        // This fragment receives the player's prepared and error callbacks, which drive onPrepared
        // and onError.
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);
        // The 540 row starts highlighted with a white background and black text, the other rows
        // the reverse; no other code in this class changes these colours.
        textView1080.setBackgroundColor(Color.parseColor("#000000"));
        textView720.setBackgroundColor(Color.parseColor("#000000"));
        textView540.setBackgroundColor(Color.parseColor("#FFFFFF"));
        textView360.setBackgroundColor(Color.parseColor("#000000"));
        textView240.setBackgroundColor(Color.parseColor("#000000"));
        textView1080.setTextColor(Color.parseColor("#FFFFFF"));
        textView720.setTextColor(Color.parseColor("#FFFFFF"));
        textView540.setTextColor(Color.parseColor("#000000"));
        textView360.setTextColor(Color.parseColor("#FFFFFF"));
        textView240.setTextColor(Color.parseColor("#FFFFFF"));

        relativeLayoutVideo.setOnClickListener(this);
        play.setOnClickListener(this);
        pause.setOnClickListener(this);
        volumeUp.setOnClickListener(this);
        volumeOff.setOnClickListener(this);
        maximize.setOnClickListener(this);
        minimize.setOnClickListener(this);
        textViewFeedback.setOnClickListener(this);
        textViewAboutDetail.setOnClickListener(this);
        textViewAbout.setOnClickListener(this);
        textViewRelated.setOnClickListener(this);
        textViewLatest.setOnClickListener(this);
        resolution.setOnClickListener(this);
        textView1080.setOnClickListener(this);
        textView720.setOnClickListener(this);
        textView360.setOnClickListener(this);
        textView540.setOnClickListener(this);
        textView240.setOnClickListener(this);
        textViewFeedback.setOnClickListener(this);
        videoView.setOnClickListener(this);

        // The related adapter diffs paged items, calls bindingStartedListenerRelated to hide the
        // related pagination spinner, and reports item clicks to searchItemClick here.
        episodeDetailsRelatedShowsAdapter = new EpisodeDetailsRelatedShowsAdapter(new EpisodeDetailsRelatedShowsAdapter.EpisodeDetailsRelatedShowsDiff(),
                bindingStartedListenerRelated, this);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // setHasFixedSize tells the RecyclerView that content changes do not alter its own size,
        // so it can skip a full layout pass.
        recyclerViewRelatedEpisode.setHasFixedSize(true);
        recyclerViewRelatedEpisode.setLayoutManager(layoutManager);
        recyclerViewRelatedEpisode.setItemAnimator(new DefaultItemAnimator());
        recyclerViewRelatedEpisode.setAdapter(episodeDetailsRelatedShowsAdapter);

        // Same setup as the related list, with its own listener hiding the latest pagination
        // spinner.
        episodeDetailsLatestShowsAdapter = new EpisodeDetailsLatestShowsAdapter(new EpisodeDetailsLatestShowsAdapter.EpisodeDetailsLatestShowsDiff(),
                bindingStartedListenerLatest, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewLatestEpisode.setHasFixedSize(true);
        recyclerViewLatestEpisode.setLayoutManager(linearLayoutManager);
        recyclerViewLatestEpisode.setItemAnimator(new DefaultItemAnimator());
        recyclerViewLatestEpisode.setAdapter(episodeDetailsLatestShowsAdapter);

        // Initial loading state: the main spinner shows and the content panel stays hidden until
        // the readiness flags or a finished page reveal it.
        lottieAnimationView.setVisibility(View.VISIBLE);
        relativeLayoutMain.setVisibility(View.GONE);
        textViewNoResults.setVisibility(View.GONE);
        textViewNoResultsLatest.setVisibility(View.GONE);
        lottieAnimationViewVideoPagination.setVisibility(View.GONE);
        lottieAnimationViewVideoPaginationRelated.setVisibility(View.GONE);

        // The Latest tab starts selected, matching the accent colour the tab clicks use.
        textViewLatest.setTextColor(getResources().getColor(R.color.colorAccent));
        textViewRelated.setTextColor(getResources().getColor(R.color.colorWhite));
        textViewAbout.setTextColor(getResources().getColor(R.color.colorWhite));

        // The presenter calls back into this view's contract methods with the episode, the paged
        // lists and the paging states.
        presenter = new EpisodeDetailPresenter(this, new EpisodeDetailInteractor());
        if (getActivity() != null) {
            // With no network the presenter is never called, so the readiness flags stay false and
            // only the retry button can move the screen on. The cast requires the host activity to
            // be EpisodeDetailsActivityNew, whose toolbar and tabs are hidden here.
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                relativeMain.setVisibility(View.VISIBLE);
                constraintNoInternet.setVisibility(View.GONE);
                presenter.loadEpisodeDetails(this.url, selectedRegion);
            } else {
                relativeMain.setVisibility(View.GONE);
                constraintNoInternet.setVisibility(View.VISIBLE);
                ((EpisodeDetailsActivityNew) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                ((EpisodeDetailsActivityNew) getActivity()).tabLayout.setVisibility(View.INVISIBLE);
            }

        }

        if (getActivity() != null) {
            // Watches all of Settings.System including descendants; the observer is given this
            // fragment as its VolumeChaneListener, which leads to onChange re-reading the stream
            // volume.
            mSettingsContentObserver = new SettingsContentObserver(getActivity(), new Handler(), EpisodeDetailFragment.this);
            getActivity().getContentResolver().registerContentObserver(
                    Settings.System.CONTENT_URI, true,
                    mSettingsContentObserver);
        }
        // Handles drags on the video bar; its max is set to the duration in onPrepared, so
        // progress is a position in milliseconds.
        seekBarVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek, so the once-a-second setProgress from the progress loop
                // does not start a seek loop.
                if (videoView != null && fromUser) {
                    videoView.seekTo(progress);
                    long minutes;
                    int seconds;
                    String minute;
                    String second;

                    // Formats the player position as mm:ss without an hour field; for example
                    // 125000 ms gives 125 s, so 2 minutes and 5 seconds, shown as "02:05", while
                    // 6000000 ms shows as "100:00".
                    minutes = ((videoView.getCurrentPosition() / 1000) / 60);
                    seconds = (int) ((videoView.getCurrentPosition() / 1000) % 60);
                    if (minutes < 10) {
                        minute = "0" + minutes;
                    } else {
                        minute = "" + minutes;
                    }
                    if (seconds < 10) {
                        second = "0" + seconds;
                    } else {
                        second = "" + seconds;
                    }

                    videoProgressTime.setText(minute + ":" + second);
                    // Remembers the drag target as the resume position for a later prepare.
                    seekPos = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * This method is to load set up the resolution list in adapter
     */
    private void setResolutionList() {
        // The adapter reports row clicks to itemClick here, which switches the video source.
        resolutionListAdapter = new ResolutionListAdapter(resolutionList, this);
        layoutManagerResolution = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewResolutions.setHasFixedSize(true);
        recyclerViewResolutions.setLayoutManager(layoutManagerResolution);
        recyclerViewResolutions.setAdapter(resolutionListAdapter);
    }

    /**
     * This method is to load webview with options
     */
    public void loadWebView() {
        // Skipped while the fragment has no context; otherwise configures the hidden WebView that
        // resolves video URLs.
        if (getContext() != null) {
            // Every request from this WebView carries this fixed user agent string.
            test_webview.getSettings().setUserAgentString("shalom_world_app_mobile");
            // myWebClient catches video URLs and hands them to the player instead of showing a
            // page.
            test_webview.setWebViewClient(new myWebClient());
            // A zero colour value makes the WebView background fully transparent.
            test_webview.setBackgroundColor(0x00000000);
            // LOAD_NO_CACHE makes each load go to the network, so a resolution's URL is fetched
            // afresh every time.
            test_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            test_webview.getSettings().setJavaScriptEnabled(true);
            test_webview.setWebChromeClient(new MyWebChromeClient());
            // Overview mode together with wide viewport scales the loaded page to the view's
            // width.
            test_webview.getSettings().setLoadWithOverviewMode(true);
            test_webview.getSettings().setUseWideViewPort(true);
        }
    }

    @Override
    public void onClick(View view) {
        // Single click handler for every control bound in onViewCreated, chosen by view id.
        switch (view.getId()) {
            // Enters full screen: hides everything below the player, swaps the buttons and
            // stretches the video, then goFullScreen locks landscape and adjusts the activity's
            // tabs and toolbar.
            case R.id.maximize:
                if (getActivity() != null) {
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                relativeLayoutBelowVideoPlayer.setVisibility(View.GONE);
                relativeLayoutVideo.setVisibility(View.VISIBLE);
                maximize.setVisibility(View.GONE);
                minimize.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                relativeLayoutVideo.setLayoutParams(params);
                goFullScreen();
                // Set after goFullScreen so the configuration change that its landscape request
                // causes is skipped once by onConfigurationChanged instead of being laid out
                // again.
                isOrientationButtonClicked = true;
                break;
            // The fullscreen flag added here is cleared again inside outFullScreen, which also
            // restores the portrait sizes.
            case R.id.minimize:
                if (getActivity() != null) {
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                relativeLayoutBelowVideoPlayer.setVisibility(View.VISIBLE);
                relativeLayoutVideo.setVisibility(View.VISIBLE);
                maximize.setVisibility(View.VISIBLE);
                minimize.setVisibility(View.GONE);

                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                relativeLayoutVideo.setLayoutParams(params1);
                outFullScreen();
                // Like maximize, this makes the next onConfigurationChanged skip the change caused
                // by the portrait request.
                isOrientationButtonClicked = true;
                break;

            // Pauses only a playing video but always swaps the icons, so the buttons show play
            // even if playback had already stopped.
            case R.id.pause:
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
                play.setVisibility(View.VISIBLE);
                pause.setVisibility(View.GONE);
                break;
            case R.id.play:
                if (!videoView.isPlaying()) {
                    videoView.start();
                }
                play.setVisibility(View.GONE);
                pause.setVisibility(View.VISIBLE);
                break;
            // Retry with network restarts the activity with the same URL and finishes this one;
            // overridePendingTransition(0, 0) removes the switch animation, and 1997 is only a
            // request code.
            case R.id.text_try_again:
                if (getActivity() != null) {
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        if (getActivity() != null) {
                            Intent intent = new Intent(getActivity(), EpisodeDetailsActivityNew.class);
                            intent.putExtra("url", this.url);
                            startActivityForResult(intent, 1997);
                            getActivity().overridePendingTransition(0, 0);
                            getActivity().finish();
                        }

                    } else {
                        relativeMain.setVisibility(View.GONE);
                        constraintNoInternet.setVisibility(View.VISIBLE);
                        ((EpisodeDetailsActivityNew) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                        ((EpisodeDetailsActivityNew) getActivity()).tabLayout.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            // Each tab case sets its own label to the accent colour and the other two to white,
            // and shows only its own content area.
            case R.id.text_view_about:
                textViewLatest.setTextColor(getResources().getColor(R.color.colorWhite));
                textViewRelated.setTextColor(getResources().getColor(R.color.colorWhite));
                textViewAbout.setTextColor(getResources().getColor(R.color.colorAccent));
                textViewAboutDetail.setVisibility(View.VISIBLE);
                textViewFeedback.setVisibility(View.VISIBLE);
                relativeLayoutLatest.setVisibility(View.GONE);
                relativeLayoutRelated.setVisibility(View.GONE);

                // Every tab change makes editTextFocus visible and gives it focus; onPause,
                // onResume and onDestroy hide it again and dismiss the keyboard.
                editTextFocus.setVisibility(View.VISIBLE);
                editTextFocus.requestFocus();
                break;

            case R.id.text_view_latest:
                textViewLatest.setTextColor(getResources().getColor(R.color.colorAccent));
                textViewRelated.setTextColor(getResources().getColor(R.color.colorWhite));
                textViewAbout.setTextColor(getResources().getColor(R.color.colorWhite));
                textViewAboutDetail.setVisibility(View.GONE);
                textViewFeedback.setVisibility(View.GONE);
                relativeLayoutLatest.setVisibility(View.VISIBLE);
                relativeLayoutRelated.setVisibility(View.GONE);

                editTextFocus.setVisibility(View.VISIBLE);
                editTextFocus.requestFocus();
                break;
            case R.id.text_view_related:
                textViewLatest.setTextColor(getResources().getColor(R.color.colorWhite));
                textViewRelated.setTextColor(getResources().getColor(R.color.colorAccent));
                textViewAbout.setTextColor(getResources().getColor(R.color.colorWhite));
                textViewAboutDetail.setVisibility(View.GONE);
                textViewFeedback.setVisibility(View.GONE);
                relativeLayoutLatest.setVisibility(View.GONE);
                relativeLayoutRelated.setVisibility(View.VISIBLE);

                editTextFocus.setVisibility(View.VISIBLE);

                editTextFocus.requestFocus();
                break;
            // Mute saves the player's current volume in vol, then sets the player and the bar to 0
            // and shows the unmute icon; the system stream level is left as it was.
            case R.id.volume_off:
                vol = (int) videoView.getVolume();
                videoView.setVolume(0);
                seekBarVolunme.setProgress(0);
                volumeUp.setVisibility(View.VISIBLE);
                volumeOff.setVisibility(View.GONE);
                break;
            // Unmute reads the stream level and max again from AudioManager and applies them; when
            // no activity or manager is available, it falls back to the vol saved by mute.
            case R.id.volume_up:
                AudioManager audio;
                if (getActivity() != null) {
                    audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                    if (audio != null) {
                        vol = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                        volMax = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    }
                }

                seekBarVolunme.setMax(volMax);
                seekBarVolunme.setProgress(vol);
                videoView.setVolume(vol);
                volumeOff.setVisibility(View.VISIBLE);
                volumeUp.setVisibility(View.GONE);
                break;
            // Tapping the video hides visible controls at once; otherwise it removes any pending
            // hide, shows the controls and schedules a hide after 5000 ms, so each tap restarts
            // the timer.
            case R.id.video_view:
                if (relativeLayoutControls.getVisibility() == View.VISIBLE) {
                    hideControls();
                } else if (handlerControls != null && controlsRunnable != null) {
                    handlerControls.removeCallbacks(controlsRunnable);
                    showControls();
                    handlerControls.postDelayed(controlsRunnable, 5000);
                }
                break;
            // Toggles the resolution list; opening it restarts the 5000 ms hide timer, and
            // hideControls closes the list together with the controls.
            case R.id.resolution:
                if (recyclerViewResolutions.getVisibility() == View.VISIBLE) {
                    recyclerViewResolutions.setVisibility(View.GONE);
                } else {
                    if (handlerControls != null && controlsRunnable != null) {
                        handlerControls.removeCallbacks(controlsRunnable);
                    }
                    recyclerViewResolutions.setVisibility(View.VISIBLE);
                    // Both handler fields are final and set at construction, so they are not null
                    // here.
                    handlerControls.postDelayed(controlsRunnable, 5000);
                }
                break;
            // Opens the feedback screen with the first episode's title and program, and pauses the
            // player since this screen is left.
            case R.id.text_view_feedback:
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), LoadFeedbackActivity.class);
                    // Reads loadedEpisodeDetail, which is only set after a successful details
                    // response.
                    intent.putExtra("episode", loadedEpisodeDetail.getEpisodes().get(0).getTitle());
                    intent.putExtra("program", loadedEpisodeDetail.getEpisodes().get(0).getProgram());
                    startActivity(intent);
                    getActivity().overridePendingTransition(0, 0);
                    videoView.pause();
                }
                break;

        }
    }

    /**
     * This method is to out the full scree video
     */
    private void outFullScreen() {
        // Leaves full screen: requests sensor portrait, restores the fullscreen flag, padding, tab
        // height and toolbar, then sizes the player by screen size class.
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            showControls();
            if (getActivity() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                relativeLayoutBelowVideoPlayer.setVisibility(View.VISIBLE);
                relativeLayoutVideo.setVisibility(View.VISIBLE);
                // 16 dp top and bottom padding around the player in normal layout; goFullScreen
                // sets it to 0.
                relativeLayoutVideo.setPadding(0, AppUtilities.convertDpToPixel(16, getActivity()), 0, AppUtilities.convertDpToPixel(16, getActivity()));
                LinearLayout.LayoutParams paramss = (LinearLayout.LayoutParams) ((EpisodeDetailsActivityNew) getActivity()).tabLayout.getLayoutParams();
                // The tab bar gets back its 60 dp height, which goFullScreen set to 0.
                paramss.height = AppUtilities.convertDpToPixel(60, getActivity());
                ((EpisodeDetailsActivityNew) getActivity()).tabLayout.setLayoutParams(paramss);
                ((EpisodeDetailsActivityNew) getActivity()).topToolbarLayout.setVisibility(View.VISIBLE);
            }

            maximize.setVisibility(View.VISIBLE);
            minimize.setVisibility(View.GONE);

            if (getActivity() != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayoutVideo.getLayoutParams();
                // Masking screenLayout keeps only the size class bits; normal and small screens
                // use a 225 dp player, any other class, such as large, uses 450 dp.
                final boolean isNormalScreen = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL;
                final boolean isSmallScreen = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL;

                if (isNormalScreen) {
                    params.height = AppUtilities.convertDpToPixel(225, getActivity());
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    relativeLayoutVideo.setLayoutParams(params);

                } else if (isSmallScreen) {
                    params.height = AppUtilities.convertDpToPixel(225, getActivity());
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    relativeLayoutVideo.setLayoutParams(params);

                } else {
                    params.height = AppUtilities.convertDpToPixel(450, getActivity());
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    relativeLayoutVideo.setLayoutParams(params);
                }

            }
            // After the layout is done, the orientation is unlocked to FULL_SENSOR so the user can
            // rotate freely; later rotations reach onConfigurationChanged.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    /**
     * This method is to go the full scree video
     */
    private void goFullScreen() {
        // Enters full screen: requests sensor landscape, sets the fullscreen window flag,
        // collapses the tab bar to 0 height, hides the toolbar and makes the player fill its
        // parent.
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            showControls();
            if (getActivity() != null) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                relativeLayoutBelowVideoPlayer.setVisibility(View.GONE);
                relativeLayoutVideo.setVisibility(View.VISIBLE);
                relativeLayoutVideo.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams paramss = (LinearLayout.LayoutParams) ((EpisodeDetailsActivityNew) getActivity()).tabLayout.getLayoutParams();
                paramss.height = 0;
                ((EpisodeDetailsActivityNew) getActivity()).tabLayout.setLayoutParams(paramss);
                ((EpisodeDetailsActivityNew) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                minimize.setVisibility(View.VISIBLE);
                maximize.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayoutVideo.getLayoutParams();
                params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                relativeLayoutVideo.setLayoutParams(params);
            }

            // As in outFullScreen, the orientation is released to FULL_SENSOR once the layout is
            // set.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    @Override
    public void onEpisodeDetailsResponse(EpisodeDetailResponseBean episodeDetailResponseBean) {
        // An empty episode list is taken like a missing one, since index 0 is read below.
        if (episodeDetailResponseBean != null && episodeDetailResponseBean.getEpisodes() != null && !episodeDetailResponseBean.getEpisodes().isEmpty()) {
            // Episode 0 with videos fills the player path; without videos only its thumbnail and a
            // message are shown. getVideos() must not be null here.
            if (!episodeDetailResponseBean.getEpisodes().get(0).getVideos().isEmpty()) {
                loadedEpisodeDetail = episodeDetailResponseBean;
                vimeoVideoModel = new VimeoVideoModel();
                resolutionList = new ArrayList<>();
                // Videos with an empty height are skipped; the other heights are parsed as
                // integers, so each height must be a decimal number.
                for (EpisodeDetailVideoListModel model : episodeDetailResponseBean.getEpisodes().get(0).getVideos()) {
                    if (!model.getHeight().equals("")) {
                        ResolutionListModel resolutionListModel = new ResolutionListModel(model.getUrl(), Integer.parseInt(model.getHeight()));
                        resolutionList.add(resolutionListModel);
                    }
                }
                if (resolutionList != null && resolutionList.size() > 0) {
                    // The comparator orders heights from tallest to shortest, so the last entry is
                    // the smallest: heights 1080, 720 and 360 sort to [1080, 720, 360] and 360 is
                    // loaded. Loading it in the WebView leads to the player through myWebClient,
                    // and the entry is marked selected.
                    Collections.sort(resolutionList, new ResolutionListComparator());
                    test_webview.loadUrl(resolutionList.get(resolutionList.size() - 1).getUrl());
                    resolutionList.get(resolutionList.size() - 1).setSelected(true);
                }
                // A new adapter is needed because resolutionList now points to a new list object
                // that the old adapter does not hold.
                resolutionListAdapter = new ResolutionListAdapter(resolutionList, this);
                recyclerViewResolutions.setAdapter(resolutionListAdapter);
            } else {
                // No playable video: the thumbnail is saved for onError and shown with the "No
                // Videos Available" text, and the video spinner is hidden.
                loadedEpisodeDetail = episodeDetailResponseBean;
                imageViewThumb.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    if (episodeDetailResponseBean.getEpisodes().get(0).getThumbnail() != null) {
                        currentThumbnailImage = episodeDetailResponseBean.getEpisodes().get(0).getThumbnail();
                        Glide.with(getActivity()).load(episodeDetailResponseBean.getEpisodes().get(0).getThumbnail()).into(imageViewThumb);
                    }
                }
                textViewthumb.setVisibility(View.VISIBLE);
                lottieAnimationViewVideo.setVisibility(View.GONE);
                textViewthumb.setText("No Videos Available");

                if (getActivity() != null) {
                    if (episodeDetailResponseBean.getEpisodes().get(0).getThumbnail() != null) {
                        Glide.with(getActivity()).load(episodeDetailResponseBean.getEpisodes().get(0).getThumbnail()).into(imageViewThumb);
                    }
                }
                textViewthumb.setVisibility(View.VISIBLE);
                lottieAnimationViewVideo.setVisibility(View.GONE);
            }
            // Title and description are taken from episode 0 whether or not it has videos.
            textViewEpisodeheading.setText(episodeDetailResponseBean.getEpisodes().get(0).getTitle());
            textViewAboutDetail.setText(episodeDetailResponseBean.getEpisodes().get(0).getDescription());
            if (episodeDetailResponseBean.getEpisodes().get(0).getTagsIds() != null) {
                // Each response starts afresh, so an earlier episode's tags are not carried over.
                tags = "";
                // Joins tag ids with commas: ["a", "b", "c"] becomes "a,b,c", with no separator
                // before the first value.
                for (String value : episodeDetailResponseBean.getEpisodes().get(0).getTagsIds()) {
                    if (!tags.equals("")) {
                        tags = tags + "," + value;
                    } else {
                        tags = value;
                    }
                }
            } else {
                tags = "";
            }
            // The latest list is always requested once details arrive, with the ids, program,
            // region and tags of episode 0.
            this.presenter.loadEpisodeLatestEpisode(episodeDetailResponseBean.getEpisodes().get(0).getZypeId(), episodeDetailResponseBean.getEpisodes().get(0).getProgramId(), selectedRegion, tags, episodeDetailResponseBean.getEpisodes().get(0).getId());
            // The related list needs tags; without them no request is made, so isRealted is set at
            // once and the no-results text shows, and the loader does not wait for a callback that
            // never comes.
            if (!tags.equals("")) {
                this.presenter.loadEpisodeRelatedEpisode(episodeDetailResponseBean.getEpisodes().get(0).getZypeId(), selectedRegion, tags, episodeDetailResponseBean.getEpisodes().get(0).getId());
                textViewNoResults.setVisibility(View.GONE);
            } else {
                isRealted = true;
                textViewNoResults.setVisibility(View.VISIBLE);
            }
        }

        // isAbout is set even when the response is null or empty, so the readiness check still
        // moves on.
        isAbout = true;
        if (isLatest && isRealted) {
            // The Handler binds to the looper of the calling thread; after 2000 ms the main
            // spinner and both pagination spinners hide and the content shows.
            new Handler().postDelayed(() -> {
                lottieAnimationView.setVisibility(View.GONE);
                relativeLayoutMain.setVisibility(View.VISIBLE);
                lottieAnimationViewVideoPagination.setVisibility(View.GONE);
                lottieAnimationViewVideoPaginationRelated.setVisibility(View.GONE);
            }, 2000);
        }

    }

    /**
     * Called by the latest adapter when binding starts, to hide the pagination spinner that
     * onPageLatestEpisodeLoading showed.
     */
    private final BindingStartedListener bindingStartedListenerLatest = new BindingStartedListener() {
        @Override
        public void onBindingStarted() {
            lottieAnimationViewVideoPagination.setVisibility(View.GONE);
        }
    };
    /**
     * Same role for the related list and its own spinner.
     */
    private final BindingStartedListener bindingStartedListenerRelated = new BindingStartedListener() {
        @Override
        public void onBindingStarted() {
            lottieAnimationViewVideoPaginationRelated.setVisibility(View.GONE);
        }
    };


    /**
     * Runs only when the host activity handles configuration changes itself instead of being
     * recreated; it applies the same layouts as goFullScreen and outFullScreen for rotations the
     * user makes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A change caused by the maximize or minimize button was already laid out, so it is
        // skipped once and the flag is cleared.
        if (!this.isOrientationButtonClicked) {
            // Landscape repeats goFullScreen's layout but only requests FULL_SENSOR, so rotation
            // stays free.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                showControls();
                if (getActivity() != null) {
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    relativeLayoutBelowVideoPlayer.setVisibility(View.GONE);
                    relativeLayoutVideo.setVisibility(View.VISIBLE);
                    relativeLayoutVideo.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams paramss = (LinearLayout.LayoutParams) ((EpisodeDetailsActivityNew) getActivity()).tabLayout.getLayoutParams();
                    paramss.height = 0;
                    ((EpisodeDetailsActivityNew) getActivity()).tabLayout.setLayoutParams(paramss);
                    ((EpisodeDetailsActivityNew) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                    minimize.setVisibility(View.VISIBLE);
                    maximize.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayoutVideo.getLayoutParams();
                    params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    relativeLayoutVideo.setLayoutParams(params);
                }

                if (getActivity() != null) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                }

            } else {
                // Portrait repeats outFullScreen's layout, including the 225 dp or 450 dp player
                // height by screen size class.
                showControls();
                if (getActivity() != null) {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    relativeLayoutBelowVideoPlayer.setVisibility(View.VISIBLE);
                    relativeLayoutVideo.setVisibility(View.VISIBLE);
                    relativeLayoutVideo.setPadding(0, AppUtilities.convertDpToPixel(16, getActivity()), 0, AppUtilities.convertDpToPixel(16, getActivity()));
                    LinearLayout.LayoutParams paramss = (LinearLayout.LayoutParams) ((EpisodeDetailsActivityNew) getActivity()).tabLayout.getLayoutParams();
                    paramss.height = AppUtilities.convertDpToPixel(60, getActivity());
                    ((EpisodeDetailsActivityNew) getActivity()).tabLayout.setLayoutParams(paramss);
                    ((EpisodeDetailsActivityNew) getActivity()).topToolbarLayout.setVisibility(View.VISIBLE);
                }

                maximize.setVisibility(View.VISIBLE);
                minimize.setVisibility(View.GONE);

                if (getActivity() != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayoutVideo.getLayoutParams();
                    final boolean isNormalScreen = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL;
                    final boolean isSmallScreen = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL;

                    if (isNormalScreen) {
                        params.height = AppUtilities.convertDpToPixel(225, getActivity());
                        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        relativeLayoutVideo.setLayoutParams(params);

                    } else if (isSmallScreen) {
                        params.height = AppUtilities.convertDpToPixel(225, getActivity());
                        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        relativeLayoutVideo.setLayoutParams(params);

                    } else {
                        params.height = AppUtilities.convertDpToPixel(450, getActivity());
                        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        relativeLayoutVideo.setLayoutParams(params);
                    }
                }

                if (getActivity() != null) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                }
            }
        } else {
            this.isOrientationButtonClicked = false;
        }
    }

    @Override
    public void onEpisodeDetailsError(String message) {
        // A failed details load with network still counts as done for the readiness gate; without
        // network the offline panel replaces the content.
        if (getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                isAbout = true;
                if (isLatest && isRealted) {
                    new Handler().postDelayed(() -> {
                        lottieAnimationView.setVisibility(View.GONE);
                        relativeLayoutMain.setVisibility(View.VISIBLE);
                        lottieAnimationViewVideoPagination.setVisibility(View.GONE);
                        lottieAnimationViewVideoPaginationRelated.setVisibility(View.GONE);
                    }, 2000);
                }
            } else {
                relativeMain.setVisibility(View.GONE);
                constraintNoInternet.setVisibility(View.VISIBLE);
                ((EpisodeDetailsActivityNew) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                ((EpisodeDetailsActivityNew) getActivity()).tabLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onEpisodeRelatedEpisodeResponse(LiveData<PagedList<Episode>> episodes) {
        // Observing with the view's lifecycle owner stops updates when the view is destroyed; each
        // new PagedList is diffed into the related adapter.
        episodes.observe(getViewLifecycleOwner(), pagedEpisodes -> episodeDetailsRelatedShowsAdapter.submitList(pagedEpisodes));
        // Marks the related list ready; the reveal fires here only if the latest list and details
        // have already arrived.
        isRealted = true;
        if (isLatest && isAbout) {
            new Handler().postDelayed(() -> {
                lottieAnimationView.setVisibility(View.GONE);
                relativeLayoutMain.setVisibility(View.VISIBLE);
                lottieAnimationViewVideoPagination.setVisibility(View.GONE);
                lottieAnimationViewVideoPaginationRelated.setVisibility(View.GONE);
            }, 2000);
        }
    }

    @Override
    public void onEpisodeLatestEpisodeResponse(LiveData<PagedList<Episode>> episodes) {
        // Same as the related response, for the latest list and its adapter.
        episodes.observe(getViewLifecycleOwner(), pagedEpisodes -> episodeDetailsLatestShowsAdapter.submitList(pagedEpisodes));
        isLatest = true;
        if (isRealted && isAbout) {
            new Handler().postDelayed(() -> {
                lottieAnimationView.setVisibility(View.GONE);
                relativeLayoutMain.setVisibility(View.VISIBLE);
                lottieAnimationViewVideoPagination.setVisibility(View.GONE);
                lottieAnimationViewVideoPaginationRelated.setVisibility(View.GONE);
            }, 2000);
        }
    }

    @Override
    public void onZeroItemsRelatedEpisodeLoaded() {
        // No related items: the no-results text shows and the related pagination spinner is hidden
        // through runOnUiThread.
        textViewNoResults.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> lottieAnimationViewVideoPaginationRelated.setVisibility(View.GONE));
        }
    }

    @Override
    public void onPageRelatedEpisodeLoading(int page) {
        // A related page is loading, so any no-results text is hidden and the related pagination
        // spinner shown.
        textViewNoResults.setVisibility(View.GONE);
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> lottieAnimationViewVideoPaginationRelated.setVisibility(View.VISIBLE));
        }
    }

    @Override
    public void onPageLoadingRelatedEpisodeFinished(int page) {
        // A finished related page reveals the content after 2000 ms on its own, without checking
        // the readiness flags.
        new Handler().postDelayed(() -> {
            lottieAnimationView.setVisibility(View.GONE);
            relativeLayoutMain.setVisibility(View.VISIBLE);
            textViewNoResults.setVisibility(View.GONE);
        }, 2000);
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> lottieAnimationViewVideoPaginationRelated.setVisibility(View.GONE));
        }
    }

    @Override
    public void onLoadingRelatedEpisodeError(int page) {
        // Errors and the last page only hide the related pagination spinner; the list keeps what
        // it has.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> lottieAnimationViewVideoPaginationRelated.setVisibility(View.GONE));
        }
    }

    @Override
    public void onLastItemsRelatedEpisodeLoaded(int page) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> lottieAnimationViewVideoPaginationRelated.setVisibility(View.GONE));
        }
    }

    @Override
    public void onZeroItemsLatestEpisodeLoaded() {
        // Latest counterpart of onZeroItemsRelatedEpisodeLoaded, using the latest no-results text
        // and spinner.
        textViewNoResultsLatest.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> lottieAnimationViewVideoPagination.setVisibility(View.GONE));
        }
    }

    @Override
    public void onPageLatestEpisodeLoading(int page) {
        // A latest page is loading, so its no-results text hides and its pagination spinner shows.
        textViewNoResultsLatest.setVisibility(View.GONE);
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> lottieAnimationViewVideoPagination.setVisibility(View.VISIBLE));
        }
    }

    @Override
    public void onPageLoadingLatestEpisodeFinished(int page) {
        // Like the related case, a finished latest page reveals the content after 2000 ms
        // regardless of the flags.
        new Handler().postDelayed(() -> {
            lottieAnimationView.setVisibility(View.GONE);
            relativeLayoutMain.setVisibility(View.VISIBLE);
            textViewNoResultsLatest.setVisibility(View.GONE);
        }, 2000);
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> lottieAnimationViewVideoPagination.setVisibility(View.GONE));
        }
    }

    @Override
    public void onLoadingLatestEpisodeError(int page) {
        // Latest errors and the last page only hide the latest pagination spinner.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> lottieAnimationViewVideoPagination.setVisibility(View.GONE));
        }
    }

    @Override
    public void onLastItemsLatestEpisodeLoaded(int page) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> lottieAnimationViewVideoPagination.setVisibility(View.GONE));
        }
    }

    /**
     * This is the call back method when videoview player getting prepeared.
     * Handling progressbar of video player , volume seekbar changees.
     */
    @Override
    public void onPrepared() {
        // Playback starts before the seek; a resolution switch resumes at seekPos, for example
        // 90000 ms saved by itemClick, while a new episode (fromStart) starts at 0.
        videoView.start();
        if (!fromStart) {
            videoView.seekTo(seekPos);
        } else {
            videoView.seekTo(0);
        }
        videoView.setVisibility(View.VISIBLE);
        lottieAnimationViewVideo.setVisibility(View.GONE);
        textViewthumb.setVisibility(View.GONE);
        // The video bar's max is the duration in milliseconds, so bar progress and player position
        // share one unit.
        seekBarVideo.setMax((int) videoView.getDuration());

        // Same mm:ss format as the drag handler: 3725000 ms is 3725 s, so 62 minutes and 5
        // seconds, shown as "62:05".
        long minutes = (videoView.getDuration() / 1000) / 60;
        int seconds = (int) ((videoView.getDuration() / 1000) % 60);
        String minute, second;

        if (minutes < 10) {
            minute = "0" + minutes;
        } else {
            minute = "" + minutes;
        }
        if (seconds < 10) {
            second = "0" + seconds;
        } else {
            second = "" + seconds;
        }
        videoFullTime.setText(minute + ":" + second);
        if (getActivity() != null) {
            // This runnable updates the progress bar and elapsed time label, then reposts itself
            // every 1000 ms, also while playback pauses. The loop of an earlier preparation is
            // stopped first, and the view's destruction stops it.
            progressHandler.removeCallbacksAndMessages(null);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The bar and label are updated only while the views exist and the bar has a
                    // positive max, but the repost below happens either way.
                    if (videoView != null && seekBarVideo != null && seekBarVideo.getMax() > 0) {
                        seekBarVideo.setProgress((int) videoView.getCurrentPosition());

                        long minutes = (videoView.getCurrentPosition() / 1000) / 60;
                        int seconds = (int) ((videoView.getCurrentPosition() / 1000) % 60);
                        String minute, second;

                        if (minutes < 10) {
                            minute = "0" + minutes;
                        } else {
                            minute = "" + minutes;
                        }
                        if (seconds < 10) {
                            second = "0" + seconds;
                        } else {
                            second = "" + seconds;
                        }
                        videoProgressTime.setText(minute + ":" + second);
                    }
                    // Reposts through progressHandler, so removeCallbacksAndMessages on that
                    // handler ends the loop.
                    progressHandler.postDelayed(this, 1000);
                }
            });
        }


        // On each prepare the player volume, bar and mute icons are set from the current music
        // stream level.
        AudioManager audio;
        if (getActivity() != null) {
            audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                vol = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                volMax = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }
        }
        seekBarVolunme.setMax(volMax);
        seekBarVolunme.setProgress(vol);
        videoView.setVolume(vol);
        // At level 0 the unmute icon shows; any other level shows the mute icon.
        if (vol == 0) {
            volumeUp.setVisibility(View.VISIBLE);
            volumeOff.setVisibility(View.GONE);
        } else {
            volumeUp.setVisibility(View.GONE);
            volumeOff.setVisibility(View.VISIBLE);
        }
        seekBarVolunme.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only changes made by the user are applied, because fromUser is true only for touch
                // input. Moving the bar also sets the system music stream volume with no UI flag,
                // so the hardware level and the player stay in step.
                if (fromUser) {
                    vol = progress;
                    videoView.setVolume(vol);
                    // The icons follow the new level, so dragging to 0 shows the unmute icon.
                    if (vol == 0) {
                        volumeUp.setVisibility(View.VISIBLE);
                        volumeOff.setVisibility(View.GONE);
                    } else {
                        volumeUp.setVisibility(View.GONE);
                        volumeOff.setVisibility(View.VISIBLE);
                    }
                    if (getActivity() != null) {
                        AudioManager audio;
                        audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                        if (audio != null) {
                            audio.setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0);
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

        // If the screen was paused or another episode was picked while this video prepared, the
        // playback started above is paused at once.
        isVideoStarted = true;
        if (isScheduleOpened) {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
        }


    }

    /**
     * Called through the settings observer registered in onViewCreated; re-reads the music stream
     * level and max so the bar, player and icons follow hardware volume keys. Without an activity
     * or manager, the last vol and volMax stay.
     */
    @Override
    public void onChange() {
        AudioManager audio;
        if (getActivity() != null) {
            audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                vol = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                volMax = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }
        }
        seekBarVolunme.setMax(volMax);
        seekBarVolunme.setProgress(vol);
        videoView.setVolume(vol);
        if (vol == 0) {
            volumeUp.setVisibility(View.VISIBLE);
            volumeOff.setVisibility(View.GONE);
        } else {
            volumeUp.setVisibility(View.GONE);
            volumeOff.setVisibility(View.VISIBLE);
        }
    }

    /***
     * Hides the control bar after a delay
     ***/
    private final Handler handlerControls = new Handler();

    /** Runs the one progress loop that onPrepared starts. */
    private final Handler progressHandler = new Handler();

    /**
     * Posted 5000 ms after a tap on the video or the opening of the resolution list; removing it
     * first restarts that delay.
     */
    private final Runnable controlsRunnable = () -> hideControls();

    /**
     * This method is to show control bar
     */
    public void showControls() {
        // Only shows the bar; callers that want it hidden again schedule controlsRunnable
        // themselves.
        this.relativeLayoutControls.setVisibility(View.VISIBLE);
    }

    /**
     * This method is to hide control bar
     */
    private void hideControls() {
        // Hiding the controls also closes an open resolution list.
        this.relativeLayoutControls.setVisibility(View.GONE);
        if (recyclerViewResolutions.getVisibility() == View.VISIBLE) {
            recyclerViewResolutions.setVisibility(View.GONE);
        }
    }

    /**
     * This method is to hide the softkyeboard
     */
    private void hideKeyboard() {
        // Uses the focused view's window token, falling back to a new View when nothing has focus,
        // so there is always a view to take a token from.
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getActivity().getCurrentFocus();
            if (view == null) {
                view = new View(getActivity());
            }
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the settings observer so volume changes no longer reach this fragment.
        super.onDestroy();
        editTextFocus.setVisibility(View.GONE);
        this.hideKeyboard();
        // The presenter is also told to stop in onDestroyView, so it gets this call twice.
        this.presenter.onDestroy();
        if (getActivity() != null) {
            getActivity().getContentResolver().unregisterContentObserver(mSettingsContentObserver);
        }
    }

    @Override
    public void onPause() {
        // Pauses only once a video has started; isScheduleOpened makes a video that becomes ready
        // later pause itself, and the icons show play.
        super.onPause();
        editTextFocus.setVisibility(View.GONE);
        this.hideKeyboard();
        if (isVideoStarted) {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
        }
        isScheduleOpened = true;
        play.setVisibility(View.VISIBLE);
        pause.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        // Clears the pause request but does not resume playback; the user presses play.
        super.onResume();
        editTextFocus.setVisibility(View.GONE);
        this.hideKeyboard();
        isScheduleOpened = false;
    }

    @Override
    public void searchItemClick(int position, String type, String episodeUrl) {
        // Picking another episode hides every resolution label row before the activity loads the
        // new episode.
        textView1080.setVisibility(View.GONE);
        textView720.setVisibility(View.GONE);
        textView540.setVisibility(View.GONE);
        textView360.setVisibility(View.GONE);
        textView240.setVisibility(View.GONE);
        if (getActivity() != null) {
            // With network the activity switches the episode; the player is paused, or marked to
            // pause on prepare if not started, and fromStart makes the new video start at 0.
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                ((EpisodeDetailsActivityNew) getActivity()).selectEpisodeDetail(episodeUrl, selectedRegion);
                if (!isVideoStarted) {
                    isScheduleOpened = true;
                } else {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                    }
                }
                fromStart = true;
                relativeMain.setVisibility(View.VISIBLE);
                constraintNoInternet.setVisibility(View.GONE);
            } else {
                // Offline, playback is stopped the same way and the offline panel replaces the
                // content; fromStart is left unchanged.
                if (!isVideoStarted) {
                    isScheduleOpened = true;
                } else {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                    }
                }
                relativeMain.setVisibility(View.GONE);
                constraintNoInternet.setVisibility(View.VISIBLE);
                ((EpisodeDetailsActivityNew) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                ((EpisodeDetailsActivityNew) getActivity()).tabLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void itemClick(int position, Object value) {
        // A resolution pick: value must be a ResolutionListModel from the resolution adapter.
        ResolutionListModel resolutionListModel = (ResolutionListModel) value;
        fromStart = false;
        recyclerViewResolutions.setVisibility(View.GONE);
        videoView.setVisibility(View.INVISIBLE);
        videoView.pause();
        // The current bar progress becomes the resume point, so onPrepared continues from the same
        // place in the new stream.
        seekPos = seekBarVideo.getProgress();
        // The new URL goes through the WebView, and myWebClient passes the resolved video URL to
        // the player.
        test_webview.loadUrl(resolutionListModel.getUrl());
        lottieAnimationViewVideo.setVisibility(View.VISIBLE);
        relativeLayoutControls.setVisibility(View.GONE);

    }

    @Override
    public boolean onError(Exception e) {
        // On a playback error the saved thumbnail is shown under "Unable to load video" and the
        // video spinner hides.
        if (getActivity() != null) {
            if (currentThumbnailImage != null) {
                textViewthumb.setVisibility(View.VISIBLE);
                textViewthumb.setText("Unable to load video");
                Glide.with(getActivity()).load(currentThumbnailImage).into(imageViewThumb);
                lottieAnimationViewVideo.setVisibility(View.GONE);
            }
        }
        System.out.println("error");
        return false;

    }

    /**
     * Adds no behaviour beyond WebChromeClient's defaults.
     */
    private class MyWebChromeClient extends WebChromeClient {

        MyWebChromeClient() {

        }
    }

    /**
     * Any URL that contains "vod-progressive" or "download-video" goes to the VideoView and the
     * WebView is blanked; the blank page's own start reaches the plain branch.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A substring test, so the marker may appear anywhere in the URL, including its query.
            if (url.contains("vod-progressive")) {
                videoView.setVideoPath(url);
                test_webview.loadUrl("about:blank");
            } else if (url.contains("download-video")) {
                videoView.setVideoPath(url);
                test_webview.loadUrl("about:blank");
            } else {
                super.onPageStarted(view, url, favicon);

            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Same routing as onPageStarted for redirects and links; returning true means the
            // WebView never loads these itself, and other URLs are loaded by this code in the same
            // view.
            if (url.contains("vod-progressive")) {
                videoView.setVideoPath(url);
                test_webview.loadUrl("about:blank");
            } else if (url.contains("download-video")) {
                videoView.setVideoPath(url);
                test_webview.loadUrl("about:blank");
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter and the progress loop before the view goes away, so the loop cannot
        // touch views that are gone.
        this.presenter.onDestroy();
        progressHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible unlocks sensor orientation again, as onCreate does.
        if (isVisibleToUser) {
            if (getActivity() != null) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }

    }

    /**
     * Custom comparator class to sort the resolution arraylist in descending order
     */
    public static class ResolutionListComparator implements Comparator<ResolutionListModel> {
        /**
         * Orders by height from tallest to shortest: compare(720, 1080) returns 1080 - 720 = 360,
         * a positive result, so 720 sorts after 1080.
         */
        @Override
        public int compare(ResolutionListModel resolutionListModel, ResolutionListModel t1) {
            return t1.getHeight() - resolutionListModel.getHeight();
        }
    }

    /**
     * Contract callback with no effect here; this screen uses its own spinners.
     */
    @Override
    public void hideProgress() {

    }

    /**
     * Also has no effect; loading state comes from the readiness flags and the paging callbacks.
     */
    @Override
    public void showProgress() {

    }
}
