/*
 * Connects SpecialEventFragment's annotated view fields to views in an inflated layout and later
 * clears them. The constructor looks up each id in the source view and assigns it to the matching
 * field, and unbind sets every field back to null and can run only once per binding.
 */
package app.com.shalomworldtv.presentation.special_event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.com.shalomworldtv.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SpecialEventFragment_ViewBinding implements Unbinder {
  private SpecialEventFragment target;

  public SpecialEventFragment_ViewBinding(SpecialEventFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.imageEvent = Utils.findRequiredViewAsType(source, R.id.image_event, "field 'imageEvent'", ImageView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.txtHour = Utils.findRequiredViewAsType(source, R.id.txtHour, "field 'txtHour'", TextView.class);
    target.txtMinute = Utils.findRequiredViewAsType(source, R.id.txtMinute, "field 'txtMinute'", TextView.class);
    target.txtSecond = Utils.findRequiredViewAsType(source, R.id.txtSecond, "field 'txtSecond'", TextView.class);
    target.textEventTitle = Utils.findRequiredViewAsType(source, R.id.text_event_title, "field 'textEventTitle'", TextView.class);
    target.textAboutEvent = Utils.findRequiredViewAsType(source, R.id.text_about, "field 'textAboutEvent'", TextView.class);
    target.textAboutDescription = Utils.findRequiredViewAsType(source, R.id.text_about_description, "field 'textAboutDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialEventFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageEvent = null;
    target.textDate = null;
    target.txtDay = null;
    target.txtHour = null;
    target.txtMinute = null;
    target.txtSecond = null;
    target.textEventTitle = null;
    target.textAboutEvent = null;
    target.textAboutDescription = null;
  }
}
