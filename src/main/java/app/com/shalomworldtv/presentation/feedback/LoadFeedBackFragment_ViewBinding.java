/*
 * Connects LoadFeedBackFragment's annotated fields to views found by id under the given root view,
 * checking each one's type on lookup, and clears them all again on unbind. The target is dropped
 * on the first unbind, so a second call throws instead of clearing twice.
 */
package app.com.shalomworldtv.presentation.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.com.shalomworldtv.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public class LoadFeedBackFragment_ViewBinding implements Unbinder {
  private LoadFeedBackFragment target;

  public LoadFeedBackFragment_ViewBinding(LoadFeedBackFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // stated class; the quoted field name appears in that error.
    target.editFirstName = Utils.findRequiredViewAsType(source, R.id.edit_first_name, "field 'editFirstName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.editSubject = Utils.findRequiredViewAsType(source, R.id.edit_subject, "field 'editSubject'", EditText.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'countryCodePicker'", CountryCodePicker.class);
  }

  @Override
  public void unbind() {
    LoadFeedBackFragment target = this.target;
    // target is set to null just below, so this guard is what makes a repeat unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editFirstName = null;
    target.editPhone = null;
    target.editEmail = null;
    target.editSubject = null;
    target.editMessage = null;
    target.btnSubmit = null;
    target.progressBar = null;
    target.countryCodePicker = null;
  }
}
