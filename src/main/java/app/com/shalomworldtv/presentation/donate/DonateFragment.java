/*
 * Shows a donation web page in a WebView hosted by RootActivity, reshapes that activity's toolbars
 * and drawer for it, and swaps in a no-connection layout when the network is down. onCreateView
 * binds the views, builds the snackbar and reads an optional "url" argument. It then creates
 * DonatePresenter, whose constructor calls straight back into loadWebView, so the WebView is
 * configured and loading before the view is returned. The WebViewClient reloads each link with a
 * region query, while the WebChromeClient handles fullscreen video and file uploads. Pending
 * upload callbacks wait in fields until onActivityResult answers them.
 */
package app.com.shalomworldtv.presentation.donate;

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
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.presentation.root.RootActivity;
import app.com.shalomworldtv.utilities.AppUtilities;
import app.com.shalomworldtv.utilities.NetworkUtils;
import app.com.shalomworldtv.utilities.SharedPrefsUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

/**
 * Acts as the view the presenter drives, the click listener for the try-again text, and a key
 * listener that sends Back into the WebView's history.
 */
public class DonateFragment extends Fragment implements DonateContract.View, View.OnKeyListener, View.OnClickListener {

    @BindView(R.id.layout_no_internet)
    ConstraintLayout constraintNoInternet;
    @BindView(R.id.text_try_again)
    public TextView textTryAgain;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.parent_layout)
    public ConstraintLayout parentLayout;
    private Handler handler;
    /**
     * Replaced on each createSnackBar call; it stays null if no activity was attached then, a case
     * showSnackBar and dismissSnackBar both allow for.
     */
    public Snackbar snackbar;
    /**
     * Set from the "url" argument; left empty, it makes loadWebView fall back to the default
     * donation page.
     */
    public String urlToLoad = "";
    DonatePresenter mDonatePresenter;
    /**
     * Pending single-Uri callback from the openFileChooser overloads, answered and cleared under
     * RESULT_CODE_ICE_CREAM.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending multi-Uri callback from onShowFileChooser, answered and cleared under
     * REQUEST_CODE_LOLLIPOP.
     */
    public ValueCallback<Uri[]> mFilePathCallback;
    /**
     * onActivityResult switches on these two request codes to decide which pending callback to
     * answer, so the two values must stay distinct.
     */
    private final static int RESULT_CODE_ICE_CREAM = 2;
    public final static int REQUEST_CODE_LOLLIPOP = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_donation, container, false);
        // Binding has to happen first, because the presenter created below calls loadWebView,
        // which uses mWebView, progressBar and the layouts right away.
        ButterKnife.bind(this, rootView);
        createSnackBar();

        if (getActivity() != null) {
            // Clearing FLAG_LAYOUT_NO_LIMITS puts the content back inside the system bars. Each
            // cast to RootActivity assumes that is always the host.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ((RootActivity) getActivity()).controlTabLayoutPadding(false);
        }

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // Bundle.getString with a default returns "" when the value is null, so a null url
            // also means the default page.
            if (bundle.containsKey("url")) {
                urlToLoad = bundle.getString("url", "");
            }
        }
        // The presenter constructor calls loadWebView at once. The page therefore starts loading
        // here, before the toolbar changes below.
        mDonatePresenter = new DonatePresenter(this);

        if (getActivity() != null) {
            // Runs after loadWebView, so the white background set here replaces the transparent
            // one loadWebView gave the WebView.
            parentLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mWebView.setBackgroundColor(Color.parseColor("#FFFFFF"));

            ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            ((RootActivity) getActivity()).toolbarBlackShade.setVisibility(View.GONE);
            ((RootActivity) getActivity()).view.setVisibility(View.GONE);

            ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.VISIBLE);
            ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);

            ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);

            ((RootActivity) getActivity()).navBackImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).mImageNav.setVisibility(View.GONE);
            ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.VISIBLE);
            ((RootActivity) getActivity()).mTopImageNavWhite.setVisibility(View.VISIBLE);
            ((RootActivity) getActivity()).topNavBackImageWhite.setVisibility(View.GONE);

            ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.VISIBLE);
            ((RootActivity) getActivity()).topToolbarTitle.setText("Donation");
            ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarTitleWhite.setText("Donation");
        }

        // Online, the page layout is shown and the error layout hidden. Offline, the white top
        // toolbar and the tabs are also hidden and the drawer is locked closed, the same offline
        // state loadWebView and onClick apply.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            parentLayout.setVisibility(View.VISIBLE);
            constraintNoInternet.setVisibility(View.GONE);
        } else {
            parentLayout.setVisibility(View.GONE);
            constraintNoInternet.setVisibility(View.VISIBLE);
            ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);
            ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
            ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        textTryAgain.setOnClickListener(this);
        return rootView;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Back moves to the previous page and consumes the event. With no history, returning false
        // leaves Back to the host.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void loadWebView() {
        if (getActivity() != null) {
            // Each request from this WebView carries this fixed user agent string instead of the
            // default one.
            mWebView.getSettings().setUserAgentString("shalom_world_app_mobile");
            mWebView.setWebViewClient(new myWebClient());
            mWebView.setBackgroundColor(Color.TRANSPARENT);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setWebChromeClient(new MyWebChromeClient());
            // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even an expired one, and goes to the
            // network only when nothing is cached.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // Overview mode with a wide viewport lays the page out at its full width, then zooms
            // out to fit the screen.
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setDomStorageEnabled(true);

            // Only myWebClient.onPageFinished hides this progress bar. Later link navigations
            // never show it again.
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                progressBar.setVisibility(View.VISIBLE);
                // A non-empty urlToLoad takes priority; otherwise a fixed default address loads. A
                // direct loadUrl call does not go through shouldOverrideUrlLoading, so this first
                // URL gets no region query added.
                if (urlToLoad != null && !urlToLoad.equals("")) {
                    mWebView.loadUrl(urlToLoad);
                } else {
                    mWebView.loadUrl("https://donations.example/donate");
                }
            } else {
                parentLayout.setVisibility(View.GONE);
                constraintNoInternet.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);
                ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the try-again text is handled. Any other id falls through without effect.
        switch (v.getId()) {
            case R.id.text_try_again:
                if (getActivity() != null) {
                    // Online, RootActivity is started afresh with no transition animation and the
                    // current activity is finished. The whole screen is rebuilt rather than this
                    // fragment being reloaded in place.
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        startActivity(new Intent(getActivity(), RootActivity.class));
                        getActivity().overridePendingTransition(0, 0);
                        getActivity().finish();
                    } else {
                        // Still offline, so the error layout and the locked drawer are applied
                        // again.
                        parentLayout.setVisibility(View.GONE);
                        constraintNoInternet.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

                    }
                }
                break;
        }
    }

    /**
     * Hides the progress bar when a page finishes and reroutes each link navigation through
     * shouldOverrideUrlLoading.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for each finished page, including those reloaded with a region query.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // For example, with "uk" stored, a link to /give loads /give?region=uk, while
            // /give?a=1 loads /give?a=1&region=uk.
            if (NetworkUtils.isNetworkAvailable(view.getContext())) {
                // Every navigation is reloaded by hand with a region query appended, defaulting to
                // "us" when no region is stored; a URL that already has a query string gets it
                // after "&", and one that already names a region (a redirect) loads as it is.
                // When offline nothing loads, and returning true still cancels the navigation.
                view.loadUrl(url.contains("region=") ? url : url + (url.contains("?") ? "&" : "?") + "region=" + SharedPrefsUtils.getStringPreference(view.getContext(), AppUtilities.SELECTED_REGION, "us"));
            }
            return true;
        }
    }

    /**
     * Keeps the fullscreen-video state between onShowCustomView and onHideCustomView, and starts
     * file pickers for page uploads.
     */
    private class MyWebChromeClient extends WebChromeClient {
        protected FrameLayout mFullscreenContainer;
        /**
         * These saved values, and the callback, are meaningful only while mCustomView is non-null.
         */
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        MyWebChromeClient() {
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // If a custom view is already up, a second show request only hides it and does not
            // display the new view.
            if (mCustomView != null) {
                onHideCustomView();
                return;
            }
            if (getActivity() != null) {
                mCustomView = view;
                // Window state is saved before anything changes so onHideCustomView can put it
                // back.
                mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
                mOriginalOrientation = getActivity().getRequestedOrientation();
                // The callback is kept for hiding. The view is then added straight to the decor
                // FrameLayout at MATCH_PARENT, so it covers the whole window, toolbars included.
                mCustomViewCallback = callback;

                ((FrameLayout) getActivity().getWindow().getDecorView()).addView(mCustomView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // The previous value saved above is restored on hide.
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
            }
        }

        @Override
        public void onHideCustomView() {
            // Restore the UI visibility and orientation saved when the custom view was shown
            if (getActivity() != null) {
                ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(mCustomView);
                // Clearing mCustomView lets the next onShowCustomView display a view instead of
                // hiding one.
                mCustomView = null;
                getActivity().getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
                getActivity().setRequestedOrientation(mOriginalOrientation);
                // Tells the WebView the custom view was hidden, then drops the callback.
                mCustomViewCallback.onCustomViewHidden();
                mCustomViewCallback = null;
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Prints the alert text to standard output, then leaves the alert to the default
            // handling.
            System.out.println("Alert>>>>" + message);
            return super.onJsAlert(view, url, message, result);
        }

        // Legacy single-file chooser callbacks
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // These overloads are not marked as overrides. Each stores the callback, overwriting
            // any earlier pending one without answering it. Each then opens a chooser for any MIME
            // type, and its result goes to onActivityResult under RESULT_CODE_ICE_CREAM.
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), RESULT_CODE_ICE_CREAM);
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), RESULT_CODE_ICE_CREAM);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), DonateFragment.RESULT_CODE_ICE_CREAM);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A callback still pending from an earlier chooser is answered with null before the
            // new one is stored. That earlier request therefore always gets some answer.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");

            startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_CODE_LOLLIPOP);
            // Returning true tells the WebView this client will call filePathCallback itself.
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The request code picks which pending callback this result belongs to.
        switch (requestCode) {
            case REQUEST_CODE_LOLLIPOP:
                // A cancelled pick, a null intent or a missing data string leaves results null,
                // which the page receives as "no file". At most one Uri is returned, parsed from
                // getDataString.
                Uri[] results = null;
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }

                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(results);
                }
                // Cleared in every case, so the next onShowFileChooser starts with nothing
                // pending.
                mFilePathCallback = null;
                break;

            case RESULT_CODE_ICE_CREAM:
                Uri result = null;
                // Here the Uri comes from getData whatever the resultCode, and a null intent gives
                // null.
                result = (intent != null ? intent.getData() : null);
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, the activity is locked to portrait. RootActivity's flags are then
        // set so that Donate is the only section marked as clicked.
        if (isVisibleToUser) {
            Activity activity = getActivity();
            // Check if fragment is attached to an activity before performing any operation
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ((RootActivity) getActivity()).isLiveClicked = false;
                ((RootActivity) getActivity()).isShowsClicked = false;
                ((RootActivity) getActivity()).isEpisodeClicked = false;
                ((RootActivity) getActivity()).isDonateClicked = true;
            }
        }
    }

    public void showSnackBar() {
        // Shows the bar only if it has been built and is not already showing.
        if (snackbar != null) {
            if (!snackbar.isShown()) {
                snackbar.show();
            }
        }
    }

    public void dismissSnackBar() {
        // Dismisses the bar only if it has been built and is currently showing.
        if (snackbar != null) {
            if (snackbar.isShown()) {
                snackbar.dismiss();
            }
        }
    }

    /**
     * Builds an indefinite black "No Internet Connection" bar on the window's root view, placed at
     * the bottom with a bottom margin. Its Retry action calls loadWebView when online. Offline, it
     * builds a new bar, which replaces the field, and shows it.
     */
    private void createSnackBar() {
        if (getActivity() != null) {
            snackbar =
                    Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "No Internet Connection", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Retry", view -> {
                                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                                    dismissSnackBar();
                                    loadWebView();
                                } else {
                                    // Tapping the action dismisses the current bar, so the new one
                                    // built here is shown in its place.
                                    createSnackBar();
                                    showSnackBar();
                                }
                            });

            snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
            // Stretches the bar across the full width instead of its default size.
            snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            View sbView = snackbar.getView();
            // The cast assumes the bar's view carries FrameLayout params. The margin comes from
            // AppUtilities.dpToPx(getActivity(), 60).
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
            params.setMargins(0, 0, 0, AppUtilities.dpToPx(getActivity(), 60));
            params.gravity = Gravity.BOTTOM;
            sbView.setLayoutParams(params);
            // setElevation exists only from Lollipop on, hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                snackbar.getView().setElevation(0);
            }
            snackbar.getView().setBackgroundColor(Color.parseColor("#000000"));
            // R.id.snackbar_text is the Material library's message view inside the bar. It is
            // restyled to white 14sp text.
            TextView snackBarTextView = snackbar.getView().findViewById(R.id.snackbar_text);
            snackBarTextView.setTextColor(Color.parseColor("#FFFFFF"));
            snackBarTextView.setTextSize(14f);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
