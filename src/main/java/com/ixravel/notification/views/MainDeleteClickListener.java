/*
 * Click handler for a MainActivity host's delete button: it shows the loading dialog, then asks
 * the fragment's presenter to delete the notification whose id came from the navigation arguments.
 */
package com.ixravel.notification.views;

import android.view.View;

import notifications.NotificationPresenter;

import navigation.NotificationArgs;

import kotlin.jvm.internal.Intrinsics;

public final class MainDeleteClickListener implements View.OnClickListener {
    public final NotificationFragment fragment;

    public MainDeleteClickListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View it) {
        fragment.showLoadingDialog();

        NotificationPresenter presenter = fragment.presenter;
        // Throws NullPointerException if the presenter has been set to null.
        Intrinsics.checkNotNull(presenter);

        presenter.deleteNotification(((NotificationArgs) fragment.argsLazy.getValue()).id);
    }
}
