/*
 * Assigns every view field of a NotificationViewHolder from its row view. ButterKnife.bind finds
 * this class by the holder's class name plus the _ViewBinding suffix and calls its constructor.
 * For each field, findRequiredView looks up the ID and throws an IllegalStateException naming the
 * field if the view is absent. castView then checks the view against the field's declared type and
 * also names the field if the check fails.
 */
package com.ixravel.notification.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class NotificationViewHolder_ViewBinding implements Unbinder {
    public NotificationViewHolder_ViewBinding(NotificationViewHolder notificationViewHolder, View view) {
        // Fields are assigned in this order, so the first missing view stops the constructor and
        // the later fields stay null. The container ID comes from the imported
        // company.tap.gosellapi.R, and the others come from the app's R.
        notificationViewHolder.notifContainer = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'notifContainer'"), R.id.container, "field 'notifContainer'", ConstraintLayout.class);
        notificationViewHolder.title = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.tvNotifTitle, "field 'title'"), com.charrmuhammar.androidapp.R.id.tvNotifTitle, "field 'title'", TextView.class);
        notificationViewHolder.desc = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.tvNotifDesc, "field 'desc'"), com.charrmuhammar.androidapp.R.id.tvNotifDesc, "field 'desc'", TextView.class);
        notificationViewHolder.notifBadge = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.ivNewNotif, "field 'notifBadge'"), com.charrmuhammar.androidapp.R.id.ivNewNotif, "field 'notifBadge'", ImageView.class);
        notificationViewHolder.foregroundRow = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.foregroundRow, "field 'foregroundRow'"), com.charrmuhammar.androidapp.R.id.foregroundRow, "field 'foregroundRow'", MaterialCardView.class);
        notificationViewHolder.clDelete = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.clDelete, "field 'clDelete'"), com.charrmuhammar.androidapp.R.id.clDelete, "field 'clDelete'", ConstraintLayout.class);
        notificationViewHolder.tvDelete = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.textView, "field 'tvDelete'"), com.charrmuhammar.androidapp.R.id.textView, "field 'tvDelete'", TextView.class);
    }

    /**
     * Does nothing, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
