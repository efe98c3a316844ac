/*
 * Assigns the twelve view fields of ForgotPasswordDialogFragment from the fragment's inflated
 * view. Each field is found by its layout ID and cast to its declared type: three
 * ConstraintLayouts, a CardView, a Spinner and the text and button views. A missing ID or a view
 * of another class fails with the quoted field description, so the layout must provide every one
 * of these views. unbind does nothing and leaves the references in place.
 */
package com.ixravel.auth.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.charrmuhammar.androidapp.R;

import butterknife.internal.Utils;

public class ForgotPasswordDialogFragment_ViewBinding implements Unbinder {
  /**
   * source is the view returned from onCreateView. Every lookup searches under it, so views
   * outside that tree are not found.
   */
  public ForgotPasswordDialogFragment_ViewBinding(ForgotPasswordDialogFragment target,
      View source) {
    target.container = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    target.content = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'", ConstraintLayout.class);
    target.phoneNumberSuccessContainer = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.phone_number_success_container, "field 'phoneNumberSuccessContainer'"), R.id.phone_number_success_container, "field 'phoneNumberSuccessContainer'", ConstraintLayout.class);
    target.card = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", CardView.class);
    target.close = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.close, "field 'close'"), R.id.close, "field 'close'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
    target.phoneNumberError = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.phone_number_error, "field 'phoneNumberError'"), R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
    target.phoneNumberSuccess = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.phone_number_success, "field 'phoneNumberSuccess'"), R.id.phone_number_success, "field 'phoneNumberSuccess'", TextView.class);
    // The prefix must be a Spinner, because the fragment sets an adapter and an item-selected
    // listener on it.
    target.phoneNumberPrefix = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.phone_number_prefix, "field 'phoneNumberPrefix'"), R.id.phone_number_prefix, "field 'phoneNumberPrefix'", Spinner.class);
    target.phoneNumber = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
    // submit is bound as a plain Button, unlike the activity's MaterialButton, so the cast accepts
    // any Button subclass in the layout.
    target.submit = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.submit, "field 'submit'"), R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
