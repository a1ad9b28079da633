/*
 * Hosts one web view that shows a region-specific portal page and links it to the hosting
 * RootActivity. loadWebView sets up the web view (JavaScript, DOM storage, no cache, custom
 * clients). It loads the page only when a network is available; otherwise it shows an indefinite
 * "No Internet Connection" snackbar whose Retry action tries again. MyWebViewClient intercepts
 * every link and sends recognised paths to RootActivity screen methods, and it resets or changes
 * the toolbar widgets for pages it keeps in the web view. MyWebChromeClient handles full-screen
 * video by attaching the custom view to the window decor, and file uploads by launching a chooser
 * whose result comes back through onActivityResult to a stored callback.
 */
package app.com.shalomworldtv.presentation.home;

import static android.view.View.SYSTEM_UI_FLAG_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_IMMERSIVE;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.customviews.MyWebView;
import app.com.shalomworldtv.presentation.root.RootActivity;
import app.com.shalomworldtv.utilities.AppUtilities;
import app.com.shalomworldtv.utilities.NetworkUtils;
import app.com.shalomworldtv.utilities.SharedPrefsUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/**
 * Implements the home view contract and also listens for keys on the web view, so back presses can
 * walk web history before the activity handles them.
 */
public class HomeFragment extends Fragment implements HomeContract.View, View.OnKeyListener {

    /**
     * Pending single-URI upload callback set by the legacy openFileChooser overloads;
     * onActivityResult answers it under RESULT_CODE_ICE_CREAM and then clears it.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending multi-URI callback set by onShowFileChooser; each request must get exactly one
     * answer, so a new request first cancels the old one with null, and onActivityResult clears it
     * after answering.
     */
    public ValueCallback<Uri[]> mFilePathCallback;
    /**
     * The two request codes tell the two chooser paths apart in onActivityResult, so they must
     * stay different.
     */
    public static final int REQUEST_CODE_LOLLIPOP = 1;
    private static final int RESULT_CODE_ICE_CREAM = 2;
    /**
     * Built in createSnackBar and rebuilt when a retry fails; it stays null if there was no
     * activity at build time, and showSnackBar and dismissSnackBar allow for that.
     */
    public Snackbar snackbar;
    private Handler handler;

