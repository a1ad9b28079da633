/*
 * Shows one web page inside the app and keeps the host RootActivity's toolbars, drawer lock and
 * background colors in step with the URL the page moves to. onCreateView binds the views, builds
 * the snackbar and the presenter, reads the "url" argument and then calls loadWebView. For most
 * URLs loadWebView loads the page into mWebView, appending the saved region for some paths. For
 * privacy and terms URLs it asks NavigationPresenter for the text instead, and onCompleteListener
 * renders the reply in sWebView. myWebClient handles every later navigation: it restyles the
 * header through controlHeaderVisibility, sends mail, phone and the listed links to other apps,
 * and reloads everything else into mWebView; MyWebChromeClient shows fullscreen video and opens
 * file pickers whose results come back through onActivityResult to the stored callback fields,
 * while offline loads stop at a persistent snackbar whose Retry action reruns loadWebView.
 */
package app.com.shalomworldtv.presentation.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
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

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.PrivacyPolicyResponseModel;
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
 * Acts as the presenter's view (progress and completion callbacks) and as the key listener of
 * mWebView, so the back key steps through web history before it reaches the activity.
 */
public class NavigationFragment extends Fragment implements NavigationContract.View, View.OnKeyListener {
    /**
     * Main browser surface: every in-app navigation, including links tapped in sWebView, is loaded
     * here by an explicit loadUrl call.
     */
    @BindView(R.id.webView)
    public WebView mWebView;
    /**
     * Shows privacy or terms text built from the API reply; only onCompleteListener makes it
     * visible, and it hides mWebView in the same step.
     */
    @BindView(R.id.second_webView)
    public WebView sWebView;
    /**
     * Start URL from the "url" argument, set by getIntentDatas; loadWebView calls contains on it,
     * so it must be non-null before that call.
     */
    public String url;
    /**
     * Shown just before each in-page load that shouldOverrideUrlLoading starts, and hidden again
     * by controlHeaderVisibility when the next page starts or the history changes, so it is
     * visible only between the tap and the start of the load.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Built in onCreateView before loadWebView runs, because the privacy and terms branches call
     * it straight away; released in onDestroy.
     */
    NavigationPresenter mNavigationPresenter;
    /**
     * Single indefinite "No Internet Connection" bar, rebuilt by createSnackBar and toggled by
     * showSnackBar and dismissSnackBar.
     */
    public Snackbar snackbar;
    /**
     * Request code for the picker that onShowFileChooser starts; onActivityResult routes its
     * result to mFilePathCallback.
     */
    public final static int REQUEST_CODE_LOLLIPOP = 1;
    /**
     * Request code for the pickers that the three openFileChooser overloads start;
     * onActivityResult routes their result to mUploadMessage.
     */
    private final static int RESULT_CODE_ICE_CREAM = 2;
    /**
     * Pending multi-file callback from onShowFileChooser; it is answered once, with the picked Uri
     * or with null, and then cleared so the next chooser starts fresh.
     */
    public ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Pending single-file callback from the openFileChooser overloads, answered and cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Root container whose background is switched between black and white along with the page so
     * no mismatched color shows around the web content.
     */
    @BindView(R.id.parent_layout)
    public ConstraintLayout parentLayout;
    /**
     * Loading animation that the presenter drives through showProgress and hideProgress while the
     * privacy or terms request runs.
     */
    @BindView(R.id.video_progress)
    public LottieAnimationView video_progress;
    private Handler handler;

