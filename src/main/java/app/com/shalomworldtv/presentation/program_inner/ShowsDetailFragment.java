/*
 * Shows one show's details page and plays its promo video. onViewCreated wires the views, the seek
 * and volume bars and a settings observer, then asks the presenter for the show by its url and the
 * stored region. The details response fills the header, starts preparing the first promo and picks
 * the first season, which requests the paged latest episodes with the show id and tags that
 * response set; related episodes are requested right after. Paged lists arrive as LiveData and
 * feed the two adapters, while paging callbacks show and hide the loaders. The player, the volume
 * bar and the system music volume share vol, and progressRunnable keeps the seek bar in step until
 * onDestroyView removes it.
 */
package app.com.shalomworldtv.presentation.program_inner;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.Episode;
import app.com.shalomworldtv.data.ShowsDetailsResponseModel;
import app.com.shalomworldtv.data.ShowsDetailsSeasonlist;
import app.com.shalomworldtv.presentation.details.ProgramDetailsActivityNew;
import app.com.shalomworldtv.utilities.AppUtilities;
import app.com.shalomworldtv.utilities.NetworkUtils;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;
import app.com.shalomworldtv.utilities.SettingsContentObserver;
import app.com.shalomworldtv.utilities.SharedPrefsUtils;
import app.com.shalomworldtv.utilities.VolumeChaneListener;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.bumptech.glide.Glide;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;
import java.util.Locale;

/**
 * One show's page inside ProgramDetailsActivityNew (argument "url"): banner and promo video with
 * its controls, title, Support button, and the Latest (per season), Related and About tabs. The
 * season list opens as a popup; Back closes it through {@link #popupDismiss()}.
 */
