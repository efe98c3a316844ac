/*
 * Shows a full-screen dialog where the user picks one of four labels (Home, Work, Friends House,
 * Hangout) for an address and passes the chosen label to a listener when Save is tapped. onCreate
 * builds a CartPresenterImpl with this fragment as its CartView, onCreateView inflates the layout
 * and binds the view fields, and onViewCreated starts the presenter. setupViews wires the clicks,
 * animates the card in and preselects Home. The icon handlers and the Save button share
 * selectedLabel as state. Back, tapping the backdrop and Cancel all go through onDismiss, which
 * animates the card out before the dialog really closes.
 */
package com.ixravel.order.views;

import translation.TranslationUtils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import presenters.CartState;
import addresses.CartPresenterImpl;
import addresses.CartView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import core.AppSession;

import base.BaseDialogFragment;

import org.jetbrains.annotations.NotNull;

import com.bumptech.glide.request.RequestListener;


/**
 * Implements CartView, but only setupViews, setupTranslations and setPresenter do any work here;
 * every other view callback is an empty body.
 */
public class BookmarkAddressDialogFragment extends BaseDialogFragment implements CartView {

    /**
     * These fields are null until ButterKnife.bind runs in onCreateView, so any code that touches
     * them must run after the view is created.
     */
    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.content)
    public ConstraintLayout content;
    @BindView(R.id.card)
    public CardView card;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.cancel)
    public Button cancel;
    @BindView(R.id.save)
    public Button save;
    @BindView(R.id.ivHome)
    public ImageView ivHome;
    @BindView(R.id.ivWork)
    public ImageView ivWork;
    @BindView(R.id.ivFriendsHouse)
    public ImageView ivFriendsHouse;
    @BindView(R.id.ivHangout)
    public ImageView ivHangout;
    @BindView(R.id.tvHome)
    public TextView tvHome;
    @BindView(R.id.tvWork)
    public TextView tvWork;
    @BindView(R.id.tvFriendsHouse)
    public TextView tvFriendsHouse;
    @BindView(R.id.tvHangout)
    public TextView tvHangout;


    /**
     * Assigned in onCreate and replaceable through setPresenter, which casts whatever it is given
     * to CartState.
     */
    public CartState presenter;

    /**
     * Empty at construction; once setupViews has run, performClick on the Home icon has set it to
     * "Home", and afterwards it holds whichever of the four fixed strings was tapped last.
     */
    public String selectedLabel="";

    /**
     * Must be assigned by whoever shows the dialog before Save is tapped, because the Save handler
     * calls it with no null check.
     */
    public LabelSelectListener listener;

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not showing as a dialog, so the window setup
        // is skipped in that case.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full-size window with a transparent background
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TypedValue typedValue = new TypedValue();
            // With resolveRefs set to true, typedValue.data holds the final colour value of
            // colorPrimaryDark from the activity's theme rather than a reference id.
            requireActivity().getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
            // This flag is needed for setStatusBarColor to take effect, so the status bar above
            // the transparent full-screen window keeps the theme's dark primary colour.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create presenter
        presenter = new CartPresenterImpl(this);
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Back is routed to onDismiss instead of the default cancel, so pressing back also plays
        // the shrink-and-fade exit. getDialog here is the fragment's method, because Dialog has
        // none.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                onDismiss(getDialog());
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view to its window
        // itself.
        View view = inflater.inflate(R.layout.fragment_dialog_bookmark_address, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Closes the dialog in two phases: a 300 ms exit animation on the card first, then the real
     * dismissal in onAnimationEnd. The card must already be bound, since it is dereferenced
     * without a check.
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Passing true makes the scale and alpha animations share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);


// Here the card is your view that you want to animate
        Animation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, (float) 0.5,
                Animation.RELATIVE_TO_SELF, (float) 0.5);
        // Scales from full size to 0 on both axes around a pivot at half the card's own width and
        // height, so the card shrinks toward its centre.
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillBefore(true);
        // With fillAfter the card stays at scale 0 and alpha 0 after the animation, so it does not
        // reappear at full size before the window closes.
        scaleAnimation.setFillAfter(true);


        animationSet.addAnimation(scaleAnimation);

        Animation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setFillAfter(true);

        animationSet.addAnimation(alphaAnimation);

        // The listener sits on the alpha child rather than the set, and its end callback is where
        // the dialog is actually closed.
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The dialog is closed first, without its dismiss listener (this fragment) so
                // onDismiss does not run again, and then the DialogFragment's own dismiss handling
                // runs. This is called via super because this class overrides onDismiss.
                ((Dialog) dialog).setOnDismissListener(null);
                dialog.dismiss();
                BookmarkAddressDialogFragment.super.onDismiss(dialog);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // The animation runs on the card only; the transparent window and container stay in place
        // until the dismissal in onAnimationEnd.
        card.startAnimation(animationSet);

    }

    /**
     * Receives the value of selectedLabel at the moment Save is tapped.
     */
    public interface LabelSelectListener {
        void onLabelSelected(String label);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // presenter.start is called only here, after onCreateView has bound the fields, so view
        // callbacks such as setupViews can dereference them.
        super.onViewCreated(view, savedInstanceState);


        // Start presenter
        presenter.start();
    }


    /**
     * Wires every click handler, plays the entrance animation and preselects Home. It dereferences
     * the bound fields and the context, so it needs a created view and an attached fragment.
     */
    @Override
    public void setupViews() {

        // The container fills the full-screen window around the card, so a tap on the backdrop
        // closes the dialog with the same exit animation as Cancel.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss(getDialog());
            }
        });

        // animate scale and alpha
        AnimationSet animationSet = new AnimationSet(true);


