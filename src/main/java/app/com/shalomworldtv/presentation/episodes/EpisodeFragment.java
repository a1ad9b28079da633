/*
 * Shows episode pages from the web inside RootActivity, using a WebView plus switches to the
 * host's toolbar views. onCreateView reads an optional "url" argument and builds an
 * EpisodePresenter with this view. loadWebView sets up the WebView and loads either that URL or a
 * region-based listing page. Links are routed by myWebClient: feedback links go to
 * FeedbackActivity, WhatsApp links go to an outside app, and everything else loads in place.
 * MyWebChromeClient handles fullscreen custom views and file choosers, whose results return
 * through onActivityResult via stored callbacks. When offline, a snackbar with a Retry action
 * calls loadWebView again with urlToLoad.
 */
package app.com.shalomworldtv.presentation.episodes;

import android.app.Activity;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.presentation.details.FeedbackActivity;
import app.com.shalomworldtv.presentation.root.RootActivity;
import app.com.shalomworldtv.utilities.AppUtilities;
import app.com.shalomworldtv.utilities.NetworkUtils;
import app.com.shalomworldtv.utilities.SharedPrefsUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

public class EpisodeFragment extends Fragment implements EpisodeContract.View, View.OnKeyListener {
    /**
     * Request code used by onShowFileChooser; onActivityResult matches it to deliver a Uri array
     * to mFilePathCallback.
     */
    public static final int REQUEST_CODE_LOLLIPOP = 1;
    /**
     * Request code used by the three openFileChooser variants; onActivityResult matches it to
     * deliver a single Uri to mUploadMessage.
     */
    private static final int RESULT_CODE_ICE_CREAM = 2;
    /**
     * Created in onCreateView with this view and the URL from the arguments.
     */
    EpisodePresenter mEpisodePresenter;
    /**
     * Pending multi-Uri callback from onShowFileChooser; non-null only while a chooser started
     * that way is open, and cleared once answered.
     */
    public ValueCallback<Uri[]> mFilePathCallback;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Pending single-Uri callback from the openFileChooser variants; cleared after
     * onActivityResult answers it.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Built by createSnackBar; stays null if no activity was attached when that ran, and the show
     * and dismiss helpers then do nothing.
     */
    public Snackbar snackbar;
    /**
     * An empty value makes loadWebView open the region listing page instead; the Retry action
     * reloads whatever value is held here.
     */
    public String urlToLoad = "";
    private Handler handler;
    @BindView(R.id.webView)
    public WebView mWebView;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public EpisodeFragment() {
    }

