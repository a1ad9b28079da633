/*
 * Drives the feedback form from two entry points and checks what reaches server.feedbacks(): the
 * root activity's drawer menu, and LoadFeedbackActivity started with episode and program extras.
 * Both routes share one set of helpers. fill sets the five fields, submitGoodForm taps submit and
 * waits for the success toast, and the assert helpers check validation backgrounds, the posted
 * JSON and the unlocked state after a failed send. submitGoodForm asserts exactly one recorded
 * feedback, so it must be the only send in its test.
 */
package app.com.shalomworldtv.feedback;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.ServerTest;
import app.com.shalomworldtv.presentation.feedback.LoadFeedbackActivity;
import app.com.shalomworldtv.presentation.root.RootActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The feedback form from the drawer and from an episode's "Feedback" link. */
public class FeedbackFormTest extends ServerTest {

    @Test
    public void drawerFeedbackIsSent() {
        View root = openDrawerFeedback();
        submitGoodForm(root);
        JsonObject sent = server.feedbacks().get(0);
        assertSentForm(sent);
        // The drawer route passes no episode extra, so the key is absent from the body: Gson's get
        // returns null here, not a JsonNull.
        assertNull(sent.get("episode"));
        // After a successful send the subject is emptied and left enabled, so the form is ready
        // for another message.
        assertEquals("", ((EditText) root.findViewById(R.id.edit_subject)).getText().toString());
        assertTrue(root.findViewById(R.id.edit_subject).isEnabled());
    }

