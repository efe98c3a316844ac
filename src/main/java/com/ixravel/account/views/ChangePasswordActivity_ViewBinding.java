/*
 * Assigns the view fields of a ChangePasswordActivity by looking each one up by id under a given
 * root view and casting it to its expected widget type. The constructor does all the work in one
 * pass, and unbind does nothing.
 */
package com.ixravel.account.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.checkout.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup uses ButterKnife's findRequiredView, which throws when the id is absent under
     * the root view. castView throws when the view is not of the requested class. Either failure
     * aborts the constructor, so fields assigned later in the sequence stay unset.
     */
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity changePasswordActivity, View view) {
        // The quoted "field 'title'" string is only the description ButterKnife puts in its error
        // message when the lookup or the cast fails.
        changePasswordActivity.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        changePasswordActivity.back = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.back, "field 'back'"), com.charrmuhammar.androidapp.R.id.back, "field 'back'", MaterialButton.class);
        changePasswordActivity.action = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.action, "field 'action'"), com.charrmuhammar.androidapp.R.id.action, "field 'action'", MaterialButton.class);
        changePasswordActivity.cart = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.cart, "field 'cart'"), com.charrmuhammar.androidapp.R.id.cart, "field 'cart'", ConstraintLayout.class);
        changePasswordActivity.confirm = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.confirm, "field 'confirm'"), com.charrmuhammar.androidapp.R.id.confirm, "field 'confirm'", MaterialButton.class);
        changePasswordActivity.currentPasswordLabel = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.current_password_label, "field 'currentPasswordLabel'"), com.charrmuhammar.androidapp.R.id.current_password_label, "field 'currentPasswordLabel'", TextView.class);
        changePasswordActivity.newPasswordLabel = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.new_password_label, "field 'newPasswordLabel'"), com.charrmuhammar.androidapp.R.id.new_password_label, "field 'newPasswordLabel'", TextView.class);
        changePasswordActivity.confirmNewPasswordLabel = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.confirm_new_password_label, "field 'confirmNewPasswordLabel'"), com.charrmuhammar.androidapp.R.id.confirm_new_password_label, "field 'confirmNewPasswordLabel'", TextView.class);
        // The three password inputs are bound as EditText. Their labels and error texts are bound
        // as TextView, so a layout that changes any of these widget types will fail the cast here.
        changePasswordActivity.confirmNewPassword = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.confirm_new_password, "field 'confirmNewPassword'"), com.charrmuhammar.androidapp.R.id.confirm_new_password, "field 'confirmNewPassword'", EditText.class);
        changePasswordActivity.newPassword = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.new_password, "field 'newPassword'"), com.charrmuhammar.androidapp.R.id.new_password, "field 'newPassword'", EditText.class);
        changePasswordActivity.currentPassword = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.current_password, "field 'currentPassword'"), com.charrmuhammar.androidapp.R.id.current_password, "field 'currentPassword'", EditText.class);
        changePasswordActivity.currentPasswordError = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.current_password_error, "field 'currentPasswordError'"), com.charrmuhammar.androidapp.R.id.current_password_error, "field 'currentPasswordError'", TextView.class);
        changePasswordActivity.newPasswordError = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.new_password_error, "field 'newPasswordError'"), com.charrmuhammar.androidapp.R.id.new_password_error, "field 'newPasswordError'", TextView.class);
        changePasswordActivity.confirmNewPasswordError = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.confirm_new_password_error, "field 'confirmNewPasswordError'"), com.charrmuhammar.androidapp.R.id.confirm_new_password_error, "field 'confirmNewPasswordError'", TextView.class);
    }

    /**
     * Nothing is cleared on unbind. The activity keeps its references to the bound views until it
     * is itself released.
     */
    @Override
    public void unbind() {
        // Nothing to release here.
    }
}