    /************************************* onCreateView Method *************************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_webview, container, false);
        // Fills progressBar and mWebView from the layout; anything that touches them must run
        // after this.
        ButterKnife.bind(this, rootView);
        createSnackBar();
        // The host must be a RootActivity or these casts throw; the toolbar is reset so only the
        // top toolbar layout is visible.
        if (getActivity() != null) {
            ((RootActivity) getActivity()).toolbarBlackShade.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.VISIBLE);
            ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);
            ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
        }
        // Missing arguments or a missing "url" key leave urlToLoad empty; getString with a default
        // also returns "" when the stored value is null.
        if (getArguments() != null) {
            Bundle args = this.getArguments();
            if (args.containsKey("url")) {
                urlToLoad = args.getString("url", "");
            }
        }
        // The presenter receives this fragment as its view together with the URL to open.
        mEpisodePresenter = new EpisodePresenter(this, urlToLoad);
        return rootView;
    }

    /**
     * Keeps all navigation inside the app's own handling and updates the host toolbar to match the
     * page type after each load.
     */
    public class myWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A URL containing "/episode/" counts as an episode detail page. There the toolbar
            // shows the back arrow and share icon, and the URL becomes the share target. Otherwise
            // the nav image and logo come back. For example, a listing URL ending in
            // "/episodes/?region=us" has "s" after "/episode", so it takes the else branch.
            if (url.contains("/episode/")) {
                if (getActivity() != null) {
                    // Logs the same select_content event that loadWebView logs for a directly
                    // opened episode, using the URL as both id and name.
                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                    Bundle params1 = new Bundle();
                    params1.putString("item_id", url);
                    params1.putString("item_name", url);
                    params1.putString("content_type", "Episode Selected");
                    mFirebaseAnalytics.logEvent("select_content", params1);
                    ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.VISIBLE);
                    ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarLogo.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.VISIBLE);
                    ((RootActivity) getActivity()).setProgramShareUrl(url);

                }
            } else {
                // The check guards against a page finishing after the fragment has detached, when
                // there is no host toolbar to update.
                if (getActivity() != null) {
                    ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.VISIBLE);
                    ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarLogo.setVisibility(View.VISIBLE);
                }

            }


        }

        /**
         * Always returns true, so the WebView never navigates by itself: allowed URLs are loaded
         * explicitly below. When offline, or when the URL is null, nothing loads and the current
         * page stays.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (NetworkUtils.isNetworkAvailable(view.getContext())) {
                if (url != null) {
                    // Any URL containing "/feedback" opens FeedbackActivity with the URL as an
                    // extra; the zero transition arguments turn off the switch animation.
                    if (url.contains("/feedback")) {
                        if (getActivity() != null) {
                            Intent homeIntent = new Intent(getActivity(), FeedbackActivity.class);
                            homeIntent.putExtra("url", url);
                            startActivity(homeIntent);
                            getActivity().overridePendingTransition(0, 0);
                        }
                    } else if (url.startsWith("whatsapp://")) {
                        try {
                            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            Toast.makeText(view.getContext(), "Sorry, Whatsapp not installed in your device!", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    } else {
                        // Every other link loads in the same WebView, which adds it to the back
                        // history used by onKey.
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
     * Consumes the back key only on ACTION_DOWN and only when the WebView has history. Checking
     * the action stops one press, which sends both down and up, from going back twice. Returning
     * false lets the activity handle back normally.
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
     * Does nothing unless the fragment is attached. Settings are reapplied on every call,
     * including calls from the snackbar's Retry action.
     */
    @Override
    public void loadWebView(String urlToLoad) {
        if (getContext() != null) {
            // Replaces the whole user-agent string rather than appending to it.
            mWebView.getSettings().setUserAgentString("tv_network_app_mobile");
            mWebView.setWebViewClient(new myWebClient());
            // A colour value of 0 is fully transparent, so the layout behind shows through until
            // the page paints.
            mWebView.setBackgroundColor(0);
            // LOAD_NO_CACHE makes every load come from the network, so pages are never served from
            // the WebView cache.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.getSettings().setJavaScriptEnabled(true);
            // The chrome client is needed for fullscreen custom views and file uploads; without it
            // those page requests get default handling.
            mWebView.setWebChromeClient(new MyWebChromeClient());
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setUseWideViewPort(true);
            // Routes hardware back presses to onKey for in-page history navigation.
            mWebView.setOnKeyListener(this);
            mWebView.getSettings().setDomStorageEnabled(true);
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                // A non-empty URL is treated as a direct episode link: it is logged, and the back
                // arrow and share icon appear with that URL as the share target.
                if (urlToLoad != null && !urlToLoad.equals("")) {
                    mWebView.loadUrl(urlToLoad);
                    if (getActivity() != null) {
                        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                        Bundle params1 = new Bundle();
                        params1.putString("item_id", urlToLoad);
                        params1.putString("item_name", urlToLoad);
                        params1.putString("content_type", "Episode Selected");
                        mFirebaseAnalytics.logEvent("select_content", params1);
                        ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).setProgramShareUrl(urlToLoad);
                    }
                } else {
                    // The region comes from shared preferences and falls back to "us", so with
                    // nothing stored the query becomes "?region=us".
                    mWebView.loadUrl("https://tv-network.example/episodes/?region=" + SharedPrefsUtils.getStringPreference(getContext(), AppUtilities.SELECTED_REGION, "us"));
                    if (getActivity() != null) {
                        ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
                    }
                }
            } else {
                // Offline: nothing loads and the indefinite snackbar offers Retry instead.
                showSnackBar();
            }
        }
    }

    /**
     * Handles fullscreen custom views, such as page video, by putting them over the window's decor
     * view; it also handles file chooser requests.
     */
    private class MyWebChromeClient extends android.webkit.WebChromeClient {

        /**
         * A non-null value means a custom view is currently attached to the decor view.
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        /**
         * The orientation and system UI flags saved when a custom view is shown, so
         * onHideCustomView can put them back.
         */
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while a custom view is already up hides the current one
            // instead of showing the new one, and the new view's callback is told so.
            if (this.mCustomView != null) {
                // The current view is torn down first, then the new request's callback is answered
                // as hidden, since that view was never attached.
                onHideCustomView();
                callback.onCustomViewHidden();
            } else if (getActivity() != null) {
                // The original system UI flags and orientation are saved before they are changed
                // below, so they can be restored on hide.
                this.mCustomView = view;
                this.mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
                this.mOriginalOrientation = getActivity().getRequestedOrientation();
                this.mCustomViewCallback = callback;
                ((FrameLayout) getActivity().getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // Immersive fullscreen while the custom view is shown
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                // Full-sensor orientation lets the fullscreen view rotate freely while it is
                // shown.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                }
            }
        }

        @Override
        public void onHideCustomView() {
            // If no activity is attached, nothing is removed and mCustomView keeps its value.
            if (getActivity() != null) {
                ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(this.mCustomView);
                this.mCustomView = null;
                getActivity().getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
                getActivity().setRequestedOrientation(this.mOriginalOrientation);
                // Tells the WebView that the custom view is gone; the callback is then dropped so
                // a later show starts clean.
                this.mCustomViewCallback.onCustomViewHidden();
                this.mCustomViewCallback = null;
                Activity activity = getActivity();
                if (activity != null) {
                    // Runs after the saved orientation is restored, so the screen always ends up
                    // locked to portrait, matching setUserVisibleHint.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }

        MyWebChromeClient() {
        }

        /**
         * Prints the alert text to standard output, then falls back to default alert handling.
         */
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            System.out.println("Alert>>>>" + message);
            return super.onJsAlert(view, url, message, result);
        }

        // Legacy file chooser callbacks
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            mUploadMessage = valueCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), RESULT_CODE_ICE_CREAM);

        }

        /**
         * Same flow as the single-argument variant; acceptType is ignored and the callback is a
         * raw ValueCallback.
         */
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mUploadMessage = valueCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");
            startActivityForResult(
                    Intent.createChooser(i, "File Browser"),
                    RESULT_CODE_ICE_CREAM);

        }

        /**
         * acceptType and capture are both ignored; any file type is offered.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mUploadMessage = valueCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), RESULT_CODE_ICE_CREAM);
        }

        /**
         * Returning true means the app takes on answering filePathCallback. A callback still
         * pending is first answered with null, which cancels that earlier request.
         * fileChooserParams is ignored and any type is offered.
         */
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_CODE_LOLLIPOP);
            return true;
        }
    }

    /**
     * Each time the fragment becomes visible to the user, the host activity is locked to portrait.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Sends the chooser result to whichever stored callback matches the request code. Each
     * callback is cleared after it is answered so that a later chooser starts fresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_LOLLIPOP) {
            // Stays null when the user cancels or no data string comes back, and the WebView
            // treats null as a cancelled choice. Only one Uri is ever built, from the intent's
            // data string.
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
            // A null intent, for example on cancel, delivers a null Uri.
            Uri result = (intent == null) ? null : intent.getData();
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
            }
            mUploadMessage = null;
        }
    }

    /**
     * Shows the snackbar only if it exists and is not already on screen, so repeated offline loads
     * do not stack it.
     */
    public void showSnackBar() {
        if (snackbar != null && !snackbar.isShown()) {
            snackbar.show();
        }
    }

    /**
     * Dismisses only when the snackbar exists and is showing.
     */
    public void dismissSnackBar() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    /****************************************** Others *********************************************/
    private void createSnackBar() {
        // Needs an attached activity; otherwise the existing snackbar reference, possibly null, is
        // left as it is.
        if (getActivity() != null) {
            // Anchored to the window's root view and set to LENGTH_INDEFINITE, so it stays until
            // dismissed or its action is tapped.
            snackbar = Snackbar
                    .make(getActivity().getWindow().getDecorView().getRootView(), "No Internet Connection", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", view -> {
                        if (NetworkUtils.isNetworkAvailable(getActivity())) {
                            dismissSnackBar();
                            loadWebView(urlToLoad);
                        } else {
                            createSnackBar();
                            showSnackBar();
                        }
                    });
            snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
            snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            View snackBarView = snackbar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
            // A 60dp bottom margin lifts the snackbar above the bottom edge of the window.
            params.setMargins(0, 0, 0, AppUtilities.dpToPx(getActivity(), 60));
            params.gravity = Gravity.BOTTOM;
            snackBarView.setLayoutParams(params);
            // setElevation exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                snackbar.getView().setElevation(0);
            }
            snackbar.getView().setBackgroundColor(Color.parseColor("#000000"));
            // snackbar_text is the Material library's message TextView; it is restyled to white
            // 14sp text on the black background.
            TextView mainTextView = (TextView) (snackbar.getView()).findViewById(R.id.snackbar_text);
            mainTextView.setTextColor(Color.parseColor("#FFFFFF"));
            mainTextView.setTextSize(14);
        }
    }

    /******************************************* Activity Methods **********************************/
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
