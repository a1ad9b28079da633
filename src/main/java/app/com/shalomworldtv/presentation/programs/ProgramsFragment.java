/*
 * Shows the programs website in a WebView and rearranges the host RootActivity's toolbars to match
 * the page on screen. onCreateView binds the views, builds the offline snackbar and reads an
 * optional "url" argument. loadWebView, the contract's view method, configures the WebView and
 * loads either that URL or the default shows page, or shows the snackbar when offline. myWebClient
 * switches between a detail toolbar and a top toolbar after each page finishes, depending on
 * whether its URL contains "/show/". It also sends each tapped link to the donation screen,
 * episode details or this same WebView. MyWebChromeClient handles fullscreen video and file
 * pickers, whose results come back through onActivityResult to callbacks stored on the fragment.
 */
package app.com.shalomworldtv.presentation.programs;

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
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.customviews.MyWebView;
import app.com.shalomworldtv.presentation.details.EpisodeDetailsActivity;
import app.com.shalomworldtv.presentation.root.RootActivity;
import app.com.shalomworldtv.utilities.AppUtilities;
import app.com.shalomworldtv.utilities.NetworkUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ProgramsFragment extends Fragment implements ProgramsContract.View, View.OnKeyListener {
    ProgramsPresenter mProgramsPresenter;
    /**
     * An empty value means "load the default shows page"; it is filled only from the "url"
     * fragment argument.
     */
    public String urlToLoad = "";
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.webView)
    public MyWebView mWebView;
    public Snackbar snackbar;
    /**
     * Callback from onShowFileChooser, held until onActivityResult answers it for
     * REQUEST_CODE_LOLLIPOP.
     */
    public ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Single-Uri callback from the openFileChooser methods, answered in onActivityResult for
     * RESULT_CODE_ICE_CREAM.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * The two request codes must differ, because onActivityResult uses them to tell which stored
     * callback to answer.
     */
    public final static int REQUEST_CODE_LOLLIPOP = 1;
    private final static int RESULT_CODE_ICE_CREAM = 2;

    private FirebaseAnalytics mFirebaseAnalytics;
    private Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here because the fragment framework attaches the view that is
        // returned.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_webview_program, container, false);
        // This fills the @BindView fields, so it must run before anything touches mWebView or
        // progressBar.
        ButterKnife.bind(this, rootView);

        // This needs an attached activity; without one, snackbar stays null and showSnackBar does
        // nothing.
        createSnackBar();

        // Every cast to RootActivity in this class assumes the fragment is hosted by that
        // activity.
        if(getActivity() != null){
            ((RootActivity) getActivity()).toolbarBlackShade.setVisibility(View.GONE);
        }

        // The two-argument getString falls back to "" when the key holds no string, so urlToLoad
        // stays non-null.
        if (getArguments() != null && getArguments().containsKey("url")) {
            urlToLoad = getArguments().getString("url", "");
        }

        // The presenter receives this view; nothing is loaded here, since loading happens only
        // through loadWebView.
        mProgramsPresenter = new ProgramsPresenter(this);
        return rootView;
    }

    @Override
    public void loadWebView() {

        // With no context the whole setup is skipped, so a detached fragment loads nothing.
        if (getContext() != null) {
            // The site receives this fixed string in place of the WebView's default user agent.
            mWebView.getSettings().setUserAgentString("shalom_world_app_mobile");
            mWebView.setWebViewClient(new myWebClient());
            mWebView.setBackgroundColor(Color.TRANSPARENT);
            // Every page is fetched from the network and the HTTP cache is ignored.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.getSettings().setJavaScriptEnabled(true);
            MyWebChromeClient mWebChromeClient = new MyWebChromeClient();
            mWebView.setWebChromeClient(mWebChromeClient);
            // Together with the wide viewport, pages are laid out at their own viewport width and
            // zoomed out to fit the screen.
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setUseWideViewPort(true);
            // Routes key presses to onKey so that Back walks the WebView's history first.
            mWebView.setOnKeyListener(this);
            // Without DOM storage, pages that use localStorage or sessionStorage would fail in
            // this WebView.
            mWebView.getSettings().setDomStorageEnabled(true);

            mWebView.setOnScrollChangedCallback((scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY > oldScrollY) {
                    System.out.println("Swipe UP");

                } else if (scrollY < oldScrollY) {
                    System.out.println("Swipe Down");
                }

                if (getActivity() != null) {
                    if (((RootActivity) getActivity()).toolbarLayout.getVisibility() == View.VISIBLE) {
                        // The shade toggles only while the detail toolbar is visible. For example,
                        // scrollY 600 shows it and scrollY 300 hides it; while the toolbar is
                        // hidden the shade keeps its last state.
                        if (scrollY > 550) {
                            ((RootActivity) getActivity()).toolbarBlackShade.setVisibility(View.VISIBLE);
                        } else {
                            ((RootActivity) getActivity()).toolbarBlackShade.setVisibility(View.GONE);
                        }
                    }
                }
            });

            // When offline nothing is loaded; the snackbar's Retry action calls loadWebView again.
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                // An argument URL opens directly as a show page. The toolbar is switched to the
                // detail layout at once, and the selection is logged to Firebase with the URL as
                // both item id and name.
                if (urlToLoad != null && !urlToLoad.equals("")) {
                    mWebView.loadUrl(urlToLoad);
                    if (getActivity() != null) {
                        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, urlToLoad);
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, urlToLoad);
                        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Show Selected");

                        // The detail layout hides the top toolbars, shows back and share, and
                        // locks the drawer closed; the share URL is set to the loaded page.
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                        ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);

                        ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).navBackImage.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).mImageNav.setVisibility(View.GONE);

                        ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);

                        ((RootActivity) getActivity()).setProgramShareUrl(urlToLoad);
                    }
                } else {
                    // With no argument, the default shows listing loads under the top toolbar,
                    // with the nav icon visible and the drawer unlocked.
                    mWebView.loadUrl("https://media-ministry.example/shows/");
                    if (getActivity() != null) {
                        ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
                    }
                }
            } else {
                showSnackBar();
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Only ACTION_DOWN is handled, so one press goes back one page. Returning false when there
        // is no history lets the activity handle Back itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Sets the toolbar layout after each page load and decides where each tapped link goes.
     */
    public class myWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onPageFinished also runs for pages loaded by loadWebView, so this branch sets the
            // final toolbar state. A URL containing "/show/" gets the detail toolbar with share
            // and a locked drawer; any other URL gets the top toolbar and logo with the drawer
            // unlocked.
            if (url.contains("/show/")) {
                if (getActivity() != null) {
                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, url);
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, url);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Show Selected");

                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);

                    ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.VISIBLE);
                    ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.VISIBLE);
                    ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).navBackImage.setVisibility(View.VISIBLE);
                    ((RootActivity) getActivity()).mImageNav.setVisibility(View.GONE);

                    ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarLogo.setVisibility(View.GONE);

                    ((RootActivity) getActivity()).setProgramShareUrl(url);
                }
            } else {
                if (getActivity() != null) {
                    ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.VISIBLE);
                    ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.VISIBLE);
                    ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarLogo.setVisibility(View.VISIBLE);
                }
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Always returns true, so the WebView never navigates by itself; every navigation in
            // this view goes through view.loadUrl.
            if (NetworkUtils.isNetworkAvailable(view.getContext())) {
                if (url != null) {
                    // Donation links are handed to the activity; the cast assumes the WebView's
                    // context is the RootActivity.
                    if (url.contains("http://media-ministry.example/donate")) {
                        ((RootActivity) view.getContext()).selectDonationFromHome(url);
                    } else if (url.contains("/episode/")) {
                        if (getActivity() != null) {
                            // Episode links open in EpisodeDetailsActivity with the URL as the
                            // "url" extra, and the zero transition animations make the switch
                            // instant.
                            Intent intent = new Intent(getActivity(), EpisodeDetailsActivity.class);
                            intent.putExtra("url", url);
                            startActivity(intent);
                            getActivity().overridePendingTransition(0, 0);
                        }
                    } else {
                        view.loadUrl(url);
                    }
                }
            } else {
                // When offline the link is dropped and only a toast is shown; a null URL is
                // ignored the same way.
                Toast.makeText(view.getContext(), "No Network", Toast.LENGTH_LONG).show();
            }
            return true;
        }
    }

    /**
     * Puts fullscreen video views over the whole window and opens system file pickers for upload
     * fields.
     */
    private class MyWebChromeClient extends WebChromeClient {

        /**
         * Non-null exactly while a fullscreen view is attached to the decor view.
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        /**
         * The UI flags and orientation saved here are restored by onHideCustomView.
         */
        private int mOriginalSystemUiVisibility;
        private int mOriginalOrientation;

        MyWebChromeClient() {
        }

        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            // A request made while a view is already shown closes the current one and returns
            // without attaching paramView.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            if(getActivity() != null){
                this.mCustomView = paramView;
                this.mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
                this.mOriginalOrientation = getActivity().getRequestedOrientation();
                this.mCustomViewCallback = paramCustomViewCallback;
                ((FrameLayout) getActivity().getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // Hides the status and navigation bars, keeps them hidden in immersive mode, and
                // lays content out behind them.
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

                Activity activity = getActivity();
                if (activity != null) {
                    // The full sensor setting allows landscape while the video is fullscreen.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                }
            }
        }

        /**
         * Removes the video view, restores the saved UI flags and orientation, and tells the
         * WebView the view is gone.
         */
        public void onHideCustomView() {
            if(getActivity() != null){
                ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(this.mCustomView);
                this.mCustomView = null;
                getActivity().getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
                getActivity().setRequestedOrientation(this.mOriginalOrientation);
                this.mCustomViewCallback.onCustomViewHidden();
                this.mCustomViewCallback = null;

                Activity activity = getActivity();
                if (activity != null) {
                    // This request comes last, so the activity ends up locked to portrait after
                    // fullscreen closes.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }

        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            System.out.println("Alert>>>>" + message);
            // After printing, the default handling decides how the alert is shown and answered.
            return super.onJsAlert(view, url, message, result);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {

            // The picked file is sent to this callback from onActivityResult under
            // RESULT_CODE_ICE_CREAM.
            mUploadMessage = uploadMsg;

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");

            // The picked file is delivered to onActivityResult
            startActivityForResult(Intent.createChooser(i, "File Chooser"), RESULT_CODE_ICE_CREAM);

        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), RESULT_CODE_ICE_CREAM);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType,
                                    String capture) {

            // The capture hint is not used; a plain content picker opens.
            mUploadMessage = uploadMsg;

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), RESULT_CODE_ICE_CREAM);
        }

        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {

            // Release any callback still waiting for a result
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            // Held until onActivityResult passes the picked file, or null, back to the WebView.
            mFilePathCallback = filePathCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // The chooser ignores fileChooserParams' accepted types and offers any file.
            intent.setType("*/*");
            startActivityForResult(
                    Intent.createChooser(intent, "File Chooser"),
                    REQUEST_CODE_LOLLIPOP);
            // Returning true tells the WebView that this code will call filePathCallback.
            return true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the fragment is marked visible, the activity is locked to portrait.
        if (isVisibleToUser) {
            Activity currentActivity = this.getActivity();
            if (currentActivity != null) {
                currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This answers onShowFileChooser. Only the intent's data string is read, so at most one
        // file returns; a picked file becomes a one-element array, and a cancel or empty result
        // sends null.
        if (requestCode == REQUEST_CODE_LOLLIPOP) {
            Uri[] results = null;

            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK && data != null) {
                String dataString = data.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }

            // The WebView needs an answer, even null, before it will open another chooser.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(results);
            }
            // Cleared so the same callback is never answered twice.
            mFilePathCallback = null;
        } else if (requestCode == RESULT_CODE_ICE_CREAM) {
            // A cancelled picker usually returns no intent, and that case passes null to the
            // callback.
            Uri result = data == null ? null : data.getData();
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
            }
            // Cleared after answering so that a later result cannot reuse it.
            mUploadMessage = null;
        }
    }

    /**
     * Does nothing when no snackbar was built or it is already showing.
     */
    public void showSnackBar() {
        if (snackbar != null) {
            if (!snackbar.isShown())
                snackbar.show();
        }
    }

    /**
     * Does nothing when no snackbar was built or it is already hidden.
     */
    public void dismissSnackBar() {
        if (snackbar != null) {
            if (snackbar.isShown())
                snackbar.dismiss();
        }
    }

    /**
     * Builds the indefinite "No Internet Connection" snackbar over the window's root view. Its
     * Retry action reloads once the network is back. Otherwise, because pressing the action
     * dismisses the snackbar, a new one is built and shown.
     */
    private void createSnackBar() {
        if (getActivity() != null) {
            View view = getActivity().getWindow().getDecorView().getRootView();

            snackbar = Snackbar.make(view, "No Internet Connection", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", v -> {
                        if (NetworkUtils.isNetworkAvailable(getActivity())) {
                            dismissSnackBar();
                            loadWebView();
                        } else {
                            createSnackBar();
                            showSnackBar();
                        }
                    });
            snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
            // Stretches the snackbar to the full window width.
            snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            View sbView = snackbar.getView();
            // The cast assumes the snackbar's parent uses FrameLayout parameters.
            FrameLayout.LayoutParams textViewLayoutParams = (FrameLayout.LayoutParams) sbView.getLayoutParams();
            // The bottom margin of dpToPx(60) lifts the bar above the bottom edge of the screen.
            textViewLayoutParams.setMargins(0, 0, 0, AppUtilities.dpToPx(getActivity(), 60));
            textViewLayoutParams.gravity = Gravity.BOTTOM;
            sbView.setLayoutParams(textViewLayoutParams);
            // Elevation exists only from Lollipop onward, so older devices skip this call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                snackbar.getView().setElevation(0);
            }
            snackbar.getView().setBackgroundColor(Color.parseColor("#000000"));
            // Uses the snackbar's own message text view to set white 14sp text on the black
            // background.
            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setTextSize(14);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
