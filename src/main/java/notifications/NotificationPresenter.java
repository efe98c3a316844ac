package notifications;

import android.app.AlertDialog;

import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The notifications presenter: pages of the customer's notifications from the server, one
 * notification, and deleting them.
 */
public interface NotificationPresenter {

    void start();

    /**
     * Loads a page (from 1): page 1 replaces the held list, later pages are appended.
     */
    void loadPage(int page);

    int getTotalPages();

    /**
     * The notifications held, in list order.
     */
    LinkedList<Notification> getNotifications();

    Notification getNotificationAt(int position);

    void getNotification(String id);

    void markAsRead(String id);

    void requestCoupon(String campaignId);

    void deleteNotification(String id);

    void setSelected(Notification notification);

    /**
     * The notifications "Clear All" deletes: every one held.
     */
    Collection<Notification> getSelectedIds();

    void deleteAllNotifications(AlertDialog dialog);
}
