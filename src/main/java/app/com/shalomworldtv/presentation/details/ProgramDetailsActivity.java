package app.com.shalomworldtv.presentation.details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.com.shalomworldtv.R;

import butterknife.ButterKnife;

/**
 * Shows the web page at the "url" extra, with a progress bar while a page loads, back and share
 * icons. Back steps back through the page history before it leaves the screen. The other page
 * screens (news, notification, feedback, the older episode page) are this screen under their own
 * names.
 */
public class ProgramDetailsActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills these views. They are null until it runs.
     */
    WebView mWebView;
    ProgressBar progressBar;
    ImageView imgNavBack;
    ImageView imgToolbarShare;
    ImageView topImgBack;
    RelativeLayout topToolbarLayout;
    RelativeLayout toolbarLayout;

    /**
     * Stays empty unless the intent carries a non-null "url" extra.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        ButterKnife.bind(this);

        if (getIntent().getStringExtra("url") != null) {
            url = getIntent().getStringExtra("url");
        }

        imgNavBack.setOnClickListener(v -> onBackPressed());
        topImgBack.setOnClickListener(v -> onBackPressed());
        imgToolbarShare.setOnClickListener(v -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing URL");
            // Shares the page now shown, which can differ from the starting url after link taps.
            // Before any page has loaded, getUrl is null, so the starting url is used.
            shareIntent.putExtra(Intent.EXTRA_TEXT, mWebView.getUrl() != null ? mWebView.getUrl() : url);
            startActivity(Intent.createChooser(shareIntent, "Share URL"));
        });

        mWebView.getSettings().setJavaScriptEnabled(true);
        // With a client set, link taps load inside this web view. That builds the history Back
        // steps through.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
            // Zero resources: the screen closes without an exit animation.
            overridePendingTransition(0, 0);
        }
    }
}