    /**
     * Order matters here: the views must be bound and the snackbar, presenter and url must all
     * exist before loadWebView reads or uses them.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment manager attaches the
        // returned view itself.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_navigation, container, false);
        // Binds every @BindView field; any touch of mWebView, sWebView, progressBar or
        // parentLayout before this line would find null.
        ButterKnife.bind(this, rootView);
        // Built before loadWebView because loadWebView may call showSnackBar, which does nothing
        // while snackbar is null.
        createSnackBar();
        if (getActivity() != null) {
            // Clearing FLAG_LAYOUT_NO_LIMITS keeps the window's content inside the system bars;
            // the host's tab padding is then set with false.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ((RootActivity) getActivity()).controlTabLayoutPadding(false);
        }
        // Hides the host's black toolbar shade for every page this fragment shows.
        if (getActivity() != null) {
            ((RootActivity) getActivity()).toolbarBlackShade.setVisibility(View.GONE);
        }
        // The presenter gets this fragment as its view, so its progress and result callbacks land
        // in showProgress, hideProgress and onCompleteListener.
        mNavigationPresenter = new NavigationPresenter(this, new NavigationInteractor());
        // Reads url from the arguments; it must run before loadWebView, which branches on url.
        getIntentDatas();
        // Configures mWebView and starts the first load, or shows the snackbar when offline.
        loadWebView();
        return rootView;
    }

    /**
     * Configures mWebView and then routes on url: privacy and terms pages go through the presenter
     * and never load in mWebView, every other URL loads directly, and any branch that finds no
     * network shows the snackbar instead. The Retry action calls this method again, so the
     * settings here are reapplied on each retry.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void loadWebView() {
        if (getActivity() != null) {
            // Remote debugging of the web content is turned on only when the app is built as
            // debuggable, read from the FLAG_DEBUGGABLE bit of the application flags.
            WebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            mWebView.getSettings().setJavaScriptEnabled(true);
            // Page scripts reach WebAppInterface under the global name androidAppProxy; only its
            // @JavascriptInterface methods are callable from them.
            mWebView.addJavascriptInterface(new WebAppInterface(), "androidAppProxy");
            // Multiple windows are off while scripts may still open windows; onCreateWindow sends
            // any new window into mWebView itself.
            mWebView.getSettings().setSupportMultipleWindows(false);
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // Replaces the default user agent entirely, so the server sees only this string for
            // every request from mWebView.
            mWebView.getSettings().setUserAgentString("shalom_world_app_mobile");
            // Transparent so parentLayout's background shows through until the page paints; the
            // page handlers later set the color explicitly.
            mWebView.setBackgroundColor(Color.TRANSPARENT);
            // Every link tap and page start now passes through myWebClient.
            mWebView.setWebViewClient(new myWebClient());
            // LOAD_NO_CACHE sends each load to the network instead of the HTTP cache.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.setWebChromeClient(new MyWebChromeClient());
            // Together with the wide viewport below, the page is laid out at its own width and
            // scaled down to fit the screen.
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setUseWideViewPort(true);
            // Routes key events to onKey so the back key walks web history first.
            mWebView.setOnKeyListener(this);
            // DOM storage lets page scripts use localStorage and sessionStorage; without it such
            // pages could fail to run.
            mWebView.getSettings().setDomStorageEnabled(true);

            // Region saved by the user, "us" when none is stored; the privacy and terms calls pass
            // it as stored, while the query strings below lowercase it.
            String region = SharedPrefsUtils.getStringPreference(getActivity(), AppUtilities.SELECTED_REGION, "us");
            // Matched as a substring anywhere in the URL; the header is set up here directly,
            // because no page load happens in mWebView to trigger controlHeaderVisibility.
            if (url.contains("privacystatement")) {
                parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                sWebView.setBackgroundColor(Color.parseColor("#000000"));
                if (getActivity() != null) {
                    ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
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
                    ((RootActivity) getActivity()).topToolbarTitle.setText("");
                    ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarLogo.setVisibility(View.VISIBLE);
                }
                // Offline, nothing is requested; the snackbar's Retry action later reruns this
                // method from the top.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    // The reply arrives in onCompleteListener, which renders it in sWebView.
                    mNavigationPresenter.callPrivacyAndTermsAPI("Privacy", region);
                } else {
                    showSnackBar();
                }
            } else if (url.contains("termsandconditions")) {
                // Same setup as the privacy branch, differing only in the request type "Terms".
                parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                sWebView.setBackgroundColor(Color.parseColor("#000000"));
                if (getActivity() != null) {
                    ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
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
                    ((RootActivity) getActivity()).topToolbarTitle.setText("");
                    ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarLogo.setVisibility(View.VISIBLE);
                }
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    mNavigationPresenter.callPrivacyAndTermsAPI("Terms", region);
                } else {
                    showSnackBar();
                }
            } else {
                // Other pages hide the logo here; controlHeaderVisibility sets the rest of the
                // header once the page starts.
                if (getActivity() != null) {
                    ((RootActivity) getActivity()).topToolbarLogo.setVisibility(View.GONE);
                }
                // Offline, mWebView stays empty and the snackbar is shown instead.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    // Adds the region only to the section's landing page. For
                    // "…/peace-fellowship/" the split yields one element, because String.split
                    // drops trailing empty strings, so the region is added. The same happens for
                    // "…/peace-fellowship" without the slash, which does not contain the separator
                    // at all. For "…/peace-fellowship/mail" the split yields ["…", "mail"], and
                    // that URL is loaded unchanged.
                    if (url.contains("/peace-fellowship")) {
                        String[] pageUrl = url.split("/peace-fellowship/");
                        if (pageUrl.length > 1) {
                            String value = pageUrl[1].trim();
                            // A remainder made only of spaces also counts as the landing page,
                            // since it is trimmed to "" first.
                            if (value.equals("")) {
                                // With a stored region of "US" this loads url + "?region=us"; the
                                // query is appended with "?" whatever url already contains.
                                mWebView.loadUrl(url + "?region=" + SharedPrefsUtils.getStringPreference(getActivity(), AppUtilities.SELECTED_REGION, "us").toLowerCase());
                            } else {
                                mWebView.loadUrl(url);
                            }
                        } else {
                            mWebView.loadUrl(url + "?region=" + SharedPrefsUtils.getStringPreference(getActivity(), AppUtilities.SELECTED_REGION, "us").toLowerCase());
                        }
                    } else if (url.contains("/watchon")) {
                        mWebView.loadUrl(url + "?region=" + SharedPrefsUtils.getStringPreference(getActivity(), AppUtilities.SELECTED_REGION, "us").toLowerCase());
                    } else if (url.contains("/about")) {
                        mWebView.loadUrl(url + "?region=" + SharedPrefsUtils.getStringPreference(getActivity(), AppUtilities.SELECTED_REGION, "us").toLowerCase());
                    } else {
                        // All remaining URLs are loaded exactly as passed in the arguments.
                        mWebView.loadUrl(url);
                    }
                } else {
                    showSnackBar();
                }
            }
        }
    }

    /**
     * Copies the "url" argument into url only when the bundle has that key; otherwise url keeps
     * its previous value, which is null on a fresh fragment.
     */
    public void getIntentDatas() {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                if (bundle.containsKey("url")) {
                    url = bundle.getString("url");
                }
            }
        } catch (Exception ex) {
            // Any failure while reading the arguments is printed and swallowed, so the fragment
            // goes on with url unchanged.
            ex.printStackTrace();
        }
    }

    /**
     * Called by the presenter when the privacy or terms request ends.
     */
    @Override
    public void hideProgress() {
        video_progress.setVisibility(View.GONE);
    }

    /**
     * Called by the presenter when the privacy or terms request starts.
     */
    @Override
    public void showProgress() {
        video_progress.setVisibility(View.VISIBLE);
    }

    /**
     * Renders the privacy or terms reply. It acts only when the response is non-null and its
     * status is exactly "success"; any other reply leaves the current views as they are. On
     * success it hides mWebView, shows sWebView and loads a small HTML page built around the
     * content.
     */
    @Override
    public void onCompleteListener(PrivacyPolicyResponseModel response) {
        if (response != null) {
            if (response.getStatus().equals("success")) {
                // The font tag colors the content white, which takes precedence over the gray
                // color that the body style sets below.
                String styleHeader = "<font color =\"white\" >" + response.getContent() + "</font>";
                sWebView.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                sWebView.setBackgroundColor(Color.TRANSPARENT);
                // sWebView gets its own client objects; links tapped in the policy text therefore
                // go through the same shouldOverrideUrlLoading, which loads them into mWebView.
                sWebView.setWebViewClient(new myWebClient());
                sWebView.getSettings().setJavaScriptEnabled(true);
                sWebView.setWebChromeClient(new MyWebChromeClient());
                // The wrapper page declares a font face from the app's bundled assets and sets the
                // body to 16px text with 1.4 line height, left aligned, around the content.
                String HTML_VALUE = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/roboto_regular.ttf\")}" +
                        "body {font-family: MyFont;font-size: 16px;line-height: 1.4;color: #b9b9b9;text-align: left;}" +
                        "</style></head><body>" + styleHeader + "</body></html>";
                // No base URL and no history URL are given; the HTML string is passed as UTF-8
                // text/html.
                sWebView.loadDataWithBaseURL(null, HTML_VALUE, "text/html", "UTF-8", null);
            }
        }
    }

    @Override
    public void onErrorListener(String error) {

    }

    /**
     * Consumes only the key-down of the back key, and only while mWebView has history to go back
     * to. Every other case returns false, so the back key then reaches the activity as usual once
     * the web history is empty.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Each time the fragment becomes the visible page, the activity is locked back to portrait,
     * undoing any rotation allowed during fullscreen video.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Activity activity = getActivity();
            if (null != activity) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Delivers the file picker result to whichever web callback is waiting, chosen by request
     * code. The callback is answered even when the pick was cancelled, with null, and is cleared
     * afterwards so a stale callback is never answered twice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_LOLLIPOP) {
            // Stays null unless the picker returned OK with a data string, so a cancel or an empty
            // result reaches the page as null.
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(results);
            }
            mFilePathCallback = null;
        } else if (requestCode == RESULT_CODE_ICE_CREAM) {
            Uri result = intent == null ? null : intent.getData();
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
            }
            mUploadMessage = null;
        }
    }

    /**
     * Releases the presenter before the fragment's own teardown; any exception from either call is
     * printed instead of thrown.
     */
    @Override
    public void onDestroy() {
        try {
            mNavigationPresenter.onDestroy();
            super.onDestroy();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the bar only when it exists and is not already on screen, so repeated offline loads do
     * not restart it.
     */
    public void showSnackBar() {
        if (snackbar != null) {
            if (!snackbar.isShown()) {
                snackbar.show();
            }
        }
    }

    /**
     * Dismisses only a bar that is currently shown.
     */
    public void dismissSnackBar() {
        if (snackbar != null) {
            if (snackbar.isShown()) {
                snackbar.dismiss();
            }
        }
    }

    /**
     * Builds the offline bar on the window's root view, so it sits over the whole screen rather
     * than inside this fragment's layout. Retry reloads through loadWebView when the network is
     * back. Otherwise, because tapping a Snackbar action dismisses the bar, it builds a fresh one
     * into the field and shows that instead.
     */
    private void createSnackBar() {
        if (getActivity() != null) {
            snackbar = Snackbar
                    .make(getActivity().getWindow().getDecorView().getRootView(), "No Internet Connection",
                            Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", v -> {
                        // Checked again at tap time, since the network may still be down when
                        // Retry is pressed.
                        if (NetworkUtils.isNetworkAvailable(getActivity())) {
                            dismissSnackBar();
                            // Reruns the whole routing, including the privacy or terms request
                            // when url asks for it.
                            loadWebView();
                        } else {
                            // Replaces the field, so showSnackBar acts on the new bar rather than
                            // on the one just dismissed.
                            createSnackBar();
                            showSnackBar();
                        }
                    });
            snackbar.setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE);
            // The bar spans the full width of its parent instead of its default width.
            snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            View view = snackbar.getView();
            // The bar's parent here lays it out with FrameLayout params; gravity BOTTOM plus a 60
            // dp bottom margin lifts it 60 dp above the bottom edge.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.setMargins(0, 0, 0, AppUtilities.dpToPx(getActivity(), 60));
            params.gravity = Gravity.BOTTOM;
            view.setLayoutParams(params);
            // View elevation exists only from API 21, so older devices keep the default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                snackbar.getView().setElevation(0);
            }
            // Black background with white 14sp text; R.id.snackbar_text is the Material library's
            // message view inside the bar.
            snackbar.getView().setBackgroundColor(Color.parseColor("#000000"));
            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setTextSize(14);
        }
    }

    // Exposed to the page's JavaScript as "androidAppProxy"
    public class WebAppInterface {

        WebAppInterface() {
        }

        /**
         * The annotation is what makes this callable from the page as androidAppProxy.open(...);
         * it ignores the argument and only prints a marker line to standard output.
         */
        @JavascriptInterface
        public void open(String str) {
            System.out.println("<<<<<<<<<<<<Open>>>>>>>>>>>>>>>>>>>>>>>>>>");
        }

    }

    /**
     * Chrome-side handler for mWebView and sWebView: it reuses mWebView for new windows, shows
     * fullscreen video over the window's decor view and opens the file pickers.
     */
    private class MyWebChromeClient extends WebChromeClient {
        /**
         * Non-null only while a fullscreen view is shown; onShowCustomView checks it so that a
         * second request hides the current view instead of stacking another.
         */
        private View mCustomView;
        /**
         * Held while fullscreen so onHideCustomView can tell the web view the custom view is gone.
         */
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        /**
         * Orientation in force before fullscreen, saved by onShowCustomView and reapplied by
         * onHideCustomView.
         */
        private int mOriginalOrientation;
        /**
         * System UI flags in force before fullscreen, restored in onHideCustomView.
         */
        private int mOriginalSystemUiVisibility;

        MyWebChromeClient() {
        }

        // New windows are loaded into the main web view
        @Override
        public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
            if (getActivity() != null) {
                // The new window is served by mWebView itself; sending the message completes the
                // handoff, so the requested URL loads in place of the current page.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(mWebView);
                resultMsg.sendToTarget();
            }
            return true;
        }

        /**
         * Puts the web view's fullscreen element, usually video, on top of everything by adding it
         * to the window's decor view at full size. It saves the current UI flags, orientation and
         * callback so onHideCustomView can undo each of them. Orientation is freed to the full
         * sensor so the video can turn to landscape.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A repeated request while already fullscreen leaves fullscreen instead.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            if (getActivity() != null) {
                this.mCustomView = view;
                this.mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
                this.mOriginalOrientation = getActivity().getRequestedOrientation();
                this.mCustomViewCallback = callback;
                ((FrameLayout) getActivity().getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // Immersive flags hide the status and navigation bars and lay the content out
                // behind them, so the video fills the screen.
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                Activity activity = getActivity();
                if (null != activity) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                }
            }
        }

        /**
         * Undoes onShowCustomView in order: it removes the view, restores the UI flags and
         * orientation, tells the web view through the callback, and clears the saved callback. The
         * final portrait request overrides the orientation restored a few lines earlier.
         */
        @Override
        public void onHideCustomView() {
            if (getActivity() != null) {
                ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(this.mCustomView);
                this.mCustomView = null;
                getActivity().getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
                getActivity().setRequestedOrientation(this.mOriginalOrientation);
                this.mCustomViewCallback.onCustomViewHidden();
                this.mCustomViewCallback = null;
                Activity activity = getActivity();
                if (null != activity) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }

        /**
         * Prints the alert text to standard output and then leaves the dialog to the default
         * handling.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            System.out.println("Alert>>>>" + message);
            return super.onJsAlert(view, url, message, result);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMessage) {
            mUploadMessage = uploadMessage;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), RESULT_CODE_ICE_CREAM);
        }

        /**
         * Variant taking an accept type, which is ignored here: the picker still allows every
         * type.
         */
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), RESULT_CODE_ICE_CREAM);
        }

        /**
         * Variant taking accept type and capture hints, both ignored; the flow is the same as the
         * other legacy hooks.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), RESULT_CODE_ICE_CREAM);
        }

        /**
         * Chooser entry point for API 21 and later. Any callback still pending is first answered
         * with null so the earlier request is closed. Only PDF documents that can be opened as
         * streams are offered, whatever fileChooserParams asks for. Returning true tells the web
         * view this class will answer the callback, which onActivityResult does.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_CODE_LOLLIPOP);
            return true;
        }
    }

    /**
     * Shared by both web views; it restyles the header on page starts and history changes and
     * decides every link navigation itself.
     */
    public class myWebClient extends WebViewClient {
        /**
         * Catches in-page history changes, such as script-driven URL updates that start no new
         * page, so the header still follows the URL.
         */
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // A URL marked with "modal-opened" hides all three toolbars so the page's modal gets
            // the whole screen; any other URL restyles through controlHeaderVisibility.
            if (url.contains("modal-opened")) {
                if (getActivity() != null) {
                    ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);
                }
            } else {
                controlHeaderVisibility(url);
            }
        }

        /**
         * Restyles the header as soon as a load begins, which also hides the progress bar.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            controlHeaderVisibility(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * Always returns true, so the web view never follows a link on its own: each link either
         * opens another app, loads into mWebView explicitly, or is dropped with a toast when
         * offline. The color chain runs first and matches plain substrings in order with the first
         * hit winning; "…/newsletter" matches "news" and turns white, and any URL containing
         * "about" turns black before "blog" is checked. URLs matching none of these keep their
         * current colors.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (NetworkUtils.isNetworkAvailable(view.getContext())) {
                if (url.contains("watchon")) {
                    parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                    mWebView.setBackgroundColor(Color.parseColor("#000000"));
                } else if (url.contains("about")) {
                    parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                    mWebView.setBackgroundColor(Color.parseColor("#000000"));
                } else if (url.contains("blog")) {
                    parentLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mWebView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else if (url.contains("news")) {
                    parentLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mWebView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else if (url.contains("career")) {
                    parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                    mWebView.setBackgroundColor(Color.parseColor("#000000"));
                } else if (url.contains("contact")) {
                    parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                    mWebView.setBackgroundColor(Color.parseColor("#000000"));
                } else if (url.contains("prayer")) {
                    parentLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mWebView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else if (url.contains("privacystatement")) {
                    parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                    mWebView.setBackgroundColor(Color.parseColor("#000000"));
                } else if (url.contains("termsandconditions")) {
                    parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                    mWebView.setBackgroundColor(Color.parseColor("#000000"));
                } else if (url.contains("peace-fellowship")) {
                    parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                    mWebView.setBackgroundColor(Color.parseColor("#000000"));
                } else if (url.contains("mediagallery")) {
                    parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                    mWebView.setBackgroundColor(Color.parseColor("#000000"));
                } else if (url.contains("kids")) {
                    parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                    mWebView.setBackgroundColor(Color.parseColor("#000000"));
                } else if (url.contains("feedback")) {
                    parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                    mWebView.setBackgroundColor(Color.parseColor("#000000"));
                }
                // "mailto:X" splits into an empty prefix and X, and the email chooser opens only
                // when X is non-empty; the page itself does not navigate.
                if (url.contains("mailto")) {
                    String[] originalUrl = url.split("mailto:");
                    if (originalUrl.length > 1 && !originalUrl[1].equals("")) {
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", originalUrl[1], null));
                        startActivity(Intent.createChooser(emailIntent, "Send email..."));
                    }
                } else if (url.contains("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else if (url.contains("https://payments.charity.example/media_donation")) {
                    if (getActivity() != null) {
                        Intent internalIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        getActivity().startActivity(internalIntent);
                    }
                } else if (url.contains("https://www.tvchannel.example/Media-Gallery-Wordpress.pdf")) {
                    if (getActivity() != null) {
                        Intent internalIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        getActivity().startActivity(internalIntent);
                    }
                } else if (url.contains("/tvchannel/tvdonation/nightvigil")) {
                    if (getActivity() != null) {
                        Intent internalIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        getActivity().startActivity(internalIntent);
                    }
                } else if (url.contains("/nonprofit/charity-usa")) {
                    if (getActivity() != null) {
                        Intent internalIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        getActivity().startActivity(internalIntent);
                    }
                } else if (url.contains("/peace-fellowship/mail")) {
                    if (getActivity() != null) {
                        url = url + "?region=" + SharedPrefsUtils.getStringPreference(getContext(), AppUtilities.SELECTED_REGION, "us").toLowerCase();
                        Intent internalIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        getActivity().startActivity(internalIntent);
                    }
                } else if (url.contains("/twitter.com/")) {
                    if (getActivity() != null) {
                        Intent internalIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        getActivity().startActivity(internalIntent);
                    }
                } else if (url.contains("/peace-fellowship")) {
                    String[] pageUrl = url.split("/peace-fellowship/");
                    if (pageUrl.length > 1) {
                        String value = pageUrl[1].trim();
                        if (value.equals("")) {
                            progressBar.setVisibility(View.VISIBLE);
                            mWebView.loadUrl(url + "?region=" + SharedPrefsUtils.getStringPreference(getActivity(), AppUtilities.SELECTED_REGION, "us").toLowerCase());
                        } else {
                            progressBar.setVisibility(View.VISIBLE);
                            mWebView.loadUrl(url);
                        }
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        mWebView.loadUrl(url + "?region=" + SharedPrefsUtils.getStringPreference(getActivity(), AppUtilities.SELECTED_REGION, "us").toLowerCase());
                    }
                } else {
                    // Every other link loads in mWebView, including links tapped in sWebView, and
                    // the progress bar is shown until the page starts.
                    progressBar.setVisibility(View.VISIBLE);
                    mWebView.loadUrl(url);
                }
            } else {

                // Offline taps only show a toast; returning true below keeps the current page in
                // place.
                Toast.makeText(view.getContext(), "No Network", Toast.LENGTH_LONG).show();
            }
            return true;
        }

    }

    /**
     * Sets the host's header, drawer lock and background colors for url, trying path substrings in
     * a fixed order where the first match wins. Dark pages show topToolbarLayout, light pages show
     * topToolbarLayoutWhite, and toolbarLayout is hidden in every branch. In every branch, a page
     * showing a back arrow locks the drawer closed, while a page showing the menu icon leaves it
     * unlocked. Nothing runs once the fragment has no activity.
     */
    private void controlHeaderVisibility(String url) {
        if (getActivity() != null) {
            // Hidden first, on every call, so the bar shown by shouldOverrideUrlLoading disappears
            // as soon as the next page starts.
            progressBar.setVisibility(View.GONE);
            // Watch-on page: dark header with the menu icon and the title "Watch On".
            if (url.contains("/watchon")) {
                parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                mWebView.setBackgroundColor(Color.parseColor("#000000"));
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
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
                ((RootActivity) getActivity()).topToolbarTitle.setText("Watch On");
                ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
            } else if (url.contains("/about")) {
                // About page: dark header with the menu icon and the title "About Us".
                parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                mWebView.setBackgroundColor(Color.parseColor("#000000"));
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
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
                ((RootActivity) getActivity()).topToolbarTitle.setText("About Us");
                ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
            } else if (url.contains("/blog")) {
                // Blog pages are white; whether a blog post follows "/blog/" decides between the
                // list header (menu icon) and the post header (back arrow, drawer locked).
                // "…/blog/" splits into one element and is treated as the list; "…/blog/some-post"
                // splits into two and is treated as a post.
                parentLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mWebView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                String[] pageUrl = url.split("/blog/");
                if (pageUrl.length > 1) {
                    String value = pageUrl[1].trim();
                    if (value.equals("")) {
                        ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarShareImageWhite.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).navBackImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mImageNav.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mTopImageNavWhite.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).topNavBackImageWhite.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).topToolbarTitleWhite.setText("Blog");
                    } else {
                        ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarShareImageWhite.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).navBackImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mImageNav.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mTopImageNavWhite.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topNavBackImageWhite.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).topToolbarTitleWhite.setText("Blog");
                    }
                } else {
                    ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.VISIBLE);
                    ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarShareImageWhite.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).navBackImage.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).mImageNav.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).mTopImageNavWhite.setVisibility(View.VISIBLE);
                    ((RootActivity) getActivity()).topNavBackImageWhite.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.VISIBLE);
                    ((RootActivity) getActivity()).topToolbarTitleWhite.setText("Blog");
                }
            } else if (url.contains("/news")) {
                // News follows the blog rule, but an article also shows the white share icon and
                // hands its URL to the host. For "…/news/some-item" the host receives that full
                // URL as the program share URL.
                parentLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mWebView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                String[] pageUrl = url.split("/news/");
                if (pageUrl.length > 1) {
                    String value = pageUrl[1].trim();
                    if (value.equals("")) {
                        ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarShareImageWhite.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).navBackImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mImageNav.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mTopImageNavWhite.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).topNavBackImageWhite.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).topToolbarTitleWhite.setText("News");
                    } else {
                        ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarShareImageWhite.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).navBackImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mImageNav.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mTopImageNavWhite.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topNavBackImageWhite.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).topToolbarTitleWhite.setText("News");
                        ((RootActivity) getActivity()).setProgramShareUrl(url);
                    }
                } else {
                    ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.VISIBLE);
                    ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarShareImageWhite.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).navBackImage.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).mImageNav.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).mTopImageNavWhite.setVisibility(View.VISIBLE);
                    ((RootActivity) getActivity()).topNavBackImageWhite.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.VISIBLE);
                    ((RootActivity) getActivity()).topToolbarTitleWhite.setText("News");
                }
            } else if (url.contains("/career")) {
                // Careers stay dark. The list shows the menu icon and logo, with the title set but
                // hidden. A posting under "/career/" shows the back arrow and the visible
                // "Careers" title, and hides the logo.
                parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                mWebView.setBackgroundColor(Color.parseColor("#000000"));
                String[] pageUrl = url.split("/career/");
                if (pageUrl.length > 1) {
                    String value = pageUrl[1].trim();
                    if (value.equals("")) {
                        ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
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
                        ((RootActivity) getActivity()).topToolbarTitle.setText("Careers");
                        ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarLogo.setVisibility(View.VISIBLE);
                    } else {
                        ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).navBackImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).mImageNav.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).topToolbarTitle.setText("Careers");
                        ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarLogo.setVisibility(View.GONE);
                    }
                } else {
                    ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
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
                    ((RootActivity) getActivity()).topToolbarTitle.setText("Careers");
                    ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarLogo.setVisibility(View.VISIBLE);
                }
            } else if (url.contains("/contact")) {
                // Contact page: dark header with the menu icon and the title "Contact".
                parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                mWebView.setBackgroundColor(Color.parseColor("#000000"));
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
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
                ((RootActivity) getActivity()).topToolbarTitle.setText("Contact");
                ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
            } else if (url.contains("/prayer") || url.contains("/swprayer")) {
                // Both prayer paths show a dark header with only a back arrow, and the drawer is
                // locked closed.
                parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                mWebView.setBackgroundColor(Color.parseColor("#000000"));
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);
                ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
                ((RootActivity) getActivity()).navBackImage.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).mImageNav.setVisibility(View.GONE);
                ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.GONE);
                ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topToolbarTitle.setText("");
                ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
            } else if (url.contains("/privacystatement")) {
                // Privacy page: dark header with the menu icon and the logo, and no title.
                parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                mWebView.setBackgroundColor(Color.parseColor("#000000"));
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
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
                ((RootActivity) getActivity()).topToolbarTitle.setText("");
                ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topToolbarLogo.setVisibility(View.VISIBLE);
            } else if (url.contains("/termsandconditions")) {
                // Terms page: the same header as the privacy page.
                parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                mWebView.setBackgroundColor(Color.parseColor("#000000"));
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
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
                ((RootActivity) getActivity()).topToolbarTitle.setText("");
                ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topToolbarLogo.setVisibility(View.VISIBLE);
            } else if (url.contains("/feedback")) {
                // Feedback page: dark header with a back arrow and the title "Feedback"; the
                // drawer is locked closed.
                parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                mWebView.setBackgroundColor(Color.parseColor("#000000"));
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);
                ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
                ((RootActivity) getActivity()).navBackImage.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).mImageNav.setVisibility(View.GONE);
                ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.GONE);
                ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).topToolbarTitle.setText("Feedback");
                ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
            } else if (url.contains("/kids")) {
                // Kids page: dark header with the menu icon and no title.
                parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                mWebView.setBackgroundColor(Color.parseColor("#000000"));
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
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
                ((RootActivity) getActivity()).topToolbarTitle.setText("");
                ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
            } else if (url.contains("/mediagallery")) {
                // Media gallery: dark header with the menu icon and the title "Media gallery".
                parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                mWebView.setBackgroundColor(Color.parseColor("#000000"));
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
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
                ((RootActivity) getActivity()).topToolbarTitle.setText("Media gallery");
                ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
            } else if (url.contains("/peace-fellowship")) {
                // Three cases after "/peace-fellowship/": no remainder (dark landing header), a
                // remainder containing "?region=" (also dark, as for the landing page), or any
                // other remainder (a white sub-page with a back arrow). For example
                // "…/peace-fellowship/?region=us" has the remainder "?region=us", which counts as
                // the landing page because loadWebView appended the region there.
                String[] pageUrl = url.split("/peace-fellowship/");
                if (pageUrl.length > 1) {
                    String value = pageUrl[1].trim();
                    if (value.equals("")) {
                        parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                        mWebView.setBackgroundColor(Color.parseColor("#000000"));
                        ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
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
                        ((RootActivity) getActivity()).topToolbarTitle.setText("");
                        ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
                    } else {
                        // Any remainder that carries the region query is styled as the landing
                        // page.
                        if (pageUrl[1].contains("?region=")) {
                            parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                            mWebView.setBackgroundColor(Color.parseColor("#000000"));
                            ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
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
                            ((RootActivity) getActivity()).topToolbarTitle.setText("");
                            ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
                        } else {
                            // Sub-pages without the region query switch to the white header with a
                            // back arrow, lock the drawer and hide the logo.
                            parentLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            mWebView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                            ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.VISIBLE);
                            ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).topToolbarShareImageWhite.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).navBackImage.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).topNavBackImageWhite.setVisibility(View.VISIBLE);
                            ((RootActivity) getActivity()).mImageNav.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).mTopImageNavWhite.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).topToolbarTitle.setText("");
                            ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.VISIBLE);
                            // Only the mail and employers paths get a title; every other sub-page
                            // shows an empty white title.
                            if (url.contains("/mail")) {
                                ((RootActivity) getActivity()).topToolbarTitleWhite.setText("Mail in Giving Form");
                            } else if (url.contains("/employers-program")) {
                                ((RootActivity) getActivity()).topToolbarTitleWhite.setText("Employers Matching Program");
                            } else if (url.contains("/amazon-affiliate")) {
                                ((RootActivity) getActivity()).topToolbarTitleWhite.setText("");
                            } else {
                                ((RootActivity) getActivity()).topToolbarTitleWhite.setText("");
                            }
                            ((RootActivity) getActivity()).topToolbarLogo.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Reached when the URL has no "/peace-fellowship/" segment, such as
                    // "…/peace-fellowship" with no trailing slash; it gets the dark landing
                    // header.
                    parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                    mWebView.setBackgroundColor(Color.parseColor("#000000"));
                    ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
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
                    ((RootActivity) getActivity()).topToolbarTitle.setText("");
                    ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
                }
            } else if (url.contains("/joinspf")) {
                // Join pages are split on the peace-fellowship separator, not on their own path. A
                // URL like "…/joinspf" alone yields one element and falls to the dark header at
                // the end of this branch.
                String[] pageUrl = url.split("/peace-fellowship/");
                if (pageUrl.length > 1) {
                    String value = pageUrl[1].trim();
                    if (value.equals("")) {
                        parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                        mWebView.setBackgroundColor(Color.parseColor("#000000"));
                        ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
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
                        ((RootActivity) getActivity()).topToolbarTitle.setText("");
                        ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
                    } else {
                        // Same region-query rule as the peace-fellowship branch: a remainder
                        // carrying "?region=" gets the dark landing header.
                        if (pageUrl[1].contains("?region=")) {
                            parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                            mWebView.setBackgroundColor(Color.parseColor("#000000"));
                            ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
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
                            ((RootActivity) getActivity()).topToolbarTitle.setText("");
                            ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
                        } else {
                            // Other remainders get the white sub-page header with a back arrow,
                            // the drawer locked closed and the logo hidden.
                            parentLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            mWebView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                            ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.VISIBLE);
                            ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).topToolbarShareImageWhite.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).navBackImage.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).topNavBackImageWhite.setVisibility(View.VISIBLE);
                            ((RootActivity) getActivity()).mImageNav.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).mTopImageNavWhite.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).topToolbarTitle.setText("");
                            ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.VISIBLE);
                            // Titles are chosen by the same path checks as in the peace-fellowship
                            // branch above.
                            if (url.contains("/mail")) {
                                ((RootActivity) getActivity()).topToolbarTitleWhite.setText("Mail in Giving Form");
                            } else if (url.contains("/employers-program")) {
                                ((RootActivity) getActivity()).topToolbarTitleWhite.setText("Employers Matching Program");
                            } else if (url.contains("/amazon-affiliate")) {
                                ((RootActivity) getActivity()).topToolbarTitleWhite.setText("");
                            } else {
                                ((RootActivity) getActivity()).topToolbarTitleWhite.setText("");
                            }
                            ((RootActivity) getActivity()).topToolbarLogo.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // No "/peace-fellowship/" segment in the URL: dark header with the menu icon.
                    parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                    mWebView.setBackgroundColor(Color.parseColor("#000000"));
                    ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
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
                    ((RootActivity) getActivity()).topToolbarTitle.setText("");
                    ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
                }
            } else {
                // Fallback for URLs matching no known path: dark background, a back arrow in place
                // of the menu icon, no title, and the drawer locked closed.
                parentLayout.setBackgroundColor(Color.parseColor("#000000"));
                mWebView.setBackgroundColor(Color.parseColor("#000000"));
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);
                ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
                ((RootActivity) getActivity()).navBackImage.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).mImageNav.setVisibility(View.GONE);
                ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.GONE);
                ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
                ((RootActivity) getActivity()).topToolbarTitle.setText("");
                ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
            }
        }
    }
}
