/*
 * Binds each view field of UpdateAddAddressDialogFragment from the inflated dialog layout in one
 * pass in the constructor: every id is looked up in the given root view and cast to the field's
 * declared widget type. The ids come from three R classes: the imported one for the container,
 * com.checkout for content and title, and the app's own for the rest. Nothing is cleared later, so
 * the fragment's fields stay set after unbind.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class UpdateAddAddressDialogFragment_ViewBinding implements Unbinder {

    /**
     * Must run after the layout is inflated and before the fragment touches any of these fields.
     * findRequiredView throws IllegalStateException when an id is absent from view, and castView
     * throws when the found view is not the expected class, with the quoted field description in
     * the message.
     */
    public UpdateAddAddressDialogFragment_ViewBinding(UpdateAddAddressDialogFragment fragment, View view) {

        // Resolved through the imported R class, so the container id must exist in that package's
        // generated resources.
        fragment.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        // content and title resolve through com.checkout.R, the rest through the app's R; an id
        // that is not in this layout fails the required-view check.
        fragment.content = Utils.castView(Utils.findRequiredView(view, com.checkout.R.id.content, "field 'content'"), com.checkout.R.id.content, "field 'content'", ConstraintLayout.class);
        fragment.card = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.card, "field 'card'"), com.charrmuhammar.androidapp.R.id.card, "field 'card'", CardView.class);
        // Both card and phoneNumberContainer are CardView; changing either to another container
        // type in the layout makes castView throw here.
        fragment.phoneNumberContainer = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.phone_number_container, "field 'phoneNumberContainer'"), com.charrmuhammar.androidapp.R.id.phone_number_container, "field 'phoneNumberContainer'", CardView.class);
        fragment.close = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.close, "field 'close'"), com.charrmuhammar.androidapp.R.id.close, "field 'close'", ImageButton.class);
        fragment.title = Utils.castView(Utils.findRequiredView(view, com.checkout.R.id.title, "field 'title'"), com.checkout.R.id.title, "field 'title'", TextView.class);
        fragment.phoneNumberLabel = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.phone_number_label, "field 'phoneNumberLabel'"), com.charrmuhammar.androidapp.R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
        fragment.phoneNumberPrefix = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.phone_number_prefix, "field 'phoneNumberPrefix'"), com.charrmuhammar.androidapp.R.id.phone_number_prefix, "field 'phoneNumberPrefix'", TextView.class);
        fragment.phoneNumberError = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.phone_number_error, "field 'phoneNumberError'"), com.charrmuhammar.androidapp.R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
        fragment.noteLabel = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.note_label, "field 'noteLabel'"), com.charrmuhammar.androidapp.R.id.note_label, "field 'noteLabel'", TextView.class);
        // The two input fields; phoneNumber and note are EditText, while their labels, prefix and
        // error line above are plain TextView.
        fragment.phoneNumber = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.phone_number, "field 'phoneNumber'"), com.charrmuhammar.androidapp.R.id.phone_number, "field 'phoneNumber'", EditText.class);
        fragment.note = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.note, "field 'note'"), com.charrmuhammar.androidapp.R.id.note, "field 'note'", EditText.class);
        // Three separate buttons, save, skip and confirm, are all required, so the layout must
        // contain all three.
        fragment.save = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.save, "field 'save'"), com.charrmuhammar.androidapp.R.id.save, "field 'save'", Button.class);
        fragment.skip = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.skip, "field 'skip'"), com.charrmuhammar.androidapp.R.id.skip, "field 'skip'", Button.class);
        fragment.confirm = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.confirm, "field 'confirm'"), com.charrmuhammar.androidapp.R.id.confirm, "field 'confirm'", Button.class);
        // Four label icons for home, work, friend's house and hangout; each has a matching
        // TextView bound just below, and all eight are required.
        fragment.ivHome = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.ivHome, "field 'ivHome'"), com.charrmuhammar.androidapp.R.id.ivHome, "field 'ivHome'", ImageView.class);
        fragment.ivWork = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.ivWork, "field 'ivWork'"), com.charrmuhammar.androidapp.R.id.ivWork, "field 'ivWork'", ImageView.class);
        fragment.ivFriendsHouse = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.ivFriendsHouse, "field 'ivFriendsHouse'"), com.charrmuhammar.androidapp.R.id.ivFriendsHouse, "field 'ivFriendsHouse'", ImageView.class);
        fragment.ivHangout = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.ivHangout, "field 'ivHangout'"), com.charrmuhammar.androidapp.R.id.ivHangout, "field 'ivHangout'", ImageView.class);
        fragment.tvHome = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.tvHome, "field 'tvHome'"), com.charrmuhammar.androidapp.R.id.tvHome, "field 'tvHome'", TextView.class);
        fragment.tvWork = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.tvWork, "field 'tvWork'"), com.charrmuhammar.androidapp.R.id.tvWork, "field 'tvWork'", TextView.class);
        fragment.tvFriendsHouse = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.tvFriendsHouse, "field 'tvFriendsHouse'"), com.charrmuhammar.androidapp.R.id.tvFriendsHouse, "field 'tvFriendsHouse'", TextView.class);
        fragment.tvHangout = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.tvHangout, "field 'tvHangout'"), com.charrmuhammar.androidapp.R.id.tvHangout, "field 'tvHangout'", TextView.class);
    }

    /**
     * The fields assigned in the constructor keep their references after this call.
     */
    @Override
    public void unbind() {
        // Nothing to release here.
    }
}
