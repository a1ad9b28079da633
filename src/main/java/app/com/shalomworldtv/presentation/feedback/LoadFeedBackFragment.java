/*
 * A feedback form screen: the hosting activity passes an episode and program through newInstance,
 * onCreate reads them back from the arguments, and onCreateView binds the views, builds a
 * FeedbackPresenter with this fragment as its view and wires the submit button. A tap runs submit,
 * which checks the five fields in a fixed order and stops at the first bad one; otherwise it locks
 * the form, shows the spinner and hands every entry plus the picked country code to the presenter.
 * The form stays locked until onSubmitFeedbackData or onResponseFailure unlocks it, and
 * onDestroyView tells the presenter to stop.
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

import androidx.fragment.app.Fragment;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.FeedbackSubmitResponseModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoadFeedBackFragment extends Fragment implements View.OnClickListener, FeedbackContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_EPISODE = "episode";
    private static final String ARG_PROGRAM = "program";

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.btn_submit)
    public TextView btnSubmit;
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
    @BindView(R.id.ccp)
    CountryCodePicker countryCodePicker;

    private String mParam1;
    private String mParam2;
    /**
     * Filled from the arguments in onCreate and passed unchanged to the presenter; each stays null
     * when its key is absent, since Bundle.getString returns null for a missing key.
     */
    private String episode, program;
    /**
     * Read again from the picker on every submit, so it always matches the picker's selection at
     * that moment.
     */
    private String countryCode = "";
    /**
     * A new presenter is built in each onCreateView, so it lives only as long as the current view.
     */
    private FeedbackPresenter feedbackPresenter;
    /**
     * Gives a 120 ms buzz whenever a field fails validation.
     */
    Vibrator vibrator;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param episode Episode the feedback is about.
     * @param program Program the feedback is about.
     * @return A new instance of fragment LoadFeedBackFragment.
     */
    public static LoadFeedBackFragment newInstance(String episode, String program) {
        LoadFeedBackFragment fragment = new LoadFeedBackFragment();
        // The values travel in the arguments bundle rather than in fields because Android
        // recreates fragments through the empty constructor and restores only the arguments.
        Bundle args = new Bundle();
        args.putString(ARG_EPISODE, episode);
        args.putString(ARG_PROGRAM, program);
        fragment.setArguments(args);
        return fragment;
    }

    public LoadFeedBackFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor instead of
        // newInstance.
        if (getArguments() != null) {
            episode = getArguments().getString(ARG_EPISODE);
            program = getArguments().getString(ARG_PROGRAM);
            Log.e("IVDE_CALLING", "title" + episode);
            Log.e("IVDE_CALLING", "program" + program);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_load_feed_back, container, false);
        // The activity sets FLAG_LAYOUT_NO_LIMITS in its onCreate; this runs later and clears it,
        // so the form is laid out within the system bars.
        if (getActivity() != null)
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Binding must come before any use of the annotated fields, including btnSubmit just
        // below.
        ButterKnife.bind(LoadFeedBackFragment.this, view);
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        feedbackPresenter = new FeedbackPresenter(LoadFeedBackFragment.this, new FeedbackInteractor());


        btnSubmit.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is registered with this listener.
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        if (getActivity() != null) {
            // validate editText
            if (!checkFirstName()) {
                // Each check paints only its own field, so when several are bad only the first in
                // the order name, phone, email, subject, message turns red.
                vibrator.vibrate(120);
                return;
            } else if (!checkPhone()) {
                vibrator.vibrate(120);
                return;
            } else if (!checkEmail()) {
                vibrator.vibrate(120);
                return;
            } else if (!checkSubject()) {
                vibrator.vibrate(120);
                return;
            } else if (!checkMessage()) {
                vibrator.vibrate(120);
                return;
            }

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
            // The label is blanked while the spinner shows; both response paths set it back to
            // Submit.
            btnSubmit.setText("");
            progressBar.setVisibility(View.VISIBLE);
            countryCode = countryCodePicker.getSelectedCountryCode();
            // Note the argument order: country code comes before the phone number, message before
            // subject, and the last argument is the fixed string "feedback".
            feedbackPresenter.requestSubmitFeedbackData(episode, program, editFirstName.getText().toString(), editEmail.getText().toString(), countryCode, editPhone.getText().toString(), editMessage.getText().toString(), editSubject.getText().toString(), "feedback");
        }
    }

    /**
     * When the fragment is detached the check passes without reading the field; otherwise a blank
     * or whitespace-only name fails and turns the field red.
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
            // Both tests use the trimmed text, so leading or trailing spaces never count toward
            // the length limits in isValidMobile.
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
            // The trimmed message must be 1 to 239 characters; for example 240 characters fails,
            // 239 passes.
            if (editMessage.getText().toString().trim().isEmpty() || editMessage.getText().toString().trim().length() >= 240) {
                editMessage.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_validation));
                return false;
            } else {
                editMessage.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
            }
        }
        return true;
    }

    /**
     * Rejects input made only of letters and requires 7 to 13 characters: for example "98765" (5)
     * fails, "9876543210" (10) passes, and "abcdefgh" fails as letters only, while mixed text such
     * as "12ab345" passes.
     */
    private boolean isValidMobile(String phone) {
        boolean check = false;
        Pattern p;
        Matcher m;
        String PHONE_STRING = "[a-zA-Z]+";
        p = Pattern.compile(PHONE_STRING);
        m = p.matcher(phone);
        if (!m.matches() && phone.length() > 6 && phone.length() <= 13) {

            check = true;

        }
        return check;
    }

    private boolean isValidMail(String email) {
        boolean check;
        Pattern p;
        Matcher m;

        // Requires a local part of letters, digits, underscore, hyphen or plus with optional
        // dot-separated pieces, then @, a domain label, optional dotted labels, and a final dotted
        // label of at least two letters, so a domain with no dot or a one-letter ending fails.
        String EMAIL_STRING = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        p = Pattern.compile(EMAIL_STRING);

        m = p.matcher(email);
        check = m.matches();

        return check;
    }

    @Override
    public void onResponseFailure(String error) {
        // The form is unlocked with its entries kept, so the user can correct and resend.
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        // Undoes the locking done in submit, field by field, without clearing any text.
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
        feedbackPresenter.onDestroy();
    }

    @Override
    public void onSubmitFeedbackData(FeedbackSubmitResponseModel feedbackResponseModel) {
        if (feedbackResponseModel != null) {
            // Only the exact status "success" clears the form; any other status goes through
            // onResponseFailure with "Failed", keeping the entries.
            if (feedbackResponseModel.getStatus().equals("success")) {
                btnSubmit.setText("Submit");
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Feedback Send Successfully", Toast.LENGTH_SHORT).show();
                // Entries are cleared so the form is ready for a new message; backgrounds are left
                // as they are because every check passed before sending.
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
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }
}
