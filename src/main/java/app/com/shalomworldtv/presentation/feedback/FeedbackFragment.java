/*
 * Shows a feedback form inside RootActivity and submits it through FeedbackPresenter. onCreateView
 * sets up the activity's toolbar and drawer for this screen, hides the tab bar while the soft
 * keyboard is open, and creates the presenter. submit validates the fields in a fixed order, locks
 * the form, and sends the values together with the episode and program taken from the fragment
 * arguments. The presenter answers through onSubmitFeedbackData or onResponseFailure, and both
 * unlock the form.
 */
package app.com.shalomworldtv.presentation.feedback;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.customviews.SoftKeyboardStateHelper;
import app.com.shalomworldtv.data.FeedbackSubmitResponseModel;
import app.com.shalomworldtv.presentation.root.RootActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.util.regex.Pattern;

public class FeedbackFragment extends Fragment implements View.OnClickListener, FeedbackContract.View {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * These are the keys read in onCreate. newInstance fills only these two, so mParam1 and
     * mParam2 stay null for fragments built that way.
     */
    private static final String ARG_EPISODE = "episode";
    private static final String ARG_PROGRAM = "program";
    private String mParam1;
    private String mParam2;
    /**
     * Sent with every submission, and null if the fragment was created without arguments.
     */
    private String episode;
    private String program;

