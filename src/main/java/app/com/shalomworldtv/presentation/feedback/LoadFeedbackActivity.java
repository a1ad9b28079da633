/*
 * Hosts the feedback form full screen: it lets content draw under the system bars, sizes a spacer
 * view to the status bar height, reads an episode and program from the launching intent, and
 * places a LoadFeedBackFragment built from them into the fragment container. The back image and
 * the back key both leave without a transition animation.
 */
package app.com.shalomworldtv.presentation.feedback;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.com.shalomworldtv.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LoadFeedbackActivity extends AppCompatActivity {

    @BindView(R.id.view)
    public RelativeLayout view;

    @BindView(R.id.top_img_back)
    ImageView topImageBack;

    private int height;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_feedback);

        ButterKnife.bind(this);

        // With FLAG_LAYOUT_NO_LIMITS the window content may extend under the status bar, which is
        // why the spacer view below is given its height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // Looks up the platform dimension by name; if it is not found the id is 0 and height keeps
        // its default of 0, so the spacer collapses.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        // The spacer fills the width and takes exactly the status bar height in pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(layoutParams);


        topImageBack.setOnClickListener(view -> {
            onBackPressed();
        });

        Intent intent = getIntent();
        String program = "", episode = "";
        // Both extras must be present; if either is missing both stay empty strings rather than
        // null.
        if (intent != null && getIntent().getExtras() != null) {
            if (getIntent().hasExtra("episode") && getIntent().hasExtra("program")) {
                episode = getIntent().getStringExtra("episode");
                program = getIntent().getStringExtra("program");
            }
        }

        LoadFeedBackFragment loadFeedBackFragment = LoadFeedBackFragment.newInstance(episode, program);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, loadFeedBackFragment);
        // Committing while state loss is allowed avoids the exception thrown when committing after
        // the activity state has been saved.
        transaction.commitAllowingStateLoss();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing 0 for both animations removes the exit transition.
        overridePendingTransition(0, 0);
    }
}
