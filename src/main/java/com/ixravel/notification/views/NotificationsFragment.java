/*
 * Shows the user's notifications as a paged, swipeable list and routes taps on rows to other
 * screens. onCreate makes a presenter bound to this view, and the presenter reports back through
 * the NotificationView callbacks such as onNotificationsLoaded, onNotificationDeleted and
 * openDigitalCoupon. onCreateView builds the view binding. setupViews wires the RecyclerView, the
 * adapter and a SwipeHelper: a row tap follows the notification's deeplink, a swipe reveals a
 * delete option, and scrolling to the bottom requests the next page. currentPage and isLoadingMore
 * are shared by the scroll listener, the delete handlers and the load callback. The host
 * activity's Clear All action is shown or hidden depending on whether the list has entries.
 */
package com.ixravel.notification.views;

import translation.TranslationUtils;
import utils.ViewUtils;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.NotificationsBinding;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.NotifDeeplink;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import notifications.NotificationPresenter;
import notifications.NotificationPresenterImpl;
import notifications.NotificationView;

import notifications.NotificationAdapter;
import notifications.SwipeHelper;

import analytics.AnalyticsHolder;

import navigation.CartDirections;
import navigation.CategoryDirections;
import navigation.ItemDirections;
import navigation.OrderDirections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;

import core.AppSession;
import core.LocaleConfig;
import utils.NavigationHelper;

import base.BaseFragment;

