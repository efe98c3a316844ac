/*
 * Fills the five view fields of ForgotPasswordActivity from an inflated layout. Each view is
 * looked up by ID and cast to the field's type. The quoted field description goes into the error
 * raised when the view is missing or of another class. unbind leaves all the fields set.
 */
package com.ixravel.auth.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import butterknife.internal.Utils;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    // The inner lookup fails when the ID is absent and the outer one fails on a class mismatch, so
    // the layout must match on both.
    target.back = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
    target.message = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.message, "field 'message'"), R.id.message, "field 'message'", TextView.class);
    target.emailError = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.email_error, "field 'emailError'"), R.id.email_error, "field 'emailError'", TextView.class);
    target.email = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'", TextInputEditText.class);
    target.submit = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.submit, "field 'submit'"), R.id.submit, "field 'submit'", MaterialButton.class);
  }

  @Override
  public void unbind() {
  }
}
