/*
 * Drives the contact form opened from RootActivity's drawer against the local ApiServer. The tests
 * cover the addresses and captcha it loads, the country and state pickers, the validation that
 * blocks a send, and what a failed send leaves behind. Each test starts through openContact and
 * checks server.contacts() to see which bodies actually arrived.
 */
package app.com.shalomworldtv.contact;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.ServerTest;
import app.com.shalomworldtv.presentation.root.RootActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contact form from the drawer's "Contact" item. */
public class ContactFormTest extends ServerTest {

    private RootActivity activity;

    @Test
    public void contactFormFromDrawer() {
        View root = openContact();
        // The region's addresses from the server's answer, and a four-digit captcha
        RecyclerView addresses = root.findViewById(R.id.recycler_address);
        // The region's answer lists two addresses, and the phone is rendered with a "Tel : "
        // prefix.
        assertEquals(2, addresses.getAdapter().getItemCount());
        assertTrue(text(addresses).contains("Head Office"));
        assertTrue(text(addresses).contains("Tel : +1 555 010 0142"));
        // The captcha is checked only by its shape, four digits, since the test cannot know its
        // value.
        assertTrue(((TextView) root.findViewById(R.id.text_random_number)).getText().toString().matches("\\d{4}"));

        // Opened a second time, then typing filters the countries and a country fills its
        // states from states.json, each once
        activity.itemClick(7, "contact");
        // This second opening goes through itemClick rather than a row tap, and the wait runs
        // until the form's parent layout shows again.
        idleUntil(() -> root.findViewById(R.id.parent_layout).getVisibility() == View.VISIBLE);
        layout(root);
        root.findViewById(R.id.drop_down_country).performClick();
        ((EditText) root.findViewById(R.id.search_bar)).setText("IND");
        layout(root);
        RecyclerView countries = root.findViewById(R.id.recycler_country);
        // Typing IND leaves one country, and picking it writes India into the country drop-down.
        assertEquals(1, countries.getAdapter().getItemCount());
        countries.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("India", ((TextView) root.findViewById(R.id.drop_down_country)).getText().toString());
        root.findViewById(R.id.drop_down_state).performClick();
        layout(root);
        RecyclerView states = root.findViewById(R.id.recycler_state);
        // India's list has four states, with Kerala at position 1; a list filled twice would fail
        // this count.
        assertEquals(4, states.getAdapter().getItemCount());
        states.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Kerala", ((TextView) root.findViewById(R.id.drop_down_state)).getText().toString());

        ((EditText) root.findViewById(R.id.edit_first_name)).setText("Anna");
        ((EditText) root.findViewById(R.id.edit_phone)).setText("9876543210");
        ((EditText) root.findViewById(R.id.edit_email)).setText("anna@example.org");
        ((EditText) root.findViewById(R.id.edit_message)).setText("Please send the schedule.");
        root.findViewById(R.id.btn_submit).performClick();
        // The send is asynchronous, so the test waits for the success toast before reading what
        // the server received.
        idleUntil(() -> "Message Send Successfully".equals(ShadowToast.getTextOfLatestToast()));

        // Exactly one POST reached the server, and its JSON fields hold the typed values.
        assertEquals(1, server.contacts().size());
        JsonObject sent = server.contacts().get(0);
        assertEquals("Anna", sent.get("firstName").getAsString());
        assertEquals("anna@example.org", sent.get("email").getAsString());
        assertEquals("1", sent.get("countryCode").getAsString());
        assertEquals("9876543210", sent.get("phone").getAsString());
        assertEquals("Please send the schedule.", sent.get("message").getAsString());
        // After a success the form is cleared and enabled again for the next message.
        assertEquals("", ((EditText) root.findViewById(R.id.edit_first_name)).getText().toString());
        assertTrue(root.findViewById(R.id.edit_first_name).isEnabled());
    }

    @Test
    public void emptyFirstNameAndShortPhoneStopTheSubmit() {
        View root = openContact();
        EditText firstName = root.findViewById(R.id.edit_first_name);
        EditText phone = root.findViewById(R.id.edit_phone);
        ((EditText) root.findViewById(R.id.edit_email)).setText("anna@example.org");
        ((EditText) root.findViewById(R.id.edit_message)).setText("Hello");
        phone.setText("123456");
        root.findViewById(R.id.btn_submit).performClick();
        // With the first name empty, submit marks that field with the bg_validation background and
        // does not send.
        assertEquals(R.drawable.bg_validation, shadowOf(firstName.getBackground()).getCreatedFromResId());

        firstName.setText("Anna");
        root.findViewById(R.id.btn_submit).performClick();
        // Once the first name is filled it gets its normal background back, while the six-digit
        // phone stays marked, so phone length is checked too.
        assertEquals(R.drawable.background_region_selection_episode, shadowOf(firstName.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_validation, shadowOf(phone.getBackground()).getCreatedFromResId());
        assertTrue(phone.isEnabled());
        // One second of main-looper time lets any queued send run; the empty list shows that
        // nothing was posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(server.contacts().isEmpty());
    }

    @Test
    public void failedSendUnlocksTheForm() {
        View root = openContact();
        // Stopping the server before typing makes the send fail to connect.
        server.stop();
        ((EditText) root.findViewById(R.id.edit_first_name)).setText("Anna");
        ((EditText) root.findViewById(R.id.edit_phone)).setText("9876543210");
        ((EditText) root.findViewById(R.id.edit_email)).setText("anna@example.org");
        ((EditText) root.findViewById(R.id.edit_message)).setText("Hello");
        root.findViewById(R.id.btn_submit).performClick();
        // After the failure toast the form is unlocked, the button reads Submit again, and the
        // typed text is kept for a retry.
        idleUntil(() -> "Cannot connect to server.. Try again !".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(root.findViewById(R.id.edit_message).isEnabled());
        assertEquals("Submit", ((TextView) root.findViewById(R.id.btn_submit)).getText().toString());
        assertEquals("Hello", ((EditText) root.findViewById(R.id.edit_message)).getText().toString());
    }

    /** Starts the app, taps the drawer's "Contact" item and waits for the form to show. */
    private View openContact() {
        activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView menu = root.findViewById(R.id.menu_recyclerview);
        // The menu is filled by a server call, so right after setup the adapter can still be null
        // or empty.
        idleUntil(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        activity.mDrawerLayout.openDrawer(GravityCompat.START);
        // RecyclerView binds only rows near the visible area, so each position is scrolled to and
        // laid out before its holder is read. The loop keeps going after the Contact row is
        // clicked.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            layout(root);
            View item = menu.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) item.findViewById(R.id.txt_menu)).getText().toString().equals("Contact")) {
                item.performClick();
            }
        }
        // parent_layout is null until the form's view is attached, hence the null check before the
        // visibility test.
        idleUntil(() -> root.findViewById(R.id.parent_layout) != null
                && root.findViewById(R.id.parent_layout).getVisibility() == View.VISIBLE);
        layout(root);
        return root;
    }

    private static void layout(View root) {
        // Lays out the whole window at 1080×1920 so RecyclerViews bind their rows and clicks land
        // on laid-out views.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        // Joins the text of every TextView in the tree, one per line and hidden or not, so
        // contains checks can match any row.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
