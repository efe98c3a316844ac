/*
 * Shows the detail screen for a single notification and lets the user delete it. The lifecycle
 * sets the order: onCreate builds the presenter, onCreateView inflates and binds the views, and
 * onViewCreated shows a loading dialog and requests the notification by the id read from the
 * navigation arguments. The presenter replies through showNotification, which fills the views and
 * connects the host activity's delete control to a listener that calls this fragment's presenter.
 * Deletion ends in onNotificationDeleted. The presenter, binding and argsLazy fields are shared by
 * these callbacks and both delete listeners, so binding must exist before the presenter reports
 * back.
 */
package com.ixravel.notification.views;

import androidx.viewbinding.ViewBindings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import runnables.DelayedUiRunnable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import bindings.FragmentNotificationBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.snackbar.Snackbar;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import androidx.navigation.NavArgsLazy;

import notifications.NotificationPresenter;
import notifications.NotificationPresenterImpl;
import notifications.NotificationView;

import kotlin.Unit;

import navigation.NotificationArgs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

import core.AppSession;
import core.LocaleConfig;

import base.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

public final class NotificationFragment extends BaseFragment implements NotificationView {

    /**
     * Set in onCreate and replaceable through setPresenter; both delete listeners read it
     * directly.
     */
    public NotificationPresenter presenter;
    public static final int ZERO = 0;