    @BindView(R.id.edit_first_name)
    public EditText editFirstName;
    @BindView(R.id.edit_phone)
    public EditText editPhone;
    @BindView(R.id.edit_email)
    public EditText editEmail;
    @BindView(R.id.edit_subject)
    public EditText editSubject;
    @BindView(R.id.edit_message)
    public EditText editMessage;
    @BindView(R.id.btn_submit)
    public TextView btnSubmit;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.ccp)
    CountryCodePicker countryCodePicker;
    /**
     * Overwritten from the picker on each submit, just before the request is built.
     */
    private String countryCode="";

    /**
     * Set only when onCreateView finds an activity. submit uses it for a 120 ms buzz when a field
     * check fails.
     */
    Vibrator vibrator;
    /**
     * Created in onCreateView with a new FeedbackInteractor. onDestroyView clears the presenter's
     * link back to this fragment.
     */
    private FeedbackPresenter feedbackPresenter;
    /**
     * Hides RootActivity's tab bar while the keyboard is open and shows it again when the keyboard
     * closes. The getActivity checks make both calls no-ops once the fragment is detached.
     */
    SoftKeyboardStateHelper.SoftKeyboardStateListener softKeyboardStateListener =new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            if(getActivity()!=null){
            ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);}
        }

        @Override
        public void onSoftKeyboardClosed() {
            if(getActivity()!=null){
            ((RootActivity) getActivity()).tabLayout.setVisibility(View.VISIBLE);}

        }
    };

    /**
     * Stores the title under the episode key and the program under the program key, and onCreate
     * reads them back into the fields of the same names.
     */
    public static FeedbackFragment newInstance(String title, String program) {
        FeedbackFragment feedbackFragment = new FeedbackFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EPISODE, title);
        args.putString(ARG_PROGRAM, program);
        Log.e("IVDE_CALLING", "FEEDBACK_title" + title);
        Log.e("IVDE_CALLING", "FEEDBACK_program" + program);
        feedbackFragment.setArguments(args);
        return feedbackFragment;
    }

    public FeedbackFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all four fields stay null, and null episode and program values are
        // passed to the presenter on submit.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            episode = getArguments().getString(ARG_EPISODE);
            program = getArguments().getString(ARG_PROGRAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ((RootActivity) getActivity()).controlTabLayoutPadding(false);
        }
        ButterKnife.bind(this, view);
        // Sets RootActivity's chrome for this screen. The drawer is unlocked, and only the top
        // toolbar, its nav image and the title Feedback are shown. The other toolbar, the share
        // images, the logo, the back arrows and the white variants are hidden.
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ((RootActivity) getActivity()).controlTabLayoutPadding(false);
            ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.VISIBLE);
            ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);

            ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).navBackImage.setVisibility(View.GONE);


            ((RootActivity) getActivity()).topToolbarLogo.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).mImageNav.setVisibility(View.GONE);
            ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.VISIBLE);
            ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.VISIBLE);
            ((RootActivity) getActivity()).topToolbarTitle.setText("Feedback");
            ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);

            // Watches the activity's drawer_layout for the keyboard opening and closing and
            // reports to softKeyboardStateListener. A new helper is registered each time the view
            // is created.
            SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(getActivity(), getActivity().findViewById(R.id.drawer_layout));
            softKeyboardStateHelper.addSoftKeyboardStateListener(softKeyboardStateListener);

            vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            // The presenter exists only if an activity was present here, and submit relies on it
            // being set.
            feedbackPresenter = new FeedbackPresenter(this, new FeedbackInteractor());
        }
        // Registered even without an activity. In that case submit's own getActivity check makes
        // the tap do nothing.
        btnSubmit.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            submit();
        }
    }

    /**
     * Checks run in the order name, phone, email, subject, message and stop at the first failure.
     * Only that field gets the validation background, and the later fields are left as they were.
     */
    private void submit() {

        if (getActivity() != null) {
            if (!checkFirstName()) {
                vibrator.vibrate(120);
                return;
            }

            if (!checkPhone()) {
                vibrator.vibrate(120);
                return;
            }

            if (!checkEmail()) {
                vibrator.vibrate(120);
                return;
            }
            if (!checkSubject()) {
                vibrator.vibrate(120);
                return;
            }

            if (!checkMessage()) {
                vibrator.vibrate(120);
                return;
            }

            // Every check has passed, so all backgrounds are reset to normal before the form is
            // locked.
            editFirstName.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
            editPhone.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
            editEmail.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
            editSubject.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
            editMessage.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));

            // Fields and the button stay disabled until the reply arrives.
            editFirstName.setEnabled(false);
            editPhone.setEnabled(false);
            editEmail.setEnabled(false);
            editSubject.setEnabled(false);
            editMessage.setEnabled(false);
            btnSubmit.setEnabled(false);

            // The label is cleared while the progress bar shows. Both reply handlers put the text
            // Submit back.
            btnSubmit.setText("");
            progressBar.setVisibility(View.VISIBLE);
           countryCode= countryCodePicker.getSelectedCountryCode();
            // The last argument fixes the request type to feedback. The country code from the
            // picker and the phone as typed are sent as separate values.
            feedbackPresenter.requestSubmitFeedbackData(episode, program, editFirstName.getText().toString(), editEmail.getText().toString(), countryCode, editPhone.getText().toString(), editMessage.getText().toString(), editSubject.getText().toString(), "feedback");

        }
    }

    /**
     * Each check returns true when there is no activity, so it never blocks in that case.
     * Otherwise it sets bg_validation on failure and restores the normal background on success.
     */
    private boolean checkFirstName() {
        if (getActivity() != null) {
            if (editFirstName.getText().toString().trim().isEmpty()) {
                editFirstName.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_validation));
                return false;
            } else {
                editFirstName.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
            }
        }
        return true;
    }


    private boolean checkPhone() {
        if (getActivity() != null) {
            // The text is trimmed first, so a field holding only spaces counts as empty.
            if (editPhone.getText().toString().trim().isEmpty() || !isValidMobile(editPhone.getText().toString().trim())) {
                editPhone.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_validation));
                return false;
            } else {
                editPhone.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
            }
        }
        return true;
    }

    private boolean checkEmail() {
        if (getActivity() != null) {
            if (editEmail.getText().toString().trim().isEmpty() || !isValidMail(editEmail.getText().toString().trim())) {
                editEmail.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_validation));
                return false;
            } else {
                editEmail.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
            }
        }
        return true;
    }

    private boolean checkSubject() {
        if (getActivity() != null) {
            if (editSubject.getText().toString().trim().isEmpty()) {
                editSubject.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_validation));
                return false;
            } else {
                editSubject.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
            }
        }
        return true;
    }

    private boolean checkMessage() {
        if (getActivity() != null) {
            // The trimmed length must be 1 to 239. A message of exactly 240 characters is
            // rejected.
            if (editMessage.getText().toString().trim().isEmpty() || editMessage.getText().toString().trim().length() >= 240) {
                editMessage.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_validation));
                return false;
            } else {
                editMessage.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
            }
        }
        return true;
    }

    private boolean isValidMobile(String phone) {
        // The pattern only matches strings made entirely of letters, and the length must be 7 to
        // 13. For example, 5551234 (7 characters) and 555-1234 pass, while 555123 (6 characters)
        // and abcdefgh fail.
        return !Pattern.matches("[a-zA-Z]+", phone) && phone.length() > 6 && phone.length() <= 13;
    }

    private boolean isValidMail(String email) {
        String EMAIL_STRING = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        return Pattern.compile(EMAIL_STRING).matcher(email).matches();
    }

    /**
     * This and showProgress are left empty, because submit and the two reply handlers drive the
     * progress bar directly.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Only the status string success clears and unlocks the form. Any other status is handled as a
     * failure with the message Failed, and a null model leaves the form unchanged.
     */
    @Override
    public void onSubmitFeedbackData(FeedbackSubmitResponseModel feedbackSubmitResponseModel) {
        if (feedbackSubmitResponseModel != null) {
            if (feedbackSubmitResponseModel.getStatus().equals("success")) {
                btnSubmit.setText("Submit");
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Feedback Send Successfully", Toast.LENGTH_SHORT).show();
                editFirstName.setText("");
                editPhone.setText("");
                editEmail.setText("");
                editSubject.setText("");
                editMessage.setText("");
                editFirstName.setEnabled(true);
                editPhone.setEnabled(true);
                editEmail.setEnabled(true);
                editSubject.setEnabled(true);
                editMessage.setEnabled(true);
                btnSubmit.setEnabled(true);
            } else {
                onResponseFailure("Failed");
            }
        }
    }

    @Override
    public void onResponseFailure(String error) {
        // The message can be empty when the error body cannot be parsed, which shows a blank
        // toast. The form is unlocked with its entries kept, so the user can correct and resend.
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        btnSubmit.setText("Submit");
        progressBar.setVisibility(View.GONE);
        editFirstName.setEnabled(true);
        editPhone.setEnabled(true);
        editEmail.setEnabled(true);
        editSubject.setEnabled(true);
        editMessage.setEnabled(true);
        btnSubmit.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply that arrives after the form is gone is dropped.
        if (feedbackPresenter != null) {
            feedbackPresenter.onDestroy();
        }
    }

}