    @Test
    public void episodeFeedbackIsSentAndBackReturns() {
        LoadFeedbackActivity activity = startFromEpisode();
        View root = activity.getWindow().getDecorView();
        submitGoodForm(root);
        JsonObject sent = server.feedbacks().get(0);
        assertSentForm(sent);
        // The intent extras set in startFromEpisode come back unchanged as the body's episode and
        // program fields.
        assertEquals("Morning Light: Beginnings", sent.get("episode").getAsString());
        assertEquals("Morning Light", sent.get("program").getAsString());

        // The header's back image finishes the whole activity rather than moving back inside it.
        root.findViewById(R.id.top_img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptySubjectAndLongMessageStopTheSubmit() {
        // Both entry points get the same two rejected submits.
        assertSubjectAndMessageChecked(openDrawerFeedback());
        assertSubjectAndMessageChecked(startFromEpisode().getWindow().getDecorView());
        // Idling one more second before checking catches any request either rejected submit might
        // have posted late.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(server.feedbacks().isEmpty());
    }

    @Test
    public void failedSendUnlocksTheFormToSendAgain() {
        View drawer = openDrawerFeedback();
        View episode = startFromEpisode().getWindow().getDecorView();
        // The server is stopped only after both forms are open, so the screens load normally and
        // only the submits fail.
        server.stop();
        assertFormUnlockedAfterFailure(drawer);
        assertFormUnlockedAfterFailure(episode);
    }

    private static void assertFormUnlockedAfterFailure(View root) {
        // Resetting the toast record keeps a toast left over from the other form from satisfying
        // the wait below.
        ShadowToast.reset();
        fill(root, "Anna", "9876543210", "anna@example.org", "Programmes", "Thank you for the show.");
        root.findViewById(R.id.btn_submit).performClick();
        // The submit button locks as soon as the request is in flight.
        assertFalse(root.findViewById(R.id.btn_submit).isEnabled());
        idleUntil(() -> "Cannot connect to server.. Try again !".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast the message field and button are enabled again and the button
        // reads Submit. The typed subject is kept, so the user can resend without retyping.
        assertTrue(root.findViewById(R.id.edit_message).isEnabled());
        assertTrue(root.findViewById(R.id.btn_submit).isEnabled());
        assertEquals("Submit", ((TextView) root.findViewById(R.id.btn_submit)).getText().toString());
        assertEquals("Programmes", ((EditText) root.findViewById(R.id.edit_subject)).getText().toString());
    }

    /**
     * Checks validation in two rounds, reading each field's state through its background drawable.
     * An empty subject marks the subject. A valid subject with an over-long message restores the
     * subject's normal background and marks the message instead.
     */
    private static void assertSubjectAndMessageChecked(View root) {
        fill(root, "Anna", "9876543210", "anna@example.org", "", "Hello");
        root.findViewById(R.id.btn_submit).performClick();
        assertEquals(R.drawable.bg_validation, background(root, R.id.edit_subject));

        StringBuilder longMessage = new StringBuilder();
        // 240 characters is over the form's message limit; the test proves only that the limit
        // lies below 240, not its exact value.
        for (int i = 0; i < 240; i++) {
            longMessage.append('a');
        }
        fill(root, "Anna", "9876543210", "anna@example.org", "Programmes", longMessage.toString());
        root.findViewById(R.id.btn_submit).performClick();
        assertEquals(R.drawable.background_region_selection_episode, background(root, R.id.edit_subject));
        assertEquals(R.drawable.bg_validation, background(root, R.id.edit_message));
        // A validation failure does not lock the message field, unlike a failed send.
        assertTrue(root.findViewById(R.id.edit_message).isEnabled());
    }

    private static int background(View root, int id) {
        // Robolectric's drawable shadow reports the resource id the background was inflated from,
        // so assertions compare drawable resource ids.
        return shadowOf(root.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static void fill(View root, String name, String phone, String email, String subject, String message) {
        ((EditText) root.findViewById(R.id.edit_first_name)).setText(name);
        ((EditText) root.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) root.findViewById(R.id.edit_email)).setText(email);
        ((EditText) root.findViewById(R.id.edit_subject)).setText(subject);
        ((EditText) root.findViewById(R.id.edit_message)).setText(message);
    }

    private void submitGoodForm(View root) {
        fill(root, "Anna", "9876543210", "anna@example.org", "Programmes", "Thank you for the show.");
        root.findViewById(R.id.btn_submit).performClick();
        // Waits for the success toast text, then requires exactly one stored feedback.
        idleUntil(() -> "Feedback Send Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.feedbacks().size());
    }

    private static void assertSentForm(JsonObject sent) {
        assertEquals("Anna", sent.get("firstName").getAsString());
        assertEquals("9876543210", sent.get("phone").getAsString());
        // The country code is never typed by fill, so this value is the one the form supplies by
        // itself.
        assertEquals("1", sent.get("countryCode").getAsString());
        assertEquals("anna@example.org", sent.get("email").getAsString());
        assertEquals("Programmes", sent.get("subject").getAsString());
        assertEquals("Thank you for the show.", sent.get("message").getAsString());
        assertEquals("feedback", sent.get("type").getAsString());
    }

    /** The episode detail's "Feedback" link: LoadFeedbackActivity with the episode's title and program. */
    private static LoadFeedbackActivity startFromEpisode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadFeedbackActivity.class);
        intent.putExtra("episode", "Morning Light: Beginnings");
        intent.putExtra("program", "Morning Light");
        LoadFeedbackActivity activity = Robolectric.buildActivity(LoadFeedbackActivity.class, intent).setup().get();
        // setup runs the activity to resumed; idling the main looper then runs work it posted
        // during startup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the app and taps the drawer's "Feedback" item. */
    private static View openDrawerFeedback() {
        RootActivity activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView menu = root.findViewById(R.id.menu_recyclerview);
        // The drawer menu's adapter is filled asynchronously, so the loop below waits until it has
        // items.
        idleUntil(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        activity.mDrawerLayout.openDrawer(GravityCompat.START);
        // Each position is scrolled to and laid out before its holder is read.
        // findViewHolderForAdapterPosition returns null for positions that are not laid out. The
        // loop clicks the item labelled Feedback and keeps going to the end.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            layout(root);
            View item = menu.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) item.findViewById(R.id.txt_menu)).getText().toString().equals("Feedback")) {
                item.performClick();
            }
        }
        // The form is ready once the subject field exists in the decor view.
        idleUntil(() -> root.findViewById(R.id.edit_subject) != null);
        return root;
    }

    private static void layout(View root) {
        // Measures and lays out the window at an exact 1080x1920 so the RecyclerView binds holders
        // for the scrolled position.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
