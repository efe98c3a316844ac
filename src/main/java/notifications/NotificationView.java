package notifications;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.LinkedList;

/**
 * A view of the notifications MVP: the list, the detail and the list's rows. Its presenter's
 * start() sets it up; what a view does not show has an empty body here. Views take the presenter
 * typed or as an Object.
 */
public interface NotificationView {

    void setupViews();

    void setupFonts();

    void setupTranslations();

    void onNotificationDeleted();

    default void setPresenter(Object presenter) {
    }

    default void setPresenter(NotificationPresenter presenter) {
    }

    default void showNotifications(LinkedList<Notification> notifications, int unSeenCount) {
    }

    default void showNotification(NotifData notifData) {
    }

    default void showError(String error) {
    }

    default void showCampaign(Campaign campaign) {
    }

    default void onNotificationsLoaded(LinkedList<Notification> notifications, int pageCount) {
    }

    default void onNotifDataSelected(NotifData notifData) {
    }

    default void openDigitalCoupon(Campaign coupon) {
    }

    default void showAlert(String message) {
    }
}
