/*
 * Binds SignInActivity's views in ButterKnife's generated style. The constructor looks up each
 * view under source by id, checks its type and stores it in the matching field of the target.
 * Every lookup uses findRequiredViewAsType, so a view missing from the layout, or of another type,
 * makes the constructor throw IllegalStateException. The quoted field text names the field in that
 * error.
 */
package com.ixravel.auth.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds SignInActivity's views, as ButterKnife's generated bindings do.
 */
public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * All eighteen fields are assigned in this one constructor, so the target's views are usable as
   * soon as it returns.
   */
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.signIn = Utils.findRequiredViewAsType(source, R.id.signIn, "field 'signIn'", MaterialButton.class);
    target.forgotPassword = Utils.findRequiredViewAsType(source, R.id.forgotPassword, "field 'forgotPassword'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.signUp = Utils.findRequiredViewAsType(source, R.id.signUp, "field 'signUp'", TextView.class);
    target.orSocial = Utils.findRequiredViewAsType(source, R.id.orSocial, "field 'orSocial'", TextView.class);
    target.social = Utils.findRequiredViewAsType(source, R.id.social, "field 'social'", TextView.class);
    target.orGuest = Utils.findRequiredViewAsType(source, R.id.orGuest, "field 'orGuest'", TextView.class);
    target.guest = Utils.findRequiredViewAsType(source, R.id.guest, "field 'guest'", MaterialButton.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", ConstraintLayout.class);
    target.facebookLabel = Utils.findRequiredViewAsType(source, R.id.facebookLabel, "field 'facebookLabel'", TextView.class);
    target.google = Utils.findRequiredViewAsType(source, R.id.google, "field 'google'", ConstraintLayout.class);
    target.googleLabel = Utils.findRequiredViewAsType(source, R.id.googleLabel, "field 'googleLabel'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextInputEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextInputEditText.class);
    target.emailError = Utils.findRequiredViewAsType(source, R.id.emailError, "field 'emailError'", TextView.class);
    target.passwordError = Utils.findRequiredViewAsType(source, R.id.passwordError, "field 'passwordError'", TextView.class);
  }

  /**
   * Does nothing: the target's fields keep their views after unbinding, and this binding sets no
   * listeners that would need removing.
   */
  @Override
  public void unbind() {
  }
}
