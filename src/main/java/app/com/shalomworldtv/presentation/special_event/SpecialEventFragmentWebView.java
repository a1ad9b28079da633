/*
 * Displays a special event as a web page inside the host RootActivity instead of native views. On
 * view creation it reads the "url" argument, applies a fixed header layout and configures a
 * WebView with JavaScript, DOM storage, no caching and a custom user agent before loading the
 * event page for that address. A WebViewClient reapplies the header on each page start and hides
 * the toolbars while the page's history URL carries a modal marker. A WebChromeClient shows
 * full-screen video over the window, routes new windows into the same WebView and opens system
 * file pickers, keeping each pending upload callback in the fragment's fields. Back presses first
 * step back through the page history.
 */
package app.com.shalomworldtv.presentation.special_event;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.presentation.root.RootActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SpecialEventFragmentWebView extends Fragment implements View.OnKeyListener {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Request codes that tell the two kinds of file-picker result apart: 1 is used by
     * onShowFileChooser, whose callback takes a Uri array, and 2 by the openFileChooser overloads,
     * whose callback takes a single Uri.
     */
    public static final int REQUEST_CODE_LOLLIPOP = 1;
    private final static int RESULT_CODE_ICE_CREAM = 2;
    private String eventUrl;

    @BindView(R.id.webView)
    public WebView mWebView;
    @BindView(R.id.parent_layout)
    public ConstraintLayout parentLayout;
    /**
     * Pending upload callback from an openFileChooser overload, waiting for the picker result;
     * each such call replaces it.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser; a new chooser request first completes any earlier
     * one with null before replacing it.
     */
    public ValueCallback<Uri[]> mFilePathCallback;

    public SpecialEventFragmentWebView() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SpecialEventFragmentWebView.
     */
    public static SpecialEventFragmentWebView newInstance(String param1, String param2) {
        SpecialEventFragmentWebView fragment = new SpecialEventFragmentWebView();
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
            // Clearing FLAG_LAYOUT_NO_LIMITS keeps content inside the system bars; the casts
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

    /**
     * Inflate the layout for this fragment
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_event_fragment_web_view, container, false);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            Bundle args = getArguments();
            if (args.containsKey("url")) {
                // getString with a default yields an empty string when the key maps to null, so
                // the address appended to the page URL is then empty.
                eventUrl = args.getString("url", "");
            }
        }
//initialize

        controlHeaderVisibility();
        // Loading starts only after the header is set, so the header is right even before the
        // first page callback arrives.
        loadWebView();


        return view;
    }


    /**
     * load special event page in web view
     */
    public void loadWebView() {
        if (getActivity() != null) {
            // This static switch applies to every WebView in the process and is on only when the
            // app is built debuggable, letting desktop developer tools inspect the page.
            WebView.setWebContentsDebuggingEnabled(
                    (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            mWebView.getSettings().setJavaScriptEnabled(true);
            // Page scripts see this object as window.androidAppProxy and can call only its
            // @JavascriptInterface methods.
            mWebView.addJavascriptInterface(new WebAppInterface(), "androidAppProxy");
            mWebView.getSettings().setSupportMultipleWindows(false);
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // Replaces the whole user agent, so the server sees this fixed string rather than the
            // browser's default.
            mWebView.getSettings().setUserAgentString("shalom_world_app_mobile");
            mWebView.setBackgroundColor(Color.TRANSPARENT);
            mWebView.setWebViewClient(new myWebClient());
            // Every load goes to the network, so the event page is never served from a cache.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.setWebChromeClient(new MyWebChromeClient());
            // Together with the wide viewport, the page is laid out at its declared viewport width
            // and zoomed out to fit the screen.
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setUseWideViewPort(true);
            //for handling back press
            mWebView.setOnKeyListener(this);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.loadUrl("https://events.example/specialevent/" + eventUrl);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        /**
         * if back button pressed and web view can go back of its own then go back and return true
         */
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && mWebView.canGoBack()) {
            // Checking ACTION_DOWN makes the step back happen once per press, when the key goes
            // down, not again on release.
            mWebView.goBack();
            return true;
        }
        // Returning false passes back and every other key on, so with no page history the
        // activity's normal back handling runs.
        return false;
    }

    /*
     * class to control behaviour for the event web view
     * */
    public class myWebClient extends WebViewClient {

        //hide toolbars while a modal is open in the page
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);

            // The page signals an open modal by pushing a history URL containing "modal-opened";
            // any later URL without it restores the standard header, which undoes the hiding
            // below.
            if (url.contains("modal-opened")) {
                if (getActivity() != null) {
                    ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);

                }
            } else {
                controlHeaderVisibility();
            }


        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Reapplied on every navigation so toolbars hidden for a modal come back when a new
            // page starts loading.
            controlHeaderVisibility();

        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView follow the page's links itself.
            return false;
        }
    }

    /*
     * class web chrome client
     * */
    private class MyWebChromeClient extends WebChromeClient {
        protected FrameLayout mFullscreenContainer;
        /**
         * Set while a full-screen view is attached to the window and cleared when it is removed;
         * onShowCustomView checks it to refuse a second one.
         */
        private View mCustomView;
        /**
         * Orientation and system UI flags saved when full screen starts, so they can be put back
         * when it ends.
         */
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;
        private CustomViewCallback mCustomViewCallback;

        MyWebChromeClient() {
        }


        // open new windows in the same web view
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            if (getActivity() != null) {
                WebView.WebViewTransport transport = ((WebView.WebViewTransport) resultMsg.obj);
                // The new window is given the existing WebView, so its content replaces the
                // current page instead of opening elsewhere; sending the message completes the
                // hand-over.
                transport.setWebView(mWebView);
                resultMsg.sendToTarget();

            }
            return true;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // if a view already exists then immediately terminate the new one
            if (mCustomView != null) {
                // A second request while one view is shown tears down the current view and drops
                // the new one, whose callback is never stored.
                onHideCustomView();
                return;
            }
            // 1. Stash the current state
            if (getActivity() != null) {
                // Everything needed to undo full screen is saved before the window is changed,
                // since the later steps overwrite those values.
                mCustomView = view;
                mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
                mOriginalOrientation = getActivity().getRequestedOrientation();
                // 2. Stash the custom view callback
                mCustomViewCallback = callback;
                // 3. Add the custom view to the view hierarchy
                FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();

                // The window's decor view is a FrameLayout, so adding the custom view there with
                // MATCH_PARENT covers the whole window, toolbars included.
                decor.addView(mCustomView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));


                // 4. Change the state of the window
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_IMMERSIVE |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                // By this point the immersive flags hide the status and navigation bars and lay
                // content out beneath them; the orientation is then freed to follow the sensor
                // while the video plays.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                }
            }
        }

        @Override
        public void onHideCustomView() {
            if (getActivity() != null) {
                // 1. Remove the custom view
                ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(mCustomView);
                // The view has just been removed from the same decor view it was added to;
                // clearing the field lets the next full-screen request through.
                mCustomView = null;
                // 2. Restore the state to it's original form
                getActivity().getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
                // The saved orientation is restored here but then replaced by the portrait request
                // below, so when an activity is attached the screen ends locked to portrait.
                getActivity().setRequestedOrientation(mOriginalOrientation);
                // 3. Call the custom view callback
                mCustomViewCallback.onCustomViewHidden();
                // The WebView has just been told the full-screen view is gone; dropping the
                // callback pairs each shown view with one hide notice.
                mCustomViewCallback = null;
                Activity activity = getActivity();
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

            System.out.println("Alert>>>>" + message);

            // The message is printed and the default handling still runs; the base class returns
            // false, letting the WebView show its usual alert dialog.
            return super.onJsAlert(view, url, message, result);
        }

        /**
         * handle file attachment
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {

            // The callback is kept until the picked file comes back under RESULT_CODE_ICE_CREAM;
            // any file type may be chosen.
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), RESULT_CODE_ICE_CREAM);
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            // Same as the one-argument version; the accepted type is ignored and a raw callback is
            // stored.
            mUploadMessage = uploadMsg;

            Intent intentPick = new Intent(Intent.ACTION_GET_CONTENT);
            intentPick.setType("*/*");
            startActivityForResult(Intent.createChooser(intentPick, "File Browser"), RESULT_CODE_ICE_CREAM);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

            // Same again; both the accepted type and capture are ignored.
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), RESULT_CODE_ICE_CREAM);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            // Double check that we don't have any existing callbacks
            if (mFilePathCallback != null) {
                // Completing the previous callback with null tells the WebView that earlier
                // request was cancelled, so it is not left waiting.
                mFilePathCallback.onReceiveValue(null);
            }

            mFilePathCallback = filePathCallback;

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            // Only content that can be opened as a stream is offered, and the type filter limits
            // the picker to PDF files whatever accept types the page asks for.
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("application/pdf");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_CODE_LOLLIPOP);
            // Returning true tells the WebView the app owns this request and will answer through
            // filePathCallback.
            return true;
        }

    }

    /**
     * Bridge object exposed to page scripts; its single open method prints a marker line and
     * ignores its argument. Methods called from JavaScript run on a WebView background thread, not
     * the UI thread.
     */
    public class WebAppInterface {
        WebAppInterface() {
        }

        @JavascriptInterface
        public void open(String obj) {
            System.out.println("<<<<<<<<<<<<Open>>>>>>>>>>>>>>>>>>>>>>>>>>");
        }


    }

    /**
     * Sets the header for this screen: drawer locked closed, top toolbar shown with its back
     * image, every other listed toolbar element hidden. It runs at view creation, on each page
     * start and whenever the history URL lacks the modal marker.
     */
    private void controlHeaderVisibility() {
        if (getActivity() != null) {
            ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            ((RootActivity) getActivity()).toolbarBlackShade.setVisibility(View.GONE);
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
            ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarLogo.setVisibility(View.GONE);
        }
    }


}