// Here the card is your view that you want to animate
        Animation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, (float) 0.5,
                Animation.RELATIVE_TO_SELF, (float) 0.5);
        // Mirrors the exit animation: scale 0 to 1 and alpha 0 to 1 over 300 ms, about the card's
        // centre. fillBefore holds the card invisible at scale 0 until the animation starts, so it
        // never flashes at full size.
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setFillAfter(true);


        animationSet.addAnimation(scaleAnimation);

        Animation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setFillAfter(true);

        animationSet.addAnimation(alphaAnimation);


        card.startAnimation(animationSet);


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onDismiss(getDialog());
            }
        });


        // Save only reports the label; it does not dismiss the dialog, so closing after a save is
        // left to the listener or to the user.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onLabelSelected(selectedLabel);

            }
        });

        // Each of the four icon handlers sets the label, tints the chosen icon white on the
        // selected circle, and turns the other three black on the unselected circle. Adding a
        // label means updating every handler so that exactly one icon stays highlighted.
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label is a fixed English string that does not depend on the translated
                // caption shown in tvHome.
                selectedLabel="Home";
                ivHome.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
                ivWork.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
                ivFriendsHouse.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
                ivHangout.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));

                ivHome.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_selected));
                ivWork.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
                ivFriendsHouse.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
                ivHangout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));




            }
        });

        ivWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedLabel="Work";
                ivWork.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
                ivHome.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
                ivFriendsHouse.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
                ivHangout.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));

                ivWork.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_selected));
                ivHome.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
                ivFriendsHouse.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
                ivHangout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));




            }
        });

        ivFriendsHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedLabel="Friends House";
                ivFriendsHouse.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
                ivHome.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
                ivWork.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
                ivHangout.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));

                ivFriendsHouse.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_selected));
                ivHome.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
                ivWork.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
                ivHangout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));




            }
        });

        ivHangout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedLabel="Hangout";
                ivHangout.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
                ivHome.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
                ivWork.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
                ivFriendsHouse.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));

                ivHangout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_selected));
                ivHome.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
                ivWork.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));
                ivFriendsHouse.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected));




            }
        });

        // Running the Home handler here ensures a label is selected and highlighted before the
        // user touches anything, so Save never sends the initial empty string once setup has run.
        ivHome.performClick();

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

        // Each text is looked up by key with an English fallback. The title and captions go
        // through TranslationUtils, while the two buttons use AppSession lookups with upper-case
        // fallbacks.
        TranslationUtils.setTranslatedText("bookmark_this_address", "Bookmark this address", title);
        cancel.setText(AppSession.getInstance().getTranslation("cancel", "CANCEL"));
        save.setText(AppSession.getInstance().getTranslation("save_now_caps", "SAVE NOW"));
        TranslationUtils.setTranslatedText("home", "Home", tvHome);
        TranslationUtils.setTranslatedText("work", "Work", tvWork);
        TranslationUtils.setTranslatedText("friends_house", "Friends House", tvFriendsHouse);
        TranslationUtils.setTranslatedText("hangout", "Hangout", tvHangout);
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException if the object passed in does not implement CartState.
        this.presenter = (CartState) presenter;
    }

    /**
     * Like the other map, address, store and order callbacks below, this does nothing because the
     * dialog only shows label choices.
     */
    @Override
    public void showLatLng(LatLng latLng) {

    }

    @Override
    public void showAddress(Address address) {

    }

    @Override
    public void showServiceArea(OrderType orderType, LatLng orderTypeCenter, LatLng targetLocation, LatLngBounds bounds) {

    }

    @Override
    public void showOrderTypes(Set<OrderType> orderTypes) {

    }

    @Override
    public void showAddresses(ArrayList<Address> storeAddresses, ArrayList<Address> userAddresses) {

    }

    @Override
    public void showAddressState(Address address, boolean isAddressSelected) {

    }

    @Override
    public void showSelectedAddress(Address address) {

    }

    @Override
    public void showAddressDetails(Address address) {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showSubtitle(String subtitle) {

    }

    @Override
    public void showImage(String imageUrl) {

    }

    @Override
    public void showStoreName(Store store, String storeName) {

    }

    @Override
    public void showWarning(String warning) {

    }

    @Override
    public void showOrderStatuses(ArrayList<OrderStatus> statuses) {

    }

    @Override
    public void showOrderStatus(OrderStatus status) {

    }

    @Override
    public void showRatings(OrderStatus status, List<Rating> ratings) {

    }

    @Override
    public void showPickedLocation(LatLng latLng, String address) {

    }

    /**
     * The request listener is never used, so no image is preloaded for this view.
     */
    @Override
    public void preloadImage(String imageUrl, RequestListener<Drawable> imageRequest) {

    }

    @Override
    public void showOrderDetails(OrderDetails order) {

    }

    @Override
    public void showStoreDetails(Store store) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showAddressSelection(Address address, boolean isAddressSelected) {

    }

    @Override
    public void showAddressItem(Address address) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showDialog(String title, String message) {

    }

    @Override
    public void showStores(ArrayList<Store> stores, ArrayList<Store> selectedStores) {

    }

    @Override
    public void showStoreAt(int storeIndex, Store store, boolean isSelected) {

    }

    @Override
    public void showToast(String message) {

    }

    /**
     * There is no progress indicator in this layout, so there is nothing to hide.
     */
    @Override
    public void hideProgress() {

    }
}
