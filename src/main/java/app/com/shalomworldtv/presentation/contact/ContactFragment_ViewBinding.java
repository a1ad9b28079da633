/*
 * Connects a ContactFragment's view fields to the views in its inflated layout, and later
 * disconnects them. The constructor looks up each view by resource id under the given root and
 * assigns it straight into the fragment's fields, so it must run after the layout exists and
 * before those fields are read. unbind reverses this by clearing every field and its own reference
 * to the fragment. It may run only once per instance; a second call throws.
 */
package app.com.shalomworldtv.presentation.contact;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public class ContactFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private ContactFragment target;

  /**
   * Must run on the main thread, after source has been inflated. Each lookup goes through Butter
   * Knife's Utils.findRequiredViewAsType, which throws IllegalStateException naming the quoted
   * field if the id is absent from source or the view is not of the requested class. So a layout
   * change that drops or retypes one of these ids fails here rather than at first use.
   */
  @UiThread
  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    target.relativeLayoutParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'relativeLayoutParent'", RelativeLayout.class);
    target.nestedParentLayout = Utils.findRequiredViewAsType(source, R.id.nested_parent_layout, "field 'nestedParentLayout'", NestedScrollView.class);
    target.textRandomNumber = Utils.findRequiredViewAsType(source, R.id.text_random_number, "field 'textRandomNumber'", TextView.class);
    target.addressRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'addressRecyclerView'", RecyclerView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'layoutParent'", RelativeLayout.class);
    target.textCountry = Utils.findRequiredViewAsType(source, R.id.drop_down_country, "field 'textCountry'", TextView.class);
    target.layoutSelectCountry = Utils.findRequiredViewAsType(source, R.id.layout_select_country, "field 'layoutSelectCountry'", RelativeLayout.class);
    target.countryRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_country, "field 'countryRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.drop_down_state, "field 'textState'", TextView.class);
    target.layoutSelectState = Utils.findRequiredViewAsType(source, R.id.layout_select_state, "field 'layoutSelectState'", RelativeLayout.class);
    target.stateRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_state, "field 'stateRecyclerView'", RecyclerView.class);
    target.editFirstName = Utils.findRequiredViewAsType(source, R.id.edit_first_name, "field 'editFirstName'", EditText.class);
    target.editLastName = Utils.findRequiredViewAsType(source, R.id.edit_last_name, "field 'editLastName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.editCity = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'editCity'", EditText.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    target.editCapche = Utils.findRequiredViewAsType(source, R.id.edit_random_number, "field 'editCapche'", EditText.class);
    target.editSearchCountry = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'editSearchCountry'", EditText.class);
    // The submit control is bound as a plain TextView, so the element with id btn_submit only
    // needs to be a TextView or a subclass of it.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'countryCodePicker'", CountryCodePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // The field is copied into a local and then nulled before any clearing, which makes the check
    // one-shot: a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected once the fragment's view hierarchy
    // is gone, even while the fragment object lives on. Fragment code that reads these fields
    // afterwards sees null.
    target.relativeLayoutParent = null;
    target.nestedParentLayout = null;
    target.textRandomNumber = null;
    target.addressRecyclerView = null;
    target.lottieAnimationView = null;
    target.layoutParent = null;
    target.textCountry = null;
    target.layoutSelectCountry = null;
    target.countryRecyclerView = null;
    target.progressBar = null;
    target.textState = null;
    target.layoutSelectState = null;
    target.stateRecyclerView = null;
    target.editFirstName = null;
    target.editLastName = null;
    target.editPhone = null;
    target.editEmail = null;
    target.editCity = null;
    target.editMessage = null;
    target.editCapche = null;
    target.editSearchCountry = null;
    target.btnSubmit = null;
    target.countryCodePicker = null;
  }
}
