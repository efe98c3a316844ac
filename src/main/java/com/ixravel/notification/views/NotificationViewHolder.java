/*
 * Holds the views of a single row in a notification list, together with a presenter passed in by
 * whoever creates the row. The constructor binds the annotated fields from itemView through
 * ButterKnife, which runs NotificationViewHolder_ViewBinding, so the fields are ready when
 * construction returns. Every NotificationView callback here is empty, so a presenter calling back
 * into a row changes nothing.
 */
package com.ixravel.notification.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import notifications.NotificationPresenter;
import notifications.NotificationView;

import java.util.LinkedList;

public class NotificationViewHolder extends RecyclerView.ViewHolder implements NotificationView {

    public NotificationPresenter presenter;

    @BindView(company.tap.gosellapi.R.id.container)
    public ConstraintLayout notifContainer;

    @BindView(R.id.tvNotifTitle)
    public TextView title;

    @BindView(R.id.tvNotifDesc)
    public TextView desc;

    @BindView(R.id.ivNewNotif)
    public ImageView notifBadge;

    @BindView(R.id.foregroundRow)
    public MaterialCardView foregroundRow;

    @BindView(R.id.clDelete)
    public ConstraintLayout clDelete;

    @BindView(R.id.textView)
    public TextView tvDelete;

    public NotificationViewHolder(NotificationPresenter presenter, View itemView) {
        super(itemView);
        // Binding runs after super so itemView is set. A missing or wrongly typed view throws
        // here, and the holder is never created.
        ButterKnife.bind(this, itemView);
        this.presenter = presenter;
    }

    @Override
    public void showNotifications(LinkedList<Notification> notifications, int unSeenCount) {

    }

    @Override
    public void showNotification(NotifData notifData) {

    }

    @Override
    public void onNotificationDeleted() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showCampaign(Campaign campaign) {

    }

    /**
     * Ignores its argument, so the presenter given to the constructor stays in place.
     */
    @Override
    public void setPresenter(NotificationPresenter presenter) {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

    }
}