public class ShowsDetailFragment extends Fragment implements View.OnClickListener, ShowsDetailContract.View,
        RecyclerviewItemClickListener, OnPreparedListener, OnErrorListener, VolumeChaneListener {

    RelativeLayout relativeMain;
    ConstraintLayout constraintNoInternet;
    ConstraintLayout constraintPopupLayout;
    FloatingActionButton floatingActionButtonClose;
    TextView textTryAgain;
    ImageView imageBanner;
    ImageView imageView;
    TextView textLatest, textRelated, textAbout;
    RelativeLayout layoutLatest, layoutRelated, layoutAbout;
    TextView textTitle, textDec, textScheduleLabel, textSchedule;
    RelativeLayout btnSupportLayout;
    TextView btnSupport;
    RecyclerView recyclerViewRelatedShows, recyclerViewLatestShows;
    LottieAnimationView lottieAnimationView;
    ConstraintLayout constraintLayoutParent;
    RelativeLayout image_banner_layout;
    EditText editTextFocus;
    TextView dropDownEpisodes;
    RecyclerView recyclerViewEpisodeList, recyclerViewEpisodeListPopup;
    LottieAnimationView lottieAnimationViewShows;
    VideoView videoView;
    RelativeLayout relativeLayoutVideo;
    FrameLayout playLayout;
    CircularProgressBar circularProgressBar;
    RelativeLayout relativeLayoutThumb;
    LinearLayout relativeLayoutControls;
    TextView videoFullTime, videoProgressTime;
    SeekBar seekBarVideo;
    ImageView play, pause, volumeUp, volumeOff, maximize, minimize;
    SeekBar seekBarVolunme;
    NestedScrollView nestedScrollViewMain;
    TextView textViewNoResults, textViewNoResultsLatest;
    LottieAnimationView lottieAnimationViewShowsPagination, lottieAnimationViewShowsPaginationRelated;

    /**
     * Region defaults to "us" when none is stored; tags and donateUrl stay empty until a
     * successful details response fills them.
     */
    private String url = "", selectedRegion = "", tags = "", donateUrl = "";
    /**
     * Set by the details response before the episode requests that send it.
     */
    private Integer showId;
    private ShowsDetailPresenter presenter;
    private ShowsDetailsLatestShowsAdapter latestShowsAdapter;
    private ShowsDetailsRelatedShowsAdapter relatedShowsAdapter;
    /**
     * Kept so that its observers can be removed when a new season's list replaces it.
     */
    private LiveData<PagedList<Episode>> latestEpisodes;
    private SettingsContentObserver mSettingsContentObserver;
    /**
     * Posts progressRunnable; onPrepared and onDestroyView remove it first, so at most one copy is
     * queued.
     */
    private final Handler handler = new Handler();
    /**
     * vol is counted in steps of the system music stream and volMax is that stream's maximum;
     * onChange reads both again.
     */
    private int vol = 0, volMax = 100;

    /**
     * Moves the video seek bar and elapsed time on every second while the view exists.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Progress is in milliseconds, matching the max that onPrepared sets from getDuration.
            seekBarVideo.setProgress(videoView.getCurrentPosition());
            videoProgressTime.setText(formatTime(videoView.getCurrentPosition()));
            // Re-posts itself, so the update repeats until removeCallbacks stops it.
            handler.postDelayed(this, 1000);
        }
    };

    public ShowsDetailFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_shows_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Without arguments url stays empty and is sent to the presenter as it is.
        if (getArguments() != null) {
            url = getArguments().getString("url", "");
        }
        selectedRegion = SharedPrefsUtils.getStringPreference(getActivity(), AppUtilities.SELECTED_REGION, "us");

        // Every view here goes to onClick, which tells them apart by id.
        for (View clickable : new View[]{textTryAgain, textLatest, textRelated, textAbout, btnSupport,
                dropDownEpisodes, imageView, floatingActionButtonClose, relativeLayoutVideo, play, pause, volumeUp,
                volumeOff, maximize, minimize}) {
            clickable.setOnClickListener(this);
        }
        // Preparing the promo ends in onPrepared or onError.
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);

        // onLatestLoaded is handed to the adapter as the callback that hides the latest-list
        // loaders, and this receives episode clicks through searchItemClick.
        latestShowsAdapter = new ShowsDetailsLatestShowsAdapter(new ShowsDetailsLatestShowsAdapter.ShowsDetailsLatestShowsDiff(),
                this::onLatestLoaded, this);
        recyclerViewLatestShows.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewLatestShows.setAdapter(latestShowsAdapter);
        relatedShowsAdapter = new ShowsDetailsRelatedShowsAdapter(new ShowsDetailsRelatedShowsAdapter.ShowsDetailsRelatedShowsDiff(),
                this::onRelatedLoaded, this);
        recyclerViewRelatedShows.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewRelatedShows.setAdapter(relatedShowsAdapter);
        // The popup's adapter is set only when the details response has seasons.
        recyclerViewEpisodeListPopup.setLayoutManager(new LinearLayoutManager(getContext()));

        seekBarVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progressRunnable's own setProgress calls also reach this listener with fromUser
                // false, and they must not seek.
                if (fromUser) {
                    videoView.seekTo(progress);
                    videoProgressTime.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBarVolunme.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar is the system music stream, so moving it sets that stream too.
                if (fromUser) {
                    vol = progress;
                    showVolume();
                    ((AudioManager) requireActivity().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Watches every system setting, descendants included, so a volume change made outside the
        // app reaches onChange; onDestroyView unregisters it.
        mSettingsContentObserver = new SettingsContentObserver(requireActivity(), new Handler(), this);
        requireActivity().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, mSettingsContentObserver);

        // Latest is the tab shown first.
        selectTab(textLatest);
        // After a turn to landscape (maximize) the screen is built again, full screen.
        setFullScreen(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        // Created last, once every view and listener is ready, because its results write into
        // them.
        presenter = new ShowsDetailPresenter(this, new ShowsDetailInteractor());
        loadShowsDetails();
    }

    private void loadShowsDetails() {
        // Offline, no request is sent; Try again calls this method again.
        if (NetworkUtils.isNetworkAvailable(requireActivity())) {
            constraintNoInternet.setVisibility(View.GONE);
            presenter.loadShowsDetails(selectedRegion, url);
        } else {
            // The whole page is hidden so that only the no-internet view shows.
            relativeMain.setVisibility(View.GONE);
            constraintNoInternet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A season's latest episodes (all the show's when the show has no seasons).
     */
    private void loadLatestEpisodes(String seasonZypeId) {
        // Clears an earlier season's empty-list notice before the new request.
        textViewNoResultsLatest.setVisibility(View.GONE);
        lottieAnimationViewShows.setVisibility(View.VISIBLE);
        // An empty seasonZypeId is sent when the show has no seasons.
        presenter.loadShowsLatestEpisode(seasonZypeId, selectedRegion, tags, showId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_try_again:
                loadShowsDetails();
                break;
            case R.id.text_latest:
            case R.id.text_related:
            case R.id.text_about:
                selectTab(view);
                break;
            case R.id.btn_support:
                ((ProgramDetailsActivityNew) requireActivity()).selectDonationFromHome(donateUrl);
                break;
            case R.id.drop_down_episodes:
            case R.id.imageView:
                constraintPopupLayout.setVisibility(View.VISIBLE);
                ((ProgramDetailsActivityNew) requireActivity()).setPopupShown(true);
                break;
            case R.id.fab_close:
                popupDismiss();
                break;
            case R.id.layout_video:
                // Controls only belong to a video that is playing or paused, not to the banner.
                if (relativeLayoutThumb.getVisibility() == View.GONE) {
                    relativeLayoutControls.setVisibility(relativeLayoutControls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
            case R.id.play:
                videoView.start();
                play.setVisibility(View.GONE);
                pause.setVisibility(View.VISIBLE);
                break;
            case R.id.pause:
                videoView.pause();
                play.setVisibility(View.VISIBLE);
                pause.setVisibility(View.GONE);
                break;
            case R.id.volume_off:
                // Mutes only the player and the bar; the system stream keeps its level, which
                // volume_up reads back through onChange.
                vol = 0;
                showVolume();
                break;
            case R.id.volume_up:
                onChange();
                break;
            case R.id.maximize:
                setFullScreen(true);
                // Full screen is applied at once, and the sensor may then pick either landscape
                // side.
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            case R.id.minimize:
                setFullScreen(false);
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                break;
        }
    }

    private void selectTab(View tab) {
        // Each call sets all three tabs, so the chosen one is accented and shown while the other
        // two are white and hidden.
        textLatest.setTextColor(getResources().getColor(tab == textLatest ? R.color.colorAccent : R.color.colorWhite));
        textRelated.setTextColor(getResources().getColor(tab == textRelated ? R.color.colorAccent : R.color.colorWhite));
        textAbout.setTextColor(getResources().getColor(tab == textAbout ? R.color.colorAccent : R.color.colorWhite));
        layoutLatest.setVisibility(tab == textLatest ? View.VISIBLE : View.GONE);
        layoutRelated.setVisibility(tab == textRelated ? View.VISIBLE : View.GONE);
        layoutAbout.setVisibility(tab == textAbout ? View.VISIBLE : View.GONE);
        // Keeps the page where it is instead of jumping to a list that takes focus.
        editTextFocus.requestFocus();
    }

    /**
     * Full screen shows the video alone (landscape); otherwise the video sits above the page.
     */
    private void setFullScreen(boolean fullScreen) {
        // The host must be ProgramDetailsActivityNew, whose toolbar and tab bar are hidden along
        // with the page.
        ProgramDetailsActivityNew activity = (ProgramDetailsActivityNew) requireActivity();
        int rest = fullScreen ? View.GONE : View.VISIBLE;
        nestedScrollViewMain.setVisibility(rest);
        activity.toolbarLayout.setVisibility(rest);
        activity.tabRelative.setVisibility(rest);
        maximize.setVisibility(rest);
        minimize.setVisibility(fullScreen ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayoutVideo.getLayoutParams();
        // The normal height is 225dp, converted to pixels for the screen's density.
        params.height = fullScreen ? RelativeLayout.LayoutParams.MATCH_PARENT : AppUtilities.convertDpToPixel(225, activity);
        relativeLayoutVideo.setLayoutParams(params);
        // FLAG_FULLSCREEN also hides the status bar, and clearing the flag brings the bar back.
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Closes the season popup (its close button, a season choice, or Back in the host).
     */
    public void popupDismiss() {
        constraintPopupLayout.setVisibility(View.GONE);
        ((ProgramDetailsActivityNew) requireActivity()).setPopupShown(false);
    }

    @Override
    public void showProgress() {
        lottieAnimationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        lottieAnimationView.setVisibility(View.GONE);
    }

    @Override
    public void onShowsDetailsResponse(ShowsDetailsResponseModel response) {
        // Any status other than "success" takes the error path with an empty message, which shows
        // the default title text.
        if (!"success".equals(response.getStatus())) {
            onShowsDetailsError("");
            return;
        }
        // The page may still be hidden from an earlier offline attempt.
        relativeMain.setVisibility(View.VISIBLE);
        // showId and tags must be set before the episode requests below, which send them.
        showId = response.getId();
        donateUrl = response.getDonateUrl();
        textTitle.setText(response.getTitle());
        textDec.setText(response.getDescription());
        if (TextUtils.isEmpty(response.getSchedule())) {
            textScheduleLabel.setVisibility(View.GONE);
            textSchedule.setVisibility(View.GONE);
        } else {
            textSchedule.setText(response.getSchedule());
        }
        // An empty banner image falls back to the thumbnail.
        Glide.with(this).load(TextUtils.isEmpty(response.getBannerImg()) ? response.getThumbnail() : response.getBannerImg()).into(imageBanner);
        if (response.getTagsIds() != null) {
            // For example, tag ids 3 and 7 become "3,7".
            tags = TextUtils.join(",", response.getTagsIds());
        }

        // The banner stays over the video until the promo is ready to play.
        if (response.getPromoVideo() != null && !response.getPromoVideo().isEmpty()) {
            playLayout.setVisibility(View.VISIBLE);
            // Only the first promo is used.
            videoView.setVideoPath(response.getPromoVideo().get(0).getUrl());
        }

        List<ShowsDetailsSeasonlist> seasons = response.getShowsDetailsSeasonlists();
        if (seasons != null && !seasons.isEmpty()) {
            // The first season is marked selected for the popup list, and its episodes load first.
            seasons.get(0).setSelected(true);
            dropDownEpisodes.setText(seasons.get(0).getName());
            recyclerViewEpisodeListPopup.setAdapter(new DropDownAdapter(seasons, this, requireActivity()));
            loadLatestEpisodes(seasons.get(0).getZypeId());
        } else {
            dropDownEpisodes.setVisibility(View.GONE);
            // With no seasons both popup openers are hidden, so the popup never opens without an
            // adapter.
            imageView.setVisibility(View.GONE);
            loadLatestEpisodes("");
        }
        // Related episodes ignore seasons, so the season argument is empty.
        presenter.loadShowsRelatedEpisode("", selectedRegion, showId);
    }

    /**
     * Offline, the no-internet view offers Try again; otherwise the page says what failed.
     */
    @Override
    public void onShowsDetailsError(String message) {
        // The connection is checked again, because a failed request may be due to it.
        if (NetworkUtils.isNetworkAvailable(requireActivity())) {
            relativeMain.setVisibility(View.VISIBLE);
            textTitle.setText(message.isEmpty() ? "This show could not be loaded" : message);
        } else {
            relativeMain.setVisibility(View.GONE);
            constraintNoInternet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A season picked in the popup.
     */
    @Override
    public void itemClick(int position, Object object) {
        // The popup adapter passes the chosen season itself as object.
        ShowsDetailsSeasonlist season = (ShowsDetailsSeasonlist) object;
        dropDownEpisodes.setText(season.getName());
        popupDismiss();
        loadLatestEpisodes(season.getZypeId());
    }

    /**
     * An episode of either list: its url, and the title (empty from these lists).
     */
    @Override
    public void searchItemClick(int position, String title, String url) {
        ((ProgramDetailsActivityNew) requireActivity()).selectEpisodeDetail(url, title);
    }

    @Override
    public void onShowsLatestEpisodeResponse(LiveData<PagedList<Episode>> episodeList) {
        // A season change brings a new list; the one before is no longer followed.
        if (latestEpisodes != null) {
            // Without this, the previous season's list would keep submitting pages to the same
            // adapter.
            latestEpisodes.removeObservers(getViewLifecycleOwner());
        }
        latestEpisodes = episodeList;
        // The observer follows the view's lifecycle, so it stops when the view is destroyed.
        episodeList.observe(getViewLifecycleOwner(), latestShowsAdapter::submitList);
    }

    @Override
    public void onShowsRelatedEpisodeResponse(LiveData<PagedList<Episode>> episodeList) {
        episodeList.observe(getViewLifecycleOwner(), relatedShowsAdapter::submitList);
    }

    private void onLatestLoaded() {
        // Both the first-load and the next-page loaders are hidden on every ending: finished,
        // empty, last page or error.
        lottieAnimationViewShows.setVisibility(View.GONE);
        lottieAnimationViewShowsPagination.setVisibility(View.GONE);
    }

    private void onRelatedLoaded() {
        lottieAnimationViewShowsPaginationRelated.setVisibility(View.GONE);
    }

    /**
     * Paging asks for a next page on its fetch thread, so this reaches the views on the UI thread.
     */
    @Override
    public void onPageLatestEpisodeLoading(int currentPage) {
        // A detached fragment has no activity, and the update is then skipped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> lottieAnimationViewShowsPagination.setVisibility(View.VISIBLE));
        }
    }

    @Override
    public void onPageRelatedEpisodeLoading(int currentPage) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> lottieAnimationViewShowsPaginationRelated.setVisibility(View.VISIBLE));
        }
    }

    @Override
    public void onPageLoadingLatestEpisodeFinished(int currentPage) {
        onLatestLoaded();
    }

    @Override
    public void onPageLoadingRelatedEpisodeFinished(int currentPage) {
        onRelatedLoaded();
    }

    @Override
    public void onZeroItemsLatestEpisodeLoaded() {
        onLatestLoaded();
        // loadLatestEpisodes hides this notice again when another season is chosen.
        textViewNoResultsLatest.setVisibility(View.VISIBLE);
    }

    @Override
    public void onZeroItemsRelatedEpisodeLoaded() {
        onRelatedLoaded();
        textViewNoResults.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLastItemsLatestEpisodeLoaded(int currentPage) {
        onLatestLoaded();
    }

    @Override
    public void onLastItemsRelatedEpisodeLoaded(int currentPage) {
        onRelatedLoaded();
    }

    @Override
    public void onLoadingLatestEpisodeError(int currentPage) {
        onLatestLoaded();
    }

    @Override
    public void onLoadingRelatedEpisodeError(int currentPage) {
        onRelatedLoaded();
    }

    @Override
    public void onPrepared() {
        // The loading overlay and the banner give way to the playing video, with its controls
        // shown.
        playLayout.setVisibility(View.GONE);
        relativeLayoutThumb.setVisibility(View.GONE);
        relativeLayoutControls.setVisibility(View.VISIBLE);
        videoView.start();
        play.setVisibility(View.GONE);
        pause.setVisibility(View.VISIBLE);
        // Seek bar units are milliseconds, so seekTo can use the progress as it is.
        seekBarVideo.setMax(videoView.getDuration());
        videoFullTime.setText(formatTime(videoView.getDuration()));
        // Reads the current system volume so the player starts at that level.
        onChange();
        // Removing first keeps a second prepare from queuing a second runnable.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    /**
     * The promo cannot play: the banner stays.
     */
    @Override
    public boolean onError(Exception e) {
        playLayout.setVisibility(View.GONE);
        // With the thumbnail visible, taps on the video area do not toggle the controls.
        relativeLayoutThumb.setVisibility(View.VISIBLE);
        relativeLayoutControls.setVisibility(View.GONE);
        return true;
    }

    /**
     * The system music volume changed (or is restored after mute): the player and bar follow it.
     */
    @Override
    public void onChange() {
        AudioManager audio = (AudioManager) requireActivity().getSystemService(Context.AUDIO_SERVICE);
        // Reading the stream back is what ends a mute: vol returns to the system level.
        vol = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        volMax = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The bar's maximum follows the stream's maximum, so one bar step is one stream step.
        seekBarVolunme.setMax(volMax);
        showVolume();
    }

    private void showVolume() {
        seekBarVolunme.setProgress(vol);
        videoView.setVolume(vol);
        // At zero only the volume-up icon shows, to unmute; otherwise only the volume-off icon
        // shows, to mute.
        volumeUp.setVisibility(vol == 0 ? View.VISIBLE : View.GONE);
        volumeOff.setVisibility(vol == 0 ? View.GONE : View.VISIBLE);
    }

    private static String formatTime(long millis) {
        // Minutes are not wrapped into hours: 125000 ms gives 02:05 and 3725000 ms gives 62:05.
        return String.format(Locale.ENGLISH, "%02d:%02d", millis / 60000, (millis / 1000) % 60);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The play button is shown, so the user resumes the video by hand.
        if (videoView.isPlaying()) {
            videoView.pause();
            play.setVisibility(View.VISIBLE);
            pause.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // The runnable touches the video views, so it is removed before they go.
        handler.removeCallbacks(progressRunnable);
        videoView.stopPlayback();
        presenter.onDestroy();
        // Pairs with the registration in onViewCreated.
        requireActivity().getContentResolver().unregisterContentObserver(mSettingsContentObserver);
        super.onDestroyView();
    }
}
