/*
 * Binds each row of the notification list to the notification the presenter holds at that
 * position. The count also comes from the presenter's list, so the adapter must be notified
 * whenever that list changes. Title and message are read in the current language, and each shows
 * empty text when the notification's data or that field is missing. The delete label comes from
 * the session's translations.
 */
package notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.notification.views.NotificationViewHolder;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import core.AppSession;
import core.LocaleConfig;

/**
 * The notification list: one swipeable row per notification the presenter holds, with its title
 * and message in the current language.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {

    public final Context context;

    public final NotificationPresenter presenter;

    public NotificationAdapter(Context context, NotificationPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view holder gets the presenter, so the row's own actions go straight to it rather
        // than through the adapter.
        return new NotificationViewHolder(presenter,
                LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        Notification notification = presenter.getNotificationAt(position);
        NotifData data = notification.getNotifData();
        // The language is read on every bind, so rows bound after a change of language show it,
        // while rows already on screen keep their text until rebound.
        String language = LocaleConfig.getInstance().getLanguage();
        holder.title.setText(data != null && data.getTitle() != null ? data.getTitle().getValue(language) : "");
        holder.desc.setText(data != null && data.getMessage() != null ? data.getMessage().getValue(language) : "");
        holder.tvDelete.setText(AppSession.getInstance().getTranslation("delete", "Delete"));
        // A recycled row starts closed.
        holder.foregroundRow.setTranslationX(0);
    }

    @Override
    public int getItemCount() {
        // Calls size() directly on the presenter's list, so that list may be empty but not null.
        return presenter.getNotifications().size();
    }
}
