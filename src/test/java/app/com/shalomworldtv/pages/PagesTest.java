/*
 * Drives the started root screen through Robolectric to check the web pages it shows: Donate, the
 * drawer's menu pages and the home special event. Each test calls start() first and reaches a page
 * by a tab or by a drawer row through pick(). It then inspects the page's WebView through its
 * shadow: the last loaded URL, the last loadDataWithBaseURL call, and the registered
 * WebViewClient, which follow() calls directly to act out a link tap. online() switches
 * connectivity through the ConnectivityManager shadow. Started activities are read one at a time
 * with nextStarted(), which is why start() empties that queue before a test acts.
 */
package app.com.shalomworldtv.pages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.ServerTest;
import app.com.shalomworldtv.presentation.donate.DonateFragment;
import app.com.shalomworldtv.presentation.navigation.NavigationFragment;
import app.com.shalomworldtv.presentation.root.RootActivity;
import app.com.shalomworldtv.presentation.special_event.SpecialEventFragmentWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Donate, the drawer's web pages (privacy and terms from the API) and the special event page,
 * from the started app. The WebView's own part (loading, links) is played through Robolectric's
 * ShadowWebView and the client the screen registered.
 */
public class PagesTest extends ServerTest {

    /**
     * Set by start() and read by every helper, so each test must call start() before anything
     * else.
     */
    private RootActivity activity;
    private View root;

    /**
     * setup() takes the activity through create, start and resume. The launch counts as settled
     * once the video_progress view exists and is no longer visible.
     */
    private void start() {
        activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        root = activity.getWindow().getDecorView();
        // The null check comes first because findViewById returns null until the layout holding
        // video_progress has been inflated.
        idleUntil(() -> root.findViewById(R.id.video_progress) != null
                && root.findViewById(R.id.video_progress).getVisibility() != View.VISIBLE);
        // Drops any activities launched during start-up, so nextStarted() only returns intents the
        // test itself caused.
        shadowOf(activity).clearNextStartedActivities();
    }

    /**
     * The fragment currently in the main container, or null when none has been committed yet.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Tab and row clicks commit fragment transactions later, so the condition waits until the
     * container holds the wanted type and that fragment's view exists before looking up its
     * webView.
     */
    private WebView shownWebView(Class<? extends Fragment> type) {
        idleUntil(() -> type.isInstance(shown()) && shown().getView() != null);
        return shown().getView().findViewById(R.id.webView);
    }

