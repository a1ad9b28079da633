/*
 * Runs the contact screen: it restyles the host RootActivity's toolbars, shows a loading animation
 * until the presenter returns addresses for the region saved in shared preferences, then reveals a
 * message form. A country search filters the country list from CountryPicker, and picking a
 * country rebuilds the state list from the states.json asset, which is parsed into a static list
 * while the view is created. Submit checks first name, phone, email and message in that order,
 * locks those fields and sends them with the picked dialling code through the presenter. The
 * presenter's response callbacks unlock the form again, clearing it on success.
 */
package app.com.shalomworldtv.presentation.contact;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.customviews.SoftKeyboardStateHelper;
import app.com.shalomworldtv.data.AddressModel;
import app.com.shalomworldtv.data.AddressResponseModel;
import app.com.shalomworldtv.data.ContactSubmitResponseModel;
import app.com.shalomworldtv.presentation.root.RootActivity;
import app.com.shalomworldtv.utilities.AppUtilities;
import app.com.shalomworldtv.utilities.NetworkUtils;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;
import app.com.shalomworldtv.utilities.SharedPrefsUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.vikktorn.picker.Country;
import com.vikktorn.picker.CountryPicker;
import com.vikktorn.picker.State;
import com.vikktorn.picker.StatePicker;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactFragment extends Fragment implements ContactContract.View, View.OnClickListener, RecyclerviewItemClickListener {

  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  private String mParam1;
  private String mParam2;
  @BindView(R.id.recycler_address)
  public RecyclerView addressRecyclerView;
  @BindView(R.id.progress_bar)
  public ProgressBar progressBar;
  @BindView(R.id.video_progress)
  public LottieAnimationView lottieAnimationView;
  @BindView(R.id.btn_submit)
  public TextView btnSubmit;
  @BindView(R.id.edit_first_name)
  public EditText editFirstName;
  @BindView(R.id.edit_last_name)
  public EditText editLastName;
  @BindView(R.id.edit_phone)
  public EditText editPhone;
  @BindView(R.id.edit_email)
  public EditText editEmail;
  @BindView(R.id.edit_city)
  public EditText editCity;
  @BindView(R.id.edit_message)
  public EditText editMessage;
  @BindView(R.id.drop_down_state)
  public TextView textState;
  @BindView(R.id.layout_select_state)
  public RelativeLayout layoutSelectState;
  @BindView(R.id.recycler_state)
  public RecyclerView stateRecyclerView;
  @BindView(R.id.layout_select_country)
  public RelativeLayout layoutSelectCountry;
  @BindView(R.id.recycler_country)
  public RecyclerView countryRecyclerView;
  @BindView(R.id.drop_down_country)
  public TextView textCountry;
  @BindView(R.id.search_bar)
  public EditText editSearchCountry;
  @BindView(R.id.edit_random_number)
  public EditText editCapche;
  @BindView(R.id.text_random_number)
  public TextView textRandomNumber;
  @BindView(R.id.ccp)
  CountryCodePicker countryCodePicker;
  @BindView(R.id.parent_layout)
  public RelativeLayout layoutParent;
  @BindView(R.id.parent)
  public RelativeLayout relativeLayoutParent;
  @BindView(R.id.nested_parent_layout)
  public NestedScrollView nestedParentLayout;
  /**
   * Static, so the last picked country and state ids outlive this fragment instance and are shared
   * by every instance.
   */
  public static int countryID;
  public static int stateID;
  private String countryCode = "";
  /**
   * Fallback region; onCreateView replaces it with the stored preference, which defaults to "us"
   * as well.
   */
  private String selectedRegion = "us";
  private LinearLayoutManager layoutManager;
  private AddressAdapter addressAdapter;
  private CountryAdapter countryAdapter;
  private CountryStateAdapter stateAdapter;
  private List<AddressModel> addressModelList = new ArrayList<>();
  /**
   * Full country list that searches run over; the country adapter is bound to countryFiltered
   * instead.
   */
  private List<Country> country = new ArrayList<>();
  private List<Country> countryFiltered = new ArrayList<>();
  /**
   * Every state parsed from states.json, filled by getStateJson and filtered by country id in
   * onSelectCountry; being static, it is shared across instances.
   */
  public static List<State> stateObject = new ArrayList<>();
  private List<State> states = new ArrayList<>();
  private ContactPresenter contactPresenter;
  /**
   * Same text that checkCountry treats as meaning no country has been picked.
   */
  private String countryName = "Select Country*";
  private String stateName = "Select State*";
  private CountryPicker countryPicker;
  private StatePicker statePicker;
  Vibrator vibrator;

  /**
   * Packs the two strings into the arguments bundle under ARG_PARAM1 and ARG_PARAM2; onCreate
   * reads them back into mParam1 and mParam2.
   */
  public static ContactFragment newInstance(String param1, String param2) {
    ContactFragment fragment = new ContactFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mParam1 = getArguments().getString(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_contact, container, false);
    ButterKnife.bind(this, view);
    if (getActivity() != null) {
      // Clearing this window flag keeps the layout inside the screen bounds again for this screen.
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
      ((RootActivity) getActivity()).topToolbarTitle.setText("Contact");
      ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
      // Four-digit code shown next to the code entry field; nextInt(10000) gives 0 to 9999 and
      // %04d pads it, so 42 shows as "0042".
      String numberFormat = String.format("%04d", new Random().nextInt(10000));
      textRandomNumber.setText(numberFormat);
      selectedRegion = SharedPrefsUtils.getStringPreference(getActivity(), AppUtilities.SELECTED_REGION, "us");
      // Watches the drawer layout to tell when the soft keyboard opens or closes; the listener
      // field is set at construction, so it already exists here.
      SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(getActivity(), getActivity().findViewById(R.id.drawer_layout));
      softKeyboardStateHelper.addSoftKeyboardStateListener(softKeyboardStateListener);
      vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
      try {
        // The states must be loaded before any country is picked, since onSelectCountry filters
        // this list.
        getStateJson();
      } catch (JSONException e) {
        e.printStackTrace();
      }
      // The picker is built here, before setCountry reads its countries below.
      countryPicker = new CountryPicker.Builder().with(getActivity()).build();

    }
    // The loading animation covers the form until a successful address response calls
    // hideProgress.
    showProgress();
    layoutSelectCountry.setVisibility(View.GONE);
    textCountry.setOnClickListener(this);
    layoutSelectState.setVisibility(View.GONE);
    countryRecyclerView.setVisibility(View.GONE);
    textState.setOnClickListener(this);
    btnSubmit.setOnClickListener(this);
    // The adapter is bound to countryFiltered, so the list shows only search matches, not the full
    // country list.
    countryAdapter = new CountryAdapter(countryFiltered, this, getActivity());
    layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    countryRecyclerView.setHasFixedSize(true);
    countryRecyclerView.setLayoutManager(layoutManager);
    countryRecyclerView.setItemAnimator(new DefaultItemAnimator());
    countryRecyclerView.setAdapter(countryAdapter);
    setCountry();
    addressAdapter = new AddressAdapter(addressModelList, getActivity());
    layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    addressRecyclerView.setHasFixedSize(true);
    addressRecyclerView.setLayoutManager(layoutManager);
    addressRecyclerView.setItemAnimator(new DefaultItemAnimator());
    addressRecyclerView.setAdapter(addressAdapter);
    // The presenter is created only after every view and adapter above is set up, since its
    // callbacks update them.
    contactPresenter = new ContactPresenter(this, new ContactInteractor());
    if (getActivity() != null) {
      if (NetworkUtils.isNetworkAvailable(getActivity())) {
        contactPresenter.loadContactDetails(selectedRegion);
      } else {
        ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
      }
    }
    editSearchCountry.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Blank or whitespace-only input empties the matches and hides the list; anything else is
      // searched after trimming.
      @Override
      public void afterTextChanged(Editable editable) {
        String strSearch = editable.toString();
        strSearch = strSearch.trim();
        if (strSearch.length() > 0) {
          searchCountry(strSearch);
        } else {
          countryFiltered.clear();
          countryRecyclerView.setVisibility(View.GONE);
        }
      }
    });

    return view;
  }

  /**
   * Refills the full list from the picker; the adapter notified here shows countryFiltered, so
   * this does not change what is displayed.
   */
  private void setCountry() {
    country.clear();
    country.addAll(countryPicker.getAllCountries());
    countryAdapter.notifyDataSetChanged();
  }

  /**
   * showProgress and hideProgress swap the animation and the form, so exactly one of them is
   * visible.
   */
  @Override
  public void showProgress() {
    lottieAnimationView.setVisibility(View.VISIBLE);
    layoutParent.setVisibility(View.GONE);
  }

  @Override
  public void hideProgress() {
    lottieAnimationView.setVisibility(View.GONE);
    layoutParent.setVisibility(View.VISIBLE);
  }

  @Override
  public void onContactDetailsResponse(AddressResponseModel addressResponseModel) {
    if (addressResponseModel != null) {
      if (addressResponseModel.getStatus().equals("success") && addressResponseModel.getAddress() != null) {
        if (getActivity() != null) {
          addressModelList = new ArrayList<>();
          addressModelList.addAll(addressResponseModel.getAddress());
          addressAdapter = new AddressAdapter(addressModelList, getActivity());
          addressRecyclerView.setAdapter(addressAdapter);
          hideProgress();
        }
      }
    }
  }

  @Override
  public void onContactDetailsError(String message) {
    hideProgress();
  }

  @Override
  public void onResponseFailure(String errorMsg) {
    // A failed status comes here too: the form is unlocked with its entries kept.
    btnSubmit.setText("Submit");
    progressBar.setVisibility(View.GONE);
    editFirstName.setEnabled(true);
    editPhone.setEnabled(true);
    editEmail.setEnabled(true);
    editMessage.setEnabled(true);
    Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // A reply that arrives after the form is gone is dropped.
    contactPresenter.onDestroy();
  }

  @Override
  public void onSubmitContactData(ContactSubmitResponseModel contactSubmitResponseModel) {
    if (contactSubmitResponseModel != null) {
      if (contactSubmitResponseModel.getStatus().equals("success")) {
        btnSubmit.setText("Submit");
        progressBar.setVisibility(View.GONE);
        Toast.makeText(getActivity(), "Message Send Successfully", Toast.LENGTH_SHORT).show();
        editFirstName.setText("");
        editPhone.setText("");
        editEmail.setText("");
        editMessage.setText("");
        editFirstName.setEnabled(true);
        editPhone.setEnabled(true);
        editEmail.setEnabled(true);
        editMessage.setEnabled(true);
      } else {
        onResponseFailure("Failed");
      }
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.drop_down_country:
        hideKeyboard();
        if (layoutSelectCountry.getVisibility() == View.VISIBLE) {
          layoutSelectCountry.setVisibility(View.GONE);
          layoutSelectState.setVisibility(View.GONE);
        } else {
          layoutSelectCountry.setVisibility(View.VISIBLE);
          layoutSelectState.setVisibility(View.GONE);
        }
        break;
      case R.id.drop_down_state:
        hideKeyboard();
        if (layoutSelectState.getVisibility() == View.VISIBLE) {
          layoutSelectState.setVisibility(View.GONE);
          layoutSelectCountry.setVisibility(View.GONE);
        } else {
          layoutSelectState.setVisibility(View.VISIBLE);
          layoutSelectCountry.setVisibility(View.GONE);
        }
        break;
      case R.id.btn_submit:
        submit();
        break;
    }
  }

  /**
   * Checks run in order and stop at the first failure with a 120 ms vibration, so later fields
   * keep their old background. For example, an empty phone stops the run before email and message
   * are checked. Once all four pass, every field's background is reset to normal, the four inputs
   * are locked, the button text is blanked while the progress bar shows, and the dialling code is
   * read from the picker just before sending.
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

      if (!checkMessage()) {
        vibrator.vibrate(120);
        return;
      } else {
        editFirstName.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
        editLastName.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
        editPhone.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
        editEmail.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
        textCountry.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
        textState.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
        editCity.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
        editMessage.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
        editFirstName.setEnabled(false);
        editPhone.setEnabled(false);
        editEmail.setEnabled(false);
        editMessage.setEnabled(false);
        btnSubmit.setText("");
        progressBar.setVisibility(View.VISIBLE);
        countryCode = countryCodePicker.getSelectedCountryCode();
        contactPresenter.requestSubmitContactData(editFirstName.getText().toString(), editEmail.getText().toString(), countryCode, editPhone.getText().toString(),
            editMessage.getText().toString());
      }
    }
  }

  /**
   * Marks the field with the validation background when its trimmed text is empty and restores the
   * normal background otherwise; each checkX method follows this pattern. With no activity
   * attached it returns true without checking.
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

  private boolean checkLastName() {
    if (getActivity() != null) {
      if (editLastName.getText().toString().trim().isEmpty()) {
        editLastName.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_validation));
        return false;
      } else {
        editLastName.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
      }
    }
    return true;
  }

  /**
   * Fails on empty input or when isValidMobile rejects the trimmed number.
   */
  private boolean checkPhone() {
    if (getActivity() != null) {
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

  /**
   * Compares the shown text with the placeholder, so a country counts as missing until
   * onSelectCountry replaces that text.
   */
  private boolean checkCountry() {
    if (getActivity() != null) {
      if (textCountry.getText().toString().trim().equals("Select Country*")) {
        textCountry.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_validation));
        return false;
      } else {
        textCountry.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
      }
    }
    return true;
  }

  /**
   * itemClick writes the state placeholder back after each country pick, so this fails again until
   * a state is chosen for the new country.
   */
  private boolean checkState() {
    if (getActivity() != null) {
      if (textState.getText().toString().trim().equals("Select State*")) {
        textState.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_validation));
        return false;
      } else {
        textState.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
      }
    }
    return true;
  }

  private boolean checkCity() {
    if (getActivity() != null) {
      if (editCity.getText().toString().trim().isEmpty()) {
        editCity.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_validation));
        return false;
      } else {
        editCity.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
      }
    }
    return true;
  }

  private boolean checkMessage() {
    if (getActivity() != null) {
      if (editMessage.getText().toString().trim().isEmpty()) {
        editMessage.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_validation));
        return false;
      } else {
        editMessage.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
      }
    }
    return true;
  }

  /**
   * The entry must equal the displayed code exactly, without trimming: for a shown "0042", "0042"
   * passes while "42" or "0042 " fails.
   */
  private boolean checkCapche() {
    if (getActivity() != null) {

      if (!editCapche.getText().toString().trim().isEmpty() && editCapche.getText().toString().equals(textRandomNumber.getText().toString())) {
        editCapche.setBackground(getActivity().getResources().getDrawable(R.drawable.background_region_selection_episode));
      } else {
        editCapche.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_validation));
        return false;
      }
    }
    return true;
  }

  /**
   * Stores the country id, shows its name, then clears the static StatePicker.equalStateObject
   * list and refills it with copies of the states whose country id matches, each given the
   * country's flag. A new state adapter is built over that list each time.
   */
  public void onSelectCountry(Country country) {
    countryID = country.getCountryId();
    this.countryName = country.getName();
    textCountry.setText(countryName);
    StatePicker.equalStateObject.clear();
    if (getActivity() != null) {
      for (int i = 0; i < stateObject.size(); i++) {
        statePicker = new StatePicker.Builder().with(getActivity()).build();
        State state = new State();
        if (stateObject.get(i).getCountryId() == countryID) {
          state.setStateId(stateObject.get(i).getStateId());
          state.setStateName(stateObject.get(i).getStateName());
          state.setCountryId(stateObject.get(i).getCountryId());
          state.setFlag(country.getFlag());
          StatePicker.equalStateObject.add(state);
        }
      }
      stateAdapter = new CountryStateAdapter(StatePicker.equalStateObject, this, getActivity());
      layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
      stateRecyclerView.setHasFixedSize(true);
      stateRecyclerView.setLayoutManager(layoutManager);
      stateRecyclerView.setItemAnimator(new DefaultItemAnimator());
      stateRecyclerView.setAdapter(stateAdapter);
    }

  }

  /**
   * Records the picked state's id in the static field and shows its name in the dropdown.
   */
  public void onSelectState(State state) {
    stateID = state.getStateId();
    this.stateName = state.getStateName();
    textState.setText(stateName);
  }

  /**
   * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8. It expects a
   * "states" array whose "id" and "country_id" are numeric strings; any other value makes parseInt
   * throw.
   */
  public void getStateJson() throws JSONException {
    if (getActivity() != null) {
      String json = null;
      try {
        InputStream is = getActivity().getAssets().open("states.json");
        int size = is.available();
        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();
        json = new String(buffer, "UTF-8");
      } catch (IOException ex) {
        ex.printStackTrace();
      }
      JSONObject obj = new JSONObject(json);
      JSONArray jsonArray = obj.getJSONArray("states");
      stateObject.clear();
      for (int i = 0; i < jsonArray.length(); i++) {

        JSONObject jsonObject = jsonArray.getJSONObject(i);
        State state = new State();
        state.setStateId(Integer.parseInt(jsonObject.getString("id")));
        state.setStateName(jsonObject.getString("name"));
        state.setCountryId(Integer.parseInt(jsonObject.getString("country_id")));

        // Entries are appended to the static list, emptied above on each opening.
        stateObject.add(state);
      }
    }
  }

  @Override
  public void itemClick(int position, Object object) {
    if (position == 0) {
      onSelectCountry((Country) object);
      layoutSelectState.setVisibility(View.GONE);
      layoutSelectCountry.setVisibility(View.GONE);
      hideKeyboard();
      textState.setText("Select State*");
    } else if (position == 1) {
      onSelectState((State) object);
      layoutSelectState.setVisibility(View.GONE);
      layoutSelectCountry.setVisibility(View.GONE);
      hideKeyboard();
    }
  }

  @Override
  public void searchItemClick(int position, String name, String code) {

  }

  /**
   * Only a string made entirely of letters is rejected outright; any other string passes when its
   * length is 7 to 13. For example, "12345678" passes and "123456" fails on length.
   */
  private boolean isValidMobile(String phone) {
    if (!Pattern.matches("[a-zA-Z]+", phone)) {
      return phone.length() > 6 && phone.length() <= 13;
    }
    return false;
  }

  private boolean isValidMail(String email) {
    String EMAIL_STRING = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    return Pattern.compile(EMAIL_STRING).matcher(email).matches();
  }

  private void hideKeyboard() {
    if (getActivity() != null) {
      InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
      //Find the currently focused view, so we can grab the correct window token from it.
      View view = getActivity().getCurrentFocus();
      //If no view currently has focus, create a new one, just so we can grab a window token from it
      if (view == null) {
        view = new View(getActivity());
      }
      // The manager is checked because getSystemService may return null.
      if (imm != null)
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /**
   * Hides the host's tab layout while the soft keyboard is open and shows it again when the
   * keyboard closes, so the tabs do not sit above the keyboard.
   */
  SoftKeyboardStateHelper.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
    @Override
    public void onSoftKeyboardOpened(int i) {
      if (getActivity() != null)
        ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSoftKeyboardClosed() {
      if (getActivity() != null)
        ((RootActivity) getActivity()).tabLayout.setVisibility(View.VISIBLE);
    }
  };

  /**
   * Pattern.quote makes the search text literal, so characters such as "." or "(" are not treated
   * as regex. With CASE_INSENSITIVE and find(), "ind" matches anywhere in a name, giving both
   * "India" and "Indonesia". The list is hidden when nothing matches.
   */
  private void searchCountry(String strSearch) {
    final Pattern pattern = Pattern.compile(Pattern.quote(strSearch), Pattern.CASE_INSENSITIVE);
    countryFiltered.clear();
    for (Country country : this.country) {
      Matcher matcher = pattern.matcher(country.getName());
      if (matcher.find()) {
        countryFiltered.add(country);
      }
    }
    countryRecyclerView.setVisibility(View.GONE);
    if (!countryFiltered.isEmpty()) {
      countryRecyclerView.setVisibility(View.VISIBLE);
      countryRecyclerView.setAdapter(countryAdapter);
      countryAdapter.notifyDataSetChanged();
    } else {
      countryRecyclerView.setVisibility(View.GONE);
    }
  }
}
