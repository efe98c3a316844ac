/*
 * Binds each of the fourteen view fields of BookmarkAddressDialogFragment by finding the view with
 * the matching id in the source view and casting it to the field's declared type.
 * Utils.findRequiredView fails with a message that names the field if the id is missing from the
 * layout, and Utils.castView fails if the view has a different type. The ids come from three
 * different generated R classes, and each one must exist in the inflated layout.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

/**
 * Unbinder is implemented so callers can release bindings, but all the work happens in the
 * constructor.
 */
public class BookmarkAddressDialogFragment_ViewBinding implements Unbinder {
    /**
     * Every field is assigned as soon as the binding is constructed. Each lookup is independent of
     * the others, so their order does not matter, but the first missing or mistyped view stops the
     * remaining assignments.
     */
    public BookmarkAddressDialogFragment_ViewBinding(BookmarkAddressDialogFragment target, View source) {
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.content = Utils.castView(Utils.findRequiredView(source, com.checkout.R.id.content, "field 'content'"), com.checkout.R.id.content, "field 'content'", ConstraintLayout.class);
        target.card = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.card, "field 'card'"), com.charrmuhammar.androidapp.R.id.card, "field 'card'", CardView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, com.checkout.R.id.title, "field 'title'"), com.checkout.R.id.title, "field 'title'", TextView.class);
        target.cancel = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.cancel, "field 'cancel'"), com.charrmuhammar.androidapp.R.id.cancel, "field 'cancel'", Button.class);
        target.save = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.save, "field 'save'"), com.charrmuhammar.androidapp.R.id.save, "field 'save'", Button.class);
        target.ivHome = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.ivHome, "field 'ivHome'"), com.charrmuhammar.androidapp.R.id.ivHome, "field 'ivHome'", ImageView.class);
        target.ivWork = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.ivWork, "field 'ivWork'"), com.charrmuhammar.androidapp.R.id.ivWork, "field 'ivWork'", ImageView.class);
        target.ivFriendsHouse = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.ivFriendsHouse, "field 'ivFriendsHouse'"), com.charrmuhammar.androidapp.R.id.ivFriendsHouse, "field 'ivFriendsHouse'", ImageView.class);
        target.ivHangout = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.ivHangout, "field 'ivHangout'"), com.charrmuhammar.androidapp.R.id.ivHangout, "field 'ivHangout'", ImageView.class);
        target.tvHome = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.tvHome, "field 'tvHome'"), com.charrmuhammar.androidapp.R.id.tvHome, "field 'tvHome'", TextView.class);
        target.tvWork = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.tvWork, "field 'tvWork'"), com.charrmuhammar.androidapp.R.id.tvWork, "field 'tvWork'", TextView.class);
        target.tvFriendsHouse = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.tvFriendsHouse, "field 'tvFriendsHouse'"), com.charrmuhammar.androidapp.R.id.tvFriendsHouse, "field 'tvFriendsHouse'", TextView.class);
        target.tvHangout = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.tvHangout, "field 'tvHangout'"), com.charrmuhammar.androidapp.R.id.tvHangout, "field 'tvHangout'", TextView.class);
    }

    /**
     * The target's fields are not reset to null here, so they keep referring to the bound views
     * after unbind is called.
     */
    @Override
    public void unbind() {
        // Nothing to release here.
    }
}
