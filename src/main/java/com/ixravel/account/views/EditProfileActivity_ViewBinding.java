/*
 * Binds the profile-editing screen's widgets. The constructor looks up each widget by id under the
 * given root view and stores it, cast to its widget type, in a field of the EditProfileActivity
 * passed in. Every lookup is a required one, so ButterKnife's Utils throws if an id is absent from
 * the inflated layout or the view found is not of the requested class, and no later field is set.
 * The activity's fields must be reachable from this package, and binding must run after the layout
 * is inflated.
 */
package com.ixravel.account.views;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.checkout.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

/**
 * Implements Unbinder, ButterKnife's handle for undoing a binding, though its unbind leaves every
 * assigned field in place.
 */
public class EditProfileActivity_ViewBinding implements Unbinder {
    /**
     * Runs all lookups eagerly in declaration order. Each statement passes the same id twice: once
     * to find the view and once to name it in a cast failure message. It also passes a field
     * description that appears in either error.
     */
    public EditProfileActivity_ViewBinding(EditProfileActivity editProfileActivity, View view) {
        // The title id comes from the com.checkout R class while the rest use the app's R class;
        // the lookup works as long as that integer names a view inside this root.
        editProfileActivity.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        editProfileActivity.back = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.back, "field 'back'"), com.charrmuhammar.androidapp.R.id.back, "field 'back'", MaterialButton.class);
        editProfileActivity.cart = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.cart, "field 'cart'"), com.charrmuhammar.androidapp.R.id.cart, "field 'cart'", ConstraintLayout.class);
        editProfileActivity.firstNameLabel = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.first_name_label, "field 'firstNameLabel'"), com.charrmuhammar.androidapp.R.id.first_name_label, "field 'firstNameLabel'", TextView.class);
        editProfileActivity.lastNameLabel = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.last_name_label, "field 'lastNameLabel'"), com.charrmuhammar.androidapp.R.id.last_name_label, "field 'lastNameLabel'", TextView.class);
        editProfileActivity.dateOfBirthLabel = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.date_of_birth_label, "field 'dateOfBirthLabel'"), com.charrmuhammar.androidapp.R.id.date_of_birth_label, "field 'dateOfBirthLabel'", TextView.class);
        editProfileActivity.dateOfBirth = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.date_of_birth, "field 'dateOfBirth'"), com.charrmuhammar.androidapp.R.id.date_of_birth, "field 'dateOfBirth'", TextView.class);
        editProfileActivity.genderLabel = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.gender_label, "field 'genderLabel'"), com.charrmuhammar.androidapp.R.id.gender_label, "field 'genderLabel'", TextView.class);
        // The email label, and below it the email field and its container, are found by the
        // username ids, so renaming either side of that pairing must keep them in step.
        editProfileActivity.emailAddressLabel = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.username_label, "field 'emailAddressLabel'"), com.charrmuhammar.androidapp.R.id.username_label, "field 'emailAddressLabel'", TextView.class);
        editProfileActivity.phoneNumberLabel = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.phone_number_label, "field 'phoneNumberLabel'"), com.charrmuhammar.androidapp.R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
        editProfileActivity.firstNameError = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.first_name_error, "field 'firstNameError'"), com.charrmuhammar.androidapp.R.id.first_name_error, "field 'firstNameError'", TextView.class);
        editProfileActivity.lastNameError = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.last_name_error, "field 'lastNameError'"), com.charrmuhammar.androidapp.R.id.last_name_error, "field 'lastNameError'", TextView.class);
        editProfileActivity.phoneNumberError = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.phone_number_error, "field 'phoneNumberError'"), com.charrmuhammar.androidapp.R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
        editProfileActivity.emailError = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.email_error, "field 'emailError'"), com.charrmuhammar.androidapp.R.id.email_error, "field 'emailError'", TextView.class);
        editProfileActivity.newPasswordError = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.new_password_error, "field 'newPasswordError'"), com.charrmuhammar.androidapp.R.id.new_password_error, "field 'newPasswordError'", TextView.class);
        editProfileActivity.confirmPasswordError = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.confirm_password_error, "field 'confirmPasswordError'"), com.charrmuhammar.androidapp.R.id.confirm_password_error, "field 'confirmPasswordError'", TextView.class);
        editProfileActivity.firstName = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.first_name, "field 'firstName'"), com.charrmuhammar.androidapp.R.id.first_name, "field 'firstName'", EditText.class);
        editProfileActivity.lastName = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.last_name, "field 'lastName'"), com.charrmuhammar.androidapp.R.id.last_name, "field 'lastName'", EditText.class);
        editProfileActivity.phoneNumber = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.phone_number, "field 'phoneNumber'"), com.charrmuhammar.androidapp.R.id.phone_number, "field 'phoneNumber'", EditText.class);
        editProfileActivity.email = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.username, "field 'email'"), com.charrmuhammar.androidapp.R.id.username, "field 'email'", EditText.class);
        editProfileActivity.newPassword = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.new_password, "field 'newPassword'"), com.charrmuhammar.androidapp.R.id.new_password, "field 'newPassword'", EditText.class);
        editProfileActivity.confirmPassword = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.confirm_password, "field 'confirmPassword'"), com.charrmuhammar.androidapp.R.id.confirm_password, "field 'confirmPassword'", EditText.class);
        // Containers are bound as LinearLayout, except the email container, which is bound as a
        // CardView. Changing a layout widget's type means changing the class passed here, or
        // castView throws.
        editProfileActivity.genderContainer = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.gender_container, "field 'genderContainer'"), com.charrmuhammar.androidapp.R.id.gender_container, "field 'genderContainer'", LinearLayout.class);
        editProfileActivity.passwordContainer = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.password_container, "field 'passwordContainer'"), com.charrmuhammar.androidapp.R.id.password_container, "field 'passwordContainer'", LinearLayout.class);
        // Only the Spinner reference is stored; its adapter and selection are not touched here.
        editProfileActivity.genderSpinner = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.gender_spinner, "field 'genderSpinner'"), com.charrmuhammar.androidapp.R.id.gender_spinner, "field 'genderSpinner'", Spinner.class);
        editProfileActivity.emailContainer = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.username_container, "field 'emailContainer'"), com.charrmuhammar.androidapp.R.id.username_container, "field 'emailContainer'", CardView.class);
        editProfileActivity.update = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.update, "field 'update'"), com.charrmuhammar.androidapp.R.id.update, "field 'update'", MaterialButton.class);
        editProfileActivity.delete = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.delete, "field 'delete'"), com.charrmuhammar.androidapp.R.id.delete, "field 'delete'", MaterialButton.class);
        // addressLabel and rvAddresses map to the bookmarked-addresses ids in the layout.
        editProfileActivity.addressLabel = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.bookmarked_addresses_label, "field 'addressLabel'"), com.charrmuhammar.androidapp.R.id.bookmarked_addresses_label, "field 'addressLabel'", TextView.class);
        // Only the RecyclerView reference is stored; no adapter or layout manager is attached
        // here.
        editProfileActivity.rvAddresses = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.rv_bookmarked_addresses, "field 'rvAddresses'"), com.charrmuhammar.androidapp.R.id.rv_bookmarked_addresses, "field 'rvAddresses'", RecyclerView.class);
        editProfileActivity.savedCardsLabel = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.saved_cards_label, "field 'savedCardsLabel'"), com.charrmuhammar.androidapp.R.id.saved_cards_label, "field 'savedCardsLabel'", TextView.class);
        editProfileActivity.rvSavedCards = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.rv_saved_cards, "field 'rvSavedCards'"), com.charrmuhammar.androidapp.R.id.rv_saved_cards, "field 'rvSavedCards'", RecyclerView.class);
    }

    /**
     * Leaves all fields pointing at their views, so the activity keeps those references until it
     * drops them itself.
     */
    @Override
    public void unbind() {
        // Nothing to release here.
    }
}
