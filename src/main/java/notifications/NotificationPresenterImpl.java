package notifications;

import android.app.AlertDialog;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import org.json.JSONObject;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import core.AppSession;
import helpers.DateFormatter;
import network.ResponseCallback;
import services.NotificationService;

/**
 * Loads the customer's notifications from the server for a NotificationView and deletes them.
 */
public class NotificationPresenterImpl implements NotificationPresenter {

    public final NotificationView view;

    public final LinkedList<Notification> notifications = new LinkedList<>();

    public int totalPages = 1;

    public Notification selected;

    public NotificationPresenterImpl(NotificationView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    @Override
    public void loadPage(int page) {
        NotificationService.getInstance().fetchNotifications(page, new Answer() {
            @Override
            void onData(JSONObject answer) throws Exception {
                List<Notification> loaded = DateFormatter.gson().fromJson(answer.getJSONArray("data").toString(),
                        new TypeToken<List<Notification>>() {}.getType());
                if (page <= 1) {
                    notifications.clear();
                }
                notifications.addAll(loaded);
                JSONObject meta = answer.optJSONObject("meta");
                totalPages = meta != null ? meta.optInt("total_pages", 1) : 1;
                view.onNotificationsLoaded(notifications, totalPages);
                view.showNotifications(notifications, notifications.size());
            }
        });
    }

    @Override
    public int getTotalPages() {
        return totalPages;
    }

    @Override
    public LinkedList<Notification> getNotifications() {
        return notifications;
    }

    @Override
    public Notification getNotificationAt(int position) {
        return position >= 0 && position < notifications.size() ? notifications.get(position) : null;
    }

    @Override
    public void getNotification(String id) {
        NotificationService.getInstance().fetchNotification(id, new Answer() {
            @Override
            void onData(JSONObject answer) {
                Notification notification = DateFormatter.gson().fromJson(answer.optJSONObject("data").toString(), Notification.class);
                view.showNotification(notification.getNotifData());
            }
        });
    }

    @Override
    public void markAsRead(String id) {
        NotificationService.getInstance().markAsRead(id, new Answer() {
            @Override
            void onData(JSONObject answer) {
            }
        });
    }

    /**
     * Finds the campaign a notification leads to among the brand's campaigns.
     */
    @Override
    public void requestCoupon(String campaignId) {
        NotificationService.getInstance().fetchCampaigns(new Answer() {
            @Override
            void onData(JSONObject answer) throws Exception {
                List<Campaign> campaigns = DateFormatter.gson().fromJson(answer.getJSONArray("data").toString(),
                        new TypeToken<List<Campaign>>() {}.getType());
                for (Campaign campaign : campaigns) {
                    if (campaign.getId() != null && campaign.getId().equals(campaignId)) {
                        view.openDigitalCoupon(campaign);
                        return;
                    }
                }
                failed(AppSession.getInstance().getTranslation("coupon_not_found", "This offer is no longer available."));
            }
        });
    }

    @Override
    public void deleteNotification(String id) {
        NotificationService.getInstance().deleteNotification(id, new Answer() {
            @Override
            void onData(JSONObject answer) {
                view.onNotificationDeleted();
            }
        });
    }

    @Override
    public void setSelected(Notification notification) {
        selected = notification;
    }

    @Override
    public Collection<Notification> getSelectedIds() {
        return notifications;
    }

    @Override
    public void deleteAllNotifications(AlertDialog dialog) {
        NotificationService.getInstance().deleteAllNotifications(new Answer() {
            @Override
            void onData(JSONObject answer) {
                dialog.dismiss();
                view.onNotificationDeleted();
            }
        });
    }

    /**
     * A server answer for the view: its JSON on success, else the error shown as an alert.
     */
    abstract class Answer implements ResponseCallback {

        abstract void onData(JSONObject answer) throws Exception;

        @Override
        public void onSuccess(Object json) {
            try {
                onData((JSONObject) json);
            } catch (Exception e) {
                failed(String.valueOf(e.getMessage()));
            }
        }

        @Override
        public void onError(Object error) {
            String message = error instanceof JSONObject ? ((JSONObject) error).optString("error", error.toString()) : String.valueOf(error);
            failed(message);
        }

        void failed(String message) {
            view.showError(message);
            view.showAlert(message);
        }
    }
}