import analytics.AnalyticsLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NotificationsFragment extends BaseFragment implements NotificationView {
    /**
     * Assigned only in onCreateView, once all five child views are found; the other methods read
     * it without a null check, so they must run after that.
     */
    public NotificationsBinding binding;
    @Nullable
    public NotificationPresenter presenter;
    @Nullable
    public NotificationAdapter adapter;
    @Nullable
    public SwipeHelper swipeHelper;
    /**
     * The 1-based number of the next page to request; it is reset to 1 on view creation, after a
     * delete and when an empty list arrives.
     */
    public int currentPage = 1;
    /**
     * Set just before a scroll-triggered page request and cleared in onNotificationsLoaded, so
     * repeated scroll events at the bottom send one request.
     */
    public boolean isLoadingMore = false;

    public static final int EMPTY_PAGE_INDEX = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);

        // The layout root must be a CoordinatorLayout, or this cast throws; the root is passed
        // twice to the binding, as its root and as a second container view.
        CoordinatorLayout root = (CoordinatorLayout) view;
        // missingId is moved forward before each lookup, so a failed lookup leaves it on that
        // view's id; if rvNotif is absent, for example, the exception names rvNotif.
        int missingId = R.id.layoutEmpty;
        LinearLayout layoutEmpty = ViewBindings.findChildViewById(view, R.id.layoutEmpty);
        if (layoutEmpty != null) {
            missingId = R.id.load_more_progressbar;
            ProgressBar loadMoreProgressbar = ViewBindings.findChildViewById(view, R.id.load_more_progressbar);
            if (loadMoreProgressbar != null) {
                missingId = R.id.rvNotif;
                RecyclerView rvNotif = ViewBindings.findChildViewById(view, R.id.rvNotif);
                if (rvNotif != null) {
                    missingId = R.id.tvNoNotif;
                    TextView tvNoNotif = ViewBindings.findChildViewById(view, R.id.tvNoNotif);
                    if (tvNoNotif != null) {
                        missingId = R.id.tvNoNotifDesc;
                        TextView tvNoNotifDesc = ViewBindings.findChildViewById(view, R.id.tvNoNotifDesc);
                        if (tvNoNotifDesc != null) {
                            binding = new NotificationsBinding(
                                    root, root, layoutEmpty, loadMoreProgressbar, rvNotif, tvNoNotif, tvNoNotifDesc
                            );
                            return root;
                        }
                    }
                }
            }
        }
        // Turns the id into its resource name so the exception message is readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        // Each text takes the translation for the key, with the English string as the fallback.
        TranslationUtils.setTranslatedText("no_notifications", "No notifications", binding.tvNoNotif);

        TranslationUtils.setTranslatedText(
                "you_have_no_notifications", "You have no notifications yet.", binding.tvNoNotifDesc
        );
    }

    @Override
    public void setupViews() {
        // The same layoutManager is captured by the scroll listener below to check whether the
        // last row is visible.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvNotif.setLayoutManager(layoutManager);

        adapter = new NotificationAdapter(getContext(), presenter);
        binding.rvNotif.setAdapter(adapter);

        // The helper receives the activity, the list and the current locale; its fields are filled
        // in below, before it is registered as a touch listener.
        swipeHelper = new SwipeHelper(getActivity(), binding.rvNotif, LocaleConfig.get().getLocale());
        swipeHelper.rowClickable = true;
        // The container id listed here is the id that onActionClicked checks for a row tap.
        swipeHelper.independentViewIds = new ArrayList<>(Arrays.asList(company.tap.gosellapi.R.id.container));

        SwipeHelper.SwipeListener swipeListener = new SwipeHelper.SwipeListener() {
            @Override
            public void onSwipeClosed() { }

            // A tap on a row's container follows the notification's deeplink when the notification
            // has a type, and otherwise opens the notification detail screen with the notification
            // id.
            @Override
            public void onActionClicked(int id, int position) {
                if (id == company.tap.gosellapi.R.id.container) {
                    Notification notification = null;
                    if (presenter != null) {
                        notification = presenter.getNotificationAt(position);
                    }

                    NotifDeeplink notifDeeplink = null;
                    NotifData notifData;
                    // Either the notification or its data may be missing; the chain then stays
                    // null and the detail-screen branch runs.
                    if (notification != null && (notifData = notification.getNotifData()) != null) {
                        notifDeeplink = notifData.getDeeplink();
                    }

                    if (notifDeeplink != null && notifDeeplink.getType() != null) {
                        String type = notifDeeplink.getType();
                        String value = notifDeeplink.getValue();

                        if (type != null) {
                            // Each alias group goes to one screen; any other type falls through
                            // without navigating, but the notification is still marked read below.
                            switch (type) {
                                case "shoppingcart":
                                case "shopping-cart":
                                case "cart":
                                    // The cart event is logged only when analytics is enabled
                                    // globally, a logger exists and that logger is not disabled.
                                    if (ViewUtils.isAnalyticsEnabled()) {
                                        AnalyticsLogger logger = AnalyticsHolder.logger;
                                        if (logger != null && !logger.isDisabled()) {
                                            logger.logEvent("view_cart", null);
                                        }
                                    }

                                    NavigationHelper.INSTANCE.navigate(
                                            NavHostFragment.findNavController(NotificationsFragment.this),
                                            new CartDirections(false, false)
                                    );
                                    break;
                                // The deeplink value is passed to the item screen along with fixed
                                // arguments.
                                case "item":
                                    NavigationHelper.INSTANCE.navigate(
                                            NavHostFragment.findNavController(NotificationsFragment.this),
                                            new ItemDirections(value, -1, false, false)
                                    );

                                    break;
                                case "category":
                                case "categories":
                                    NavigationHelper.INSTANCE.navigate(
                                            NavHostFragment.findNavController(NotificationsFragment.this),
                                            new CategoryDirections(value)
                                    );
                                    break;
                                case "order":
                                    NavigationHelper.INSTANCE.navigate(
                                            NavHostFragment.findNavController(NotificationsFragment.this),
                                            new OrderDirections(value)
                                    );
                                    break;
                                // A loading dialog covers the coupon request, and
                                // openDigitalCoupon dismisses dialogs before it opens the coupon
                                // screen.
                                case "digital-coupon": case "promo": case "promotions":
                                    showLoadingDialog();

                                    if (presenter != null) {
                                        presenter.requestCoupon(value);
                                    }

                                    break;
                                case "home":
                                    // For "home", this screen is popped off the back stack instead
                                    // of navigating to a new destination.
                                    NavHostFragment.findNavController(NotificationsFragment.this).popBackStack();
                                    break;
                            }
                        }

                        // This runs after every deeplink branch, known types and unknown ones
                        // alike.
                        if (presenter != null) {
                            presenter.markAsRead(notification.getId());
                        }

                    } else if (presenter != null) {
                        // The notification is fetched again here because this branch is also
                        // reached when a notification exists but has no deeplink type.
                        Notification notif = presenter.getNotificationAt(position);
                        if (notif != null) {
                            String notifId = notif.getId();
                            if (notifId != null) {
                                NavController nav = NavHostFragment.findNavController(NotificationsFragment.this);
                                NavDestination currentDest = nav.getCurrentDestination();
                                if (currentDest != null) {
                                    NavAction action = currentDest.getAction(R.id.action_notifications_to_notification);
                                    if (action != null) {
                                        Integer destination = action.getDestinationId();
                                        // A missing destination id becomes 0, which the check
                                        // below treats as no target.
                                        int destId = destination != null ? destination : 0;
                                        // When the current destination is itself a graph it is
                                        // searched directly; otherwise its parent graph is
                                        // searched.
                                        NavGraph graph = (currentDest instanceof NavGraph)
                                                ? (NavGraph) currentDest
                                                : currentDest.getParent();

                                        // Navigate only when the action's target exists in the current graph
                                        if (destId != 0 && graph != null && graph.findNode(destId) != null) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("notification_id", notifId);
                                            nav.navigate(R.id.action_notifications_to_notification, bundle, null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };
        // Taps are delivered to swipeListener, and clDelete is the option view that the swipe
        // reveals.
        swipeHelper.rowClickable = true;
        swipeHelper.rowClickListener = swipeListener;
        swipeHelper.optionViewIds = new ArrayList<>(Arrays.asList(R.id.clDelete));

        swipeHelper.swipeable = true;
        // A foregroundId of 0 counts as unset; once it has been set to a different id, changing it
        // is rejected.
        if (swipeHelper.foregroundId != 0 && R.id.foregroundRow != swipeHelper.foregroundId) {
            throw new IllegalArgumentException("foregroundID does not match previously set ID");
        }
        swipeHelper.foregroundId = R.id.foregroundRow;
        swipeHelper.backgroundId = R.id.rowBG;

        // Deleting the swiped row resets paging to page 1, deletes the notification at
        // openedPosition and clears the selection; onNotificationDeleted then reloads page 1.
        swipeHelper.optionClickListener = () -> {
            currentPage = 1;

            presenter.deleteNotification(presenter.getNotificationAt(swipeHelper.openedPosition).getId());
            presenter.setSelected(null);
        };

        // Only an activity that implements the helper's touch-host interface gets the extra touch
        // listener attached.
        if (swipeHelper.activity instanceof SwipeHelper.ActivityTouchHost) {
            ((SwipeHelper.ActivityTouchHost) swipeHelper.activity).attachTouchListener();
        }

        DisplayMetrics metrics = new DisplayMetrics();
        swipeHelper.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The helper receives the list's touch events so it can detect both swipes and taps.
        binding.rvNotif.addOnItemTouchListener(swipeHelper);
        binding.rvNotif.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // The next page is requested when no load is in flight, currentPage has
                        // not passed the total page count and the last row is visible. With 3
                        // pages, once page 3 has loaded currentPage is 4 and no further request is
                        // made. dy is not checked, so any scroll while the last row is visible
                        // qualifies.
                        if (!isLoadingMore) {
                            if (
                                    currentPage <= presenter.getTotalPages() &&
                                    layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1
                            ) {
                                isLoadingMore = true;

                                binding.loadMoreProgressbar.setVisibility(View.VISIBLE);

                                presenter.loadPage(currentPage);
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The presenter is created here so it exists before onViewCreated calls start and
        // loadPage.
        presenter = new NotificationPresenterImpl(this);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The loading dialog stays up until onNotificationsLoaded calls dismissDialogs.
        showLoadingDialog();
        presenter.start();

        // Each new view starts again from page 1, even when the fragment comes back from the back
        // stack.
        currentPage = 1;
        presenter.loadPage(currentPage);
    }

    @Override
    public void setPresenter(Object presenter) {
        // The argument must be a NotificationPresenter, or this cast throws ClassCastException.
        this.presenter = (NotificationPresenter) presenter;
    }

    @Override
    public void onNotificationsLoaded(@NotNull LinkedList<Notification> notifications, int pageCount) {
        // This reopens the scroll trigger for the next page.
        isLoadingMore = false;
        // The page advances past each page loaded. For example, with pageCount 3, a load at page 1
        // moves currentPage to 2, and a load at page 3 moves it to 4, which ends the paging.
        if (currentPage <= pageCount) {
            currentPage++;
        }

        binding.loadMoreProgressbar.setVisibility(View.GONE);

        // An empty list resets paging. For example, currentPage 3 becomes 3 after the check above
        // and then drops back to 1 here.
        if (notifications.isEmpty()) {
            currentPage = 1;
        }

        adapter.notifyDataSetChanged();
        dismissDialogs();

        // With entries present, the list replaces the empty layout, and the host's Clear All
        // action is set up only while the notifications tab is the current nav item.
        if (notifications.size() > 0) {
            binding.layoutEmpty.setVisibility(View.GONE);
            binding.rvNotif.setVisibility(View.VISIBLE);

            if (getActivity() instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity.currentNavItemId == R.id.nav_notifications) {
                    mainActivity.setActionVisible(true);
                    mainActivity.setActionTitle(
                            AppSession.getInstance().getTranslation("clear_all", "Clear All")
                    );

                    // Clear All asks for confirmation only when the presenter reports a non-empty
                    // selection; otherwise the click does nothing.
                    mainActivity.setActionClickListener(view -> {
                        Collection<Notification> selectedIds = presenter != null ? presenter.getSelectedIds() : null;
                        if (selectedIds != null && !selectedIds.isEmpty()) {
                            showClearAllDialog();
                        }
                    });
                }
            }

            // This check is separate from the MainActivity one, so an activity that is both types
            // gets both setups; this type uses setNavigationProgressVisible to show its action.
            if (getActivity() instanceof NavigationActivity) {
                NavigationActivity navActivity = (NavigationActivity) getActivity();
                if (navActivity.currentNavItemId == R.id.nav_notifications) {
                    navActivity.setNavigationProgressVisible(true);
                    navActivity.setActionTitle(
                            AppSession.getInstance().getTranslation("clear_all", "Clear All")
                    );

                    navActivity.setActionClickListener(view -> {
                        Collection<Notification> selectedIds = presenter != null ? presenter.getSelectedIds() : null;
                        if (selectedIds != null && !selectedIds.isEmpty()) {
                            showClearAllDialog();
                        }
                    });
                }
            }
        } else {
            // With no entries, the empty layout is shown and the host's Clear All action is
            // hidden.
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            binding.rvNotif.setVisibility(View.GONE);

            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setActionVisible(false);
            }

            if (getActivity() instanceof NavigationActivity) {
                ((NavigationActivity) getActivity()).setNavigationProgressVisible(false);
            }
        }
    }

    @Override
    public void onNotificationDeleted() {
        // The snackbar is anchored to the binding's container view.
        Snackbar.make(
                binding.clContainer,
                AppSession.getInstance().getTranslation("notification_deleted", "Notification Deleted"),
                Snackbar.LENGTH_SHORT
        ).show();

        // After a delete the list is reloaded from page 1, so the adapter reflects the removal.
        currentPage = 1;

        presenter.loadPage(currentPage);
    }

    @Override
    public void onNotifDataSelected(@NotNull NotifData notifData) {

    }

    @Override
    public void openDigitalCoupon(@NotNull Campaign coupon) {
        // Dialogs are dismissed first, so the loading dialog started for the coupon request closes
        // even when the navigation below is skipped.
        dismissDialogs();

        NavController nav = NavHostFragment.findNavController(this);

        Gson gson = new Gson();
        // The coupon is passed to the next screen as a Gson JSON string under "digital_coupon".
        String jsonCoupon = gson.toJson(coupon);

        NavDestination currentDest = nav.getCurrentDestination();
        // Without a current destination, the matching action or a target in the graph, the method
        // returns without navigating.
        if (currentDest == null) {
            return;
        }

        NavAction action = currentDest.getAction(R.id.action_notifications_to_digital_coupon);
        if (action == null) {
            return;
        }

        Integer destination = action.getDestinationId();
        int actionId = destination != null ? destination : 0;

        NavGraph graph = (currentDest instanceof NavGraph)
                ? (NavGraph) currentDest
                : currentDest.getParent();

        // Navigate only when the action's target exists in the current graph
        if (actionId == 0 || graph == null || graph.findNode(actionId) == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("digital_coupon", jsonCoupon);

        nav.navigate(
                R.id.action_notifications_to_digital_coupon,
                bundle,
                null
        );
    }

    @Override
    public void showAlert(@NotNull String message) {
        // When the host is not a BaseActivity, the message is not shown at all.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showAlertDialog("", message);
        }
    }

    /**
     * Shows a confirmation dialog with translated texts: "yes" hands the dialog to the presenter's
     * deleteAllNotifications, and "no" dismisses it.
     */
    private void showClearAllDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());

        View v = getLayoutInflater().inflate(R.layout.dialog_notif_delete_all, null);
        dialogBuilder.setView(v);

        TextView heading = v.findViewById(R.id.heading);
        TextView desc = v.findViewById(R.id.label_desc);
        TextView yes = v.findViewById(R.id.btn_yes);
        TextView no = v.findViewById(R.id.btn_no);

        heading.setText(AppSession.getInstance().getTranslation("clear_all_notifications", "Clear all notifications?"));
        desc.setText(
                AppSession.getInstance().getTranslation(
                        "are_you_sure_you_want",
                        "Are you sure you want to delete these all these notifications? This can\u2019t be undone."
                )
        );
        yes.setText(AppSession.getInstance().getTranslation("yes_clear_caps", "YES, CLEAR"));
        no.setText(AppSession.getInstance().getTranslation("no_keep_caps", "NO, KEEP"));

        // The dialog is created before the click listeners so that both lambdas can capture it.
        AlertDialog dialog = dialogBuilder.create();
        yes.setOnClickListener((v1) -> presenter.deleteAllNotifications(dialog));
        no.setOnClickListener((v2) -> dialog.dismiss());
        
        // Touches outside the dialog do not close it, so the user has to choose one of the
        // buttons, although the back key can still cancel it.
        dialog.setCanceledOnTouchOutside(false);
        
        dialog.show();

        // The window background is cleared after show so that only the inflated layout's own
        // background is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