    /** Taps the row titled {@code title} of a drawer list (regions or menu). */
    private void pick(int list, String title) {
        RecyclerView recycler = root.findViewById(list);
        // A list that is not visible is brought up by clicking the region selector row first; this
        // helper relies on that click showing the list it was given.
        if (recycler.getVisibility() != View.VISIBLE) {
            root.findViewById(R.id.region_selection_layout).performClick();
        }
        // The rows arrive from the server, so the helper waits until the adapter has at least one
        // item before laying out.
        idleUntil(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0);
        // Measuring and laying out at a fixed 1080x1920 makes the RecyclerView bind its rows;
        // without it findViewHolderForAdapterPosition returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            View item = recycler.findViewHolderForAdapterPosition(i).itemView;
            // An item view that is itself a TextView is read directly; any other row is read
            // through its txt_region child.
            TextView text = item instanceof TextView ? (TextView) item : item.findViewById(R.id.txt_region);
            if (text.getText().toString().equals(title)) {
                item.performClick();
                return;
            }
        }
        // Reached only when no bound row carries the title, failing the test with that title.
        throw new AssertionError("no row " + title);
    }

    private void online(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected is a Wi-Fi network in the CONNECTED state; not connected sets a null active
        // network, which is how getActiveNetworkInfo reports no network.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Lets the registered WebViewClient take a link the page was asked to follow. */
    private static void follow(WebView webView, String url) {
        // A true return means the client took the URL itself, by reloading it or by starting an
        // activity, instead of letting the WebView follow it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
    }

    private Intent nextStarted() {
        // Removes and returns the oldest queued started intent, or null when none is queued.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void donateTabLoadsItsPageAndTheShowsSupportUrl() {
        start();
        // With the UK region picked, the client tags donate links with region=eu.
        pick(R.id.regionRecyclerView, "UK");
        activity.tabLayout.getTabAt(4).view.performClick();
        WebView webView = shownWebView(DonateFragment.class);
        assertEquals("https://donations.example/donate", shadowOf(webView).getLastLoadedUrl());
        follow(webView, "https://donations.example/donate/monthly");
        // A link without a query gets "?region=eu" appended, one with a query gets "&region=eu"
        // (next check), and a link already carrying region is loaded unchanged.
        assertEquals("https://donations.example/donate/monthly?region=eu", shadowOf(webView).getLastLoadedUrl());
        follow(webView, "https://donations.example/donate/monthly?amount=10");
        assertEquals("https://donations.example/donate/monthly?amount=10&region=eu", shadowOf(webView).getLastLoadedUrl());
        follow(webView, "https://donations.example/thanks?region=eu");
        assertEquals("https://donations.example/thanks?region=eu", shadowOf(webView).getLastLoadedUrl());

        // A show's Support hands its donation url back to RootActivity.
        activity.tabLayout.getTabAt(0).view.performClick();
        // The program screen's result is replayed by hand with receiveResult on the intent it was
        // started with. The extras selectedTab=DonationFromProgram and donation_url make the root
        // switch to Donate at tab 4 and load that URL.
        activity.selectProgramFromHome("morning-light");
        shadowOf(activity).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent()
                .putExtra("selectedTab", "DonationFromProgram")
                .putExtra("donation_url", "https://donations.example/show/morning-light"));
        webView = shownWebView(DonateFragment.class);
        assertEquals("https://donations.example/show/morning-light", shadowOf(webView).getLastLoadedUrl());
        assertEquals(4, activity.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void donateOfflineShowsTryAgainWhichRestartsTheAppOnceOnline() {
        start();
        // Going offline before the tab is clicked means DonateFragment finds no network when it
        // opens. It shows layout_no_internet, hides parentLayout and loads nothing.
        online(false);
        activity.tabLayout.getTabAt(4).view.performClick();
        WebView webView = shownWebView(DonateFragment.class);
        DonateFragment donate = (DonateFragment) shown();
        View noInternet = donate.getView().findViewById(R.id.layout_no_internet);
        assertEquals(View.VISIBLE, noInternet.getVisibility());
        assertEquals(View.GONE, donate.parentLayout.getVisibility());
        assertNull(shadowOf(webView).getLastLoadedUrl());

        // Try again while still offline leaves the no-internet layout up and starts no activity.
        donate.textTryAgain.performClick();
        assertEquals(View.VISIBLE, noInternet.getVisibility());
        assertNull(nextStarted());

        online(true);
        // Once online, Try again starts a fresh RootActivity and finishes the current one instead
        // of loading the page in place.
        donate.textTryAgain.performClick();
        assertEquals(RootActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyPageShowsTheApisHtmlForTheRegion() {
        start();
        pick(R.id.regionRecyclerView, "UK");
        // Privacy Statement is fetched from the API as HTML for the picked region, not loaded from
        // a URL.
        pick(R.id.menu_recyclerview, "Privacy Statement");
        shownWebView(NavigationFragment.class);
        NavigationFragment page = (NavigationFragment) shown();
        // The API answer arrives later, so the test waits for the first loadDataWithBaseURL call.
        idleUntil(() -> shadowOf(page.sWebView).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL html = shadowOf(page.sWebView).getLastLoadDataWithBaseURL();
        assertTrue(html.data, html.data.contains("<h2>Privacy Statement (UK)</h2>"));
        assertEquals("text/html", html.mimeType);
        // The HTML goes into sWebView, while mWebView, used for URL pages, stays gone.
        assertEquals(View.VISIBLE, page.sWebView.getVisibility());
        assertEquals(View.GONE, page.mWebView.getVisibility());
    }

    @Test
    public void navigationPageAddsTheRegionAndSendsLinksOut() {
        start();
        pick(R.id.menu_recyclerview, "About");
        WebView webView = shownWebView(NavigationFragment.class);
        // No region was picked, so the page URL carries the default region=us.
        assertEquals("https://lumenchannel.example/about/?region=us", shadowOf(webView).getLastLoadedUrl());

        follow(webView, "mailto:us@media.example");
        // The mail link is wrapped in a chooser, so the actual SENDTO intent is read from the
        // chooser's EXTRA_INTENT.
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("us@media.example", mail.getData().getSchemeSpecificPart());
        follow(webView, "tel:+15550100100");
        // Phone links start ACTION_DIAL directly, with no chooser.
        assertEquals(Intent.ACTION_DIAL, nextStarted().getAction());
        follow(webView, "https://twitter.com/example");
        // A link to another site is sent out as an intent carrying that URL as its data.
        assertEquals("https://twitter.com/example", nextStarted().getDataString());

        // A news article is loaded in the page and becomes the toolbar's share link.
        String article = "https://lumenchannel.example/news/night-vigil-announced";
        follow(webView, article);
        assertEquals(article, shadowOf(webView).getLastLoadedUrl());
        // The shadow does not run page loads, so onPageStarted is called by hand; that callback is
        // what hands the article URL to the toolbar's share button.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, article, null);
        activity.topToolbarShareImageWhite.performClick();
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(article, share.getStringExtra(Intent.EXTRA_TEXT));

        // One press of back, down then up, steps the page back once.
        shadowOf(webView).setCanGoBack(true);
        NavigationFragment page = (NavigationFragment) shown();
        // Both halves of one key press are sent; a single goBack call shows that only one of the
        // two events steps the page back.
        page.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }

    @Test
    public void navigationPageOfflineOffersRetry() {
        start();
        online(false);
        pick(R.id.menu_recyclerview, "Watch On");
        WebView webView = shownWebView(NavigationFragment.class);
        NavigationFragment page = (NavigationFragment) shown();
        // Opening the page offline shows a snackbar instead of loading, and the test waits until
        // it is shown.
        idleUntil(() -> page.snackbar.isShown());
        assertEquals("No Internet Connection",
                ((TextView) page.snackbar.getView().findViewById(R.id.snackbar_text)).getText().toString());
        assertNull(shadowOf(webView).getLastLoadedUrl());

        online(true);
        // Once online, the snackbar's action loads the page with the default region.
        page.snackbar.getView().findViewById(R.id.snackbar_action).performClick();
        assertEquals("https://lumenchannel.example/watchon/?region=us", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void homesSpecialEventOpensTheEventPage() {
        start();
        TextView title = root.findViewById(R.id.text_event_title);
        // The event title comes from the server, so the image is only clicked after the title has
        // arrived.
        idleUntil(() -> title.getText().toString().equals("Night Vigil Live"));
        root.findViewById(R.id.image_event).performClick();
        WebView webView = shownWebView(SpecialEventFragmentWebView.class);
        assertEquals("https://events.example/specialevent/night-vigil", shadowOf(webView).getLastLoadedUrl());
        // The page's own links are followed in the page.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://events.example/specialevent/night-vigil/programme"));
    }
}
