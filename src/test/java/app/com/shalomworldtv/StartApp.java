/*
 * Launches RootActivity against the local ApiServer and waits until the menu has items and the
 * video spinner has gone. It then prints every visible non-empty text, followed by the drawer's
 * region and menu texts, and writes a 1080×1920 PNG of the window.
 */
package app.com.shalomworldtv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.com.shalomworldtv.presentation.root.RootActivity;

/**
 * The start example (README): the host's part only. Starts the stand-in server, launches the
 * app's own MyApplication and RootActivity as the manifest declares them, waits for the start-up
 * calls, prints the texts on screen and writes target/start-screen.png.
 * Run with: mvn -B test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTest {

    @Test
    public void start() throws Exception {
        RootActivity activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits on the menu and the spinner together; the spinner is looked up on each poll
        // because it may not be attached yet.
        idleUntil(() -> activity.menuRecyclerview.getAdapter().getItemCount() > 0
                && root.findViewById(R.id.video_progress) != null
                && root.findViewById(R.id.video_progress).getVisibility() != View.VISIBLE);
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("On screen:" + texts);
        StringBuilder drawer = new StringBuilder();
        collect(root.findViewById(R.id.region_selection_layout), drawer);
        collect(root.findViewById(R.id.menu_recyclerview), drawer);
        System.out.println("Drawer (region, menu):" + drawer);

        // An explicit measure and layout at a fixed phone size gives each view a real size before
        // drawing, since the bitmap is drawn straight from the view tree.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view cuts off its whole subtree, so no text inside a GONE or INVISIBLE parent
        // is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped; EditTexts are TextViews too, so their contents are
        // collected as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