    /**
     * Builds NotificationArgs from the fragment's argument Bundle on the first getValue and caches
     * the result; ArgumentsSupplier throws if the fragment has no arguments.
     */
    public final NavArgsLazy argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(NotificationArgs.class), new ArgumentsSupplier(this));

    /**
     * Assigned in onCreateView and null before that, so showNotification and onNotificationDeleted
     * depend on the view already existing.
     */
    public FragmentNotificationBinding binding;

    /**
     * The list callback does nothing on this single-notification screen.
     */
    @Override
    public void showNotifications(@NotNull LinkedList<Notification> notifications, int unSeenCount) {

    }

    @Override
    public void showNotification(@NotNull NotifData notifData) {
        // Closes the loading dialog opened in onViewCreated or by a delete click.
        dismissDialogs();

        // Each host type is checked separately. The delete control is wired only for a
        // MainActivity or NavigationActivity host, and its label uses the "delete" translation
        // with "Delete" as the fallback.
        if (getActivity() != null) {
            Function1 mainSetup = new Function1() {
                @Override
                public Object invoke(Object it) {
                    MainActivity mainActivity = (MainActivity) it;
                    mainActivity.setDeleteButtonVisible(true);
                    mainActivity.setDeleteButtonText(AppSession.getInstance().getTranslations("delete", "Delete"));
                    mainActivity.setOnDeleteClickListener(new MainDeleteClickListener(NotificationFragment.this));
                    return Unit.INSTANCE;
                }
            };
            MainActivity activity = getActivity() instanceof MainActivity ? (MainActivity) getActivity() : null;
            if (activity != null) {
                mainSetup.invoke(activity);
            }
        }
        if (getActivity() != null) {
            Function1 navigationSetup = new Function1() {
                @Override
                public Object invoke(Object it) {
                    NavigationActivity navigationActivity = (NavigationActivity) it;
                    navigationActivity.showDeleteAction(true);
                    navigationActivity.setDeleteActionText(AppSession.getInstance().getTranslations("delete", "Delete"));
                    navigationActivity.setOnDeleteActionClickListener(new NavigationDeleteClickListener(NotificationFragment.this));
                    return Unit.INSTANCE;
                }
            };
            NavigationActivity activity = getActivity() instanceof NavigationActivity ? (NavigationActivity) getActivity() : null;
            if (activity != null) {
                navigationSetup.invoke(activity);
            }
        }
        // Title and message are chosen for the current app language from LocaleConfig.
        binding.tvTitle.setText(notifData.getTitle().getValue(LocaleConfig.getInstance().getLanguage()));
        binding.tvDesc.setText(notifData.getMessage().getValue(LocaleConfig.getInstance().getLanguage()));

        // The 'T' is replaced with a space so a "yyyy-MM-ddTHH:mm:ss" timestamp fits the input
        // pattern. Output uses 12-hour time with AM/PM and month names in the device's default
        // locale.
        if (notifData.getCreatedAt() != null) {
            // Original format
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Target format
            SimpleDateFormat resultFormat = new SimpleDateFormat("MMMM dd, yyyy hh:mm a");


            try {
                // parse reads from the start of the string and ignores trailing text such as
                // fractional seconds. On a ParseException the trace is printed and tvDate keeps
                // its layout text.
                Date date = inputFormat.parse(notifData.getCreatedAt().replace("T", " "));

                binding.tvDate.setText(resultFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // With no image URI, the image keeps the visibility set in the layout. Otherwise Glide
        // loads the image with a 300 ms cross-fade, tied to this fragment's lifecycle.
        if (notifData.getImageUri() != null) {
            binding.image.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(this).load(notifData.getImageUri());
            DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(300);

            thumbnailRequest = thumbnailRequest.transition(transitionOptions);
            thumbnailRequest.into(binding.image);
        }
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before any view exists, so onViewCreated normally finds it set.
        presenter = new NotificationPresenterImpl(this);
    }

    @Override
    public void setPresenter(NotificationPresenter presenter) {
        this.presenter = presenter;
    }

    //inflate view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // The root must be a CoordinatorLayout. It is returned as the view and also becomes
            // the binding's coordinatorLayout, which anchors the deletion Snackbar.
            View view=inflater.inflate(com.charrmuhammar.androidapp.R.layout.fragment_notification,container,false);
            CoordinatorLayout layout = (CoordinatorLayout) view;
            // id always holds the ID of the view currently being looked up, so the exception names
            // the first missing one. For example, if tvDate is absent, id is tvDate's ID and the
            // message ends with that resource name.
            int id = com.checkout.R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, com.checkout.R.id.image);
            if (image != null) {
                id = com.charrmuhammar.androidapp.R.id.tvDate;
                TextView tvDate = ViewBindings.findChildViewById(view, com.charrmuhammar.androidapp.R.id.tvDate);
                if (tvDate != null) {
                    id = com.charrmuhammar.androidapp.R.id.tvDesc;
                    TextView tvDesc = ViewBindings.findChildViewById(view, com.charrmuhammar.androidapp.R.id.tvDesc);
                    if (tvDesc != null) {
                        id = com.charrmuhammar.androidapp.R.id.tvTitle;
                        TextView tvTitle = ViewBindings.findChildViewById(view, com.charrmuhammar.androidapp.R.id.tvTitle);
                        if (tvTitle != null) {
                            binding = new FragmentNotificationBinding(layout, layout, image, tvDate, tvDesc, tvTitle);
                            return layout;
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // showNotification dismisses this dialog once the presenter delivers the data.
        showLoadingDialog();
        if (presenter != null) {
            // start runs before getNotification, and the requested id comes from the navigation
            // arguments.
            presenter.start();
            presenter.getNotification(((NotificationArgs) argsLazy.getValue()).id);
        }
    }

    @Override
    public void onNotificationDeleted() {
        dismissDialogs();
        Snackbar.make(binding.coordinatorLayout, AppSession.getInstance().getTranslations("notification_deleted", "Notification Deleted"), Snackbar.LENGTH_SHORT).show();

        // DelayedUiRunnable, built with this fragment and the value 16, runs on the main thread
        // 400 ms after the short Snackbar is shown.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedUiRunnable(this, 16), 400L);
    }

    @Override
    public void showCampaign(@NotNull Campaign campaign) {

    }

    @Override
    public void showError(@Nullable String error) {

    }
}