    @BindView(R.id.webView)
    MyWebView mWebView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Loading animation shown when the page request starts; onPageFinished hides it.
     */
    @BindView(R.id.video_progress)
    public LottieAnimationView video_progress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_webview_home, container, false);
        // Binding must follow inflation because it fills the @BindView fields from this view;
        // nothing else in the fragment works before it.
        ButterKnife.bind(this, view);
        // Built here so the snackbar exists before any later loadWebView call needs to show it.
        createSnackBar();

        // Puts the shared RootActivity chrome into its home state: main toolbar and nav image
        // shown, the top toolbars, share and back images and titles hidden, drawer unlocked. Every
        // cast assumes the host is RootActivity.
        if (getActivity() != null) {
            ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.VISIBLE);
            ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);
            ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarShareImageWhite.setVisibility(View.GONE);
            ((RootActivity) getActivity()).navBackImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topNavBackImageWhite.setVisibility(View.GONE);
            ((RootActivity) getActivity()).mImageNav.setVisibility(View.VISIBLE);
            ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.VISIBLE);
            ((RootActivity) getActivity()).mTopImageNavWhite.setVisibility(View.GONE);
            ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
            ((RootActivity) getActivity()).toolbarTitle.setText("");
            ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            ((RootActivity) getActivity()).topToolbarLogo.setVisibility(View.GONE);
        }

        // The presenter is not stored; its constructor gets this fragment as the view, so it
        // reaches the fragment only through HomeContract.View methods such as loadWebView.
        new HomePresenter(this);

        return view;
    }

    /**
     * Delegates to Fragment; the result is null while the fragment is detached, which loadWebView
     * checks.
     */
    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void loadWebView() {

        // When there is no context (the fragment is detached), nothing is set up or loaded.
        if (getContext() != null) {

            // A fixed user agent string replaces the WebView default, so the server sees this
            // value on each request; LOAD_NO_CACHE makes every load go to the network instead of
            // the cache.
            mWebView.getSettings().setUserAgentString("shalom_world_app_mobile");
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.setWebViewClient(new MyWebViewClient());
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setWebChromeClient(new MyWebChromeClient());
            mWebView.setBackgroundColor(Color.TRANSPARENT);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            // Routes key events that reach the focused web view to onKey.
            mWebView.setOnKeyListener(this);

            WebSettings webSettings = mWebView.getSettings();
            // DOM storage lets page scripts use localStorage and sessionStorage.
            webSettings.setDomStorageEnabled(true);

                // y is the vertical scroll offset in pixels. Past 550 the toolbar shade is shown:
                // y = 600 shows it, and y = 300 hides it again. The direction messages only go to
                // standard output.
                mWebView.setOnScrollChangedCallback((x, y, oldX, oldY) -> {
                    if (y > oldY) {
                        System.out.println("Swipe UP");
                    } else if (y < oldY) {
                        System.out.println("Swipe Down");
                    }
                    if (getActivity() != null) {
                        if (y > 550) {
                            ((RootActivity) getActivity()).toolbarBlackShade.setVisibility(View.VISIBLE);
                        } else {
                            ((RootActivity) getActivity()).toolbarBlackShade.setVisibility(View.GONE);
                        }
                    }
                });
            // The network check decides the path. The URL gets the region saved in shared
            // preferences, or "us" when none is stored, and the animation is shown until
            // onPageFinished hides it.
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                mWebView.loadUrl("https://media-portal.example/?region=" + SharedPrefsUtils.getStringPreference(getContext(), AppUtilities.SELECTED_REGION, "us"));
                video_progress.setVisibility(View.VISIBLE);
            } else showSnackBar();
        }
    }

    /**
     * Consumes only the back key-down, and only when there is web history; key-up events and back
     * with no history return false, so the activity handles them.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && mWebView.canGoBack()) {
            result = true;
            mWebView.goBack();

            // After going back, the chrome is reset to the home state, which undoes the top
            // toolbar that the special event branch of shouldOverrideUrlLoading shows.
            if (getActivity() != null) {
                ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);
                ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
                ((RootActivity) getActivity()).navBackImage.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.GONE);
                ((RootActivity) getActivity()).mImageNav.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.GONE);
                ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
                ((RootActivity) getActivity()).toolbarTitle.setText("");
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                ((RootActivity) getActivity()).topToolbarLogo.setVisibility(View.GONE);
            }
        }

        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code picks which pending callback gets the chooser result.
        if (requestCode == REQUEST_CODE_LOLLIPOP) {

            // Stays null when the user cancels or no data string comes back; passing null tells
            // the WebView that no file was chosen.
            Uri[] results = null;

            // holds the file chosen by the user for the upload
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        // Only the intent's single data URI is forwarded, as a one-element array.
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            if (mFilePathCallback != null)
                mFilePathCallback.onReceiveValue(results);
            // Cleared after answering so the next onShowFileChooser finds no pending request.
            mFilePathCallback = null;
        } else if (requestCode == RESULT_CODE_ICE_CREAM) {

            // The legacy callback takes one URI, or null when the chooser returned no intent.
            Uri result = data == null ? null : data.getData();

            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
            }
            mUploadMessage = null;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the fragment becomes visible to the user, the activity is locked to portrait
        // and RootActivity's four click flags are reset to false.
        if (isVisibleToUser) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ((RootActivity) getActivity()).isLiveClicked = false;
                ((RootActivity) getActivity()).isShowsClicked = false;
                ((RootActivity) getActivity()).isEpisodeClicked = false;
                ((RootActivity) getActivity()).isDonateClicked = false;
            }
        }
    }


    public void showSnackBar() {
        // Shows only when a snackbar exists and is not already on screen, so repeated offline
        // loads do not re-show it.
        if (snackbar != null && !snackbar.isShown()) {
            snackbar.show();
        }
    }

    public void dismissSnackBar() {
        // Dismisses only a visible snackbar; a null or hidden one is left alone.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    /**
     * Anchors an indefinite snackbar to the window's root view, so it does not depend on this
     * fragment's layout. Retry checks the network again: when online it dismisses and reloads, and
     * when still offline it builds and shows a fresh snackbar, because tapping the action
     * dismisses the current one.
     */
    private void createSnackBar() {
        if (getActivity() != null) {
            snackbar = Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "No Internet Connection", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", view -> {
                        if (NetworkUtils.isNetworkAvailable(getActivity())) {
                            dismissSnackBar();
                            loadWebView();
                        } else {
                            createSnackBar();
                            showSnackBar();
                        }
                    });
            snackbar.setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE);
            // The cast needs the snackbar view's params to be FrameLayout params. The bottom
            // margin is 60 dp converted to pixels by AppUtilities.dpToPx, which lifts the bar
            // above the screen's bottom edge.
            snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            View view = snackbar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.setMargins(0, 0, 0, AppUtilities.dpToPx(getActivity(), 60));
            params.gravity = Gravity.BOTTOM;
            view.setLayoutParams(params);
            // setElevation exists only from API 21, so older devices keep the default shadow.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                snackbar.getView().setElevation(0);
            }
            snackbar.getView().setBackgroundColor(Color.parseColor("#000000"));
            // snackbar_text is the Material message view; its text is set to white at 14 sp
            // (setTextSize's default unit) on the black background.
            TextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
            snackbarText.setTextColor(Color.parseColor("#FFFFFF"));
            snackbarText.setTextSize(14f);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Holds the state for one full-screen custom view at a time plus the upload chooser launches;
     * it reads and writes the fragment's callback fields and activity.
     */
    private class MyWebChromeClient extends WebChromeClient {

        protected FrameLayout mFullscreenContainer;
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        /**
         * Orientation and system UI flags saved when full screen starts and put back by
         * onHideCustomView.
         */
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        MyWebChromeClient() {
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // if a custom view is already shown, hide it instead
            if (mCustomView != null) {
                onHideCustomView();
                return;
            }
            // With no activity nothing is saved and the callback is not kept, so no full-screen
            // state begins.
            if (getActivity() != null) {
                // Save standard values
                mCustomView = view;
                mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
                mOriginalOrientation = getActivity().getRequestedOrientation();

                // The layout flags let content draw under the system bars, the hide flags remove
                // the bars, and IMMERSIVE keeps them hidden until the user swipes from an edge.
                int UI_OPTIONS = SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | SYSTEM_UI_FLAG_IMMERSIVE;

                mCustomViewCallback = callback;

                // Add the custom view to its container
                ((FrameLayout) getActivity().getWindow().getDecorView()).addView(mCustomView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // Hide the status and navigation bar on the host activity
                getActivity().getWindow().getDecorView().setSystemUiVisibility(UI_OPTIONS);
                Activity activity = getActivity();
                if (activity != null) {
                    // Full sensor lets video rotate with the device, including landscape, while in
                    // full screen.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                }
            }
        }

        @Override
        public void onHideCustomView() {

            // Undoes onShowCustomView in reverse: removes the view, restores UI flags and
            // orientation, then tells the WebView the view is gone. The final portrait request
            // replaces the orientation just restored.
            if (getActivity() != null) {
                ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(mCustomView);
                mCustomView = null;
                // Show the status and navigation bar on the host activity
                getActivity().getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
                getActivity().setRequestedOrientation(mOriginalOrientation);
                mCustomViewCallback.onCustomViewHidden();
                mCustomViewCallback = null;
                Activity activity = getActivity();
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            System.out.println("Alert>>>>" + message);
            // Logs the message and keeps the default dialog handling.
            return super.onJsAlert(view, url, message, result);
        }

        // Legacy file chooser callbacks of older WebView versions
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), RESULT_CODE_ICE_CREAM);
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            // Same flow as the one-argument overload; acceptType is ignored.
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), RESULT_CODE_ICE_CREAM);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Same flow again; acceptType and capture are ignored.
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), RESULT_CODE_ICE_CREAM);

        }

        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // A still-pending callback is answered with null first, so the WebView is not left
            // waiting on a request that will never finish.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;
            Intent intent;
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");

            // The chooser params are ignored and any file type is offered. Returning true tells
            // the WebView that this client will call filePathCallback later.
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_CODE_LOLLIPOP);
            return true;
        }
    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs on every finished page, including later in-place loads, so the animation hides
            // each time.
            video_progress.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Always returns true, so the WebView never follows a link on its own; pages that stay
            // in place are loaded by explicit view.loadUrl calls. Without a network only a toast
            // appears. The branches are tested in order and the first match wins: a URL containing
            // both "/episode/" and "blog" goes to the episode screen. Casting view.getContext()
            // assumes the web view was created with the RootActivity.
            if (NetworkUtils.isNetworkAvailable(view.getContext())) {
                if (url != null) {
                    // The portal's plural "/shows/" and "/episodes/" paths do not contain "/show/"
                    // or "/episode/", so the later generic checks catch only other URL forms.
                    if (url.contains("https://media-portal.example/shows/")) {
                        ((RootActivity) view.getContext()).selectProgramFromHome(url);
                    } else if (url.contains("https://media-portal.example/episodes/")) {
                        ((RootActivity) view.getContext()).tabLayout.getTabAt(3).select();
                    } else if (url.contains("/show/")) {
                        ((RootActivity) view.getContext()).selectProgramFromHome(url);
                    } else if (url.contains("/episode/")) {
                        ((RootActivity) view.getContext()).selectEpisodeFromHome(url);
                    } else if (url.contains("/watchlive")) {
                        ((RootActivity) view.getContext()).selectLiveFromHome(url);
                    } else if (url.startsWith("whatsapp://")) {
                        // whatsapp links are handed to an external app through ACTION_VIEW and
                        // never load in the web view.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    } else if (url.contains("/specialevent/")) {
                        // Special event pages stay in the web view on a black background, with the
                        // top toolbar shown and its title emptied.
                        mWebView.setBackgroundColor(Color.parseColor("#000000"));
                        if (getActivity() != null) {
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
                            ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.VISIBLE);
                            ((RootActivity) getActivity()).topToolbarTitle.setText("");
                            ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).toolbarTitle.setText("");
                        }
                        view.loadUrl(url);
                    } else if (url.contains("blog")) {
                        if (getActivity() != null) {
                        ((RootActivity) getActivity()).selectBlogFromHome(url);
                        }
                    } else if (url.contains("youtube.com")) {
                        if (getActivity() != null) {
                        ((RootActivity) getActivity()).openYoutube();
                        }
                    } else if (url.contains("pinterest.com")) {
                        if (getActivity() != null) {
                        ((RootActivity) getActivity()).openPinterest();
                        }
                    } else if (url.contains("instagram.com")) {
                        if (getActivity() != null) {
                        ((RootActivity) getActivity()).openInstagram();
                        }
                    } else if (url.contains("twitter.com")) {
                        if (getActivity() != null) {
                        ((RootActivity) getActivity()).openTwitter();
                        }
                    } else if (url.contains("facebook.com")) {
                        if (getActivity() != null) {
                        ((RootActivity) getActivity()).openFacebook();
                        }
                    } else {
                        // Any other link stays in the web view after the chrome is reset to the
                        // same home state onKey uses.
                        if (getActivity() != null) {
                            ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.VISIBLE);
                            ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).navBackImage.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).mImageNav.setVisibility(View.VISIBLE);
                            ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).toolbarTitle.setText("");
                            ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                            ((RootActivity) getActivity()).topToolbarLogo.setVisibility(View.GONE);
                        }
                        view.loadUrl(url);
                    }
                }
            } else {
                Toast.makeText(view.getContext(), "No Network", Toast.LENGTH_LONG).show();
            }
            return true;
        }
    }

    /**
     * Part of HomeContract.View; empty here because all web view setup happens in loadWebView.
     */
    @Override
    public void initWebView() {

    }
}
