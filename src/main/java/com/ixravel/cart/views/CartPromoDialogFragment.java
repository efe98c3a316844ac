/*
 * Shows the cart's promotions in a dialog where the user picks one campaign to apply, clears the
 * active one, or skips. onCreateView inflates the layout, fills in the translated texts, builds
 * the CartPromoAdapter once with the stored campaigns and selected index, wires the buttons, and
 * then calls updatePromoState. That method chooses which of the skip, avail and remove buttons is
 * visible, along with the empty and progress views, from the session's active campaign and the
 * list it is given. Tapping a row calls back into onPromoSelected, which toggles the selection.
 * Removing the promo and closing the dialog are reported through PromoListener, which must be set
 * before either can happen.
 */
package com.ixravel.cart.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.cart.adapters.CartPromoAdapter;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

import core.AppSession;

import localization.ButtonLocalizer;

import contract.CartPresenter;
import contract.CartView;

import actions.SkipClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import listeners.BackClickListener;
import listeners.CloseClickListener;

/**
 * Acts as the adapter's PromoSelectionListener, so each row tap comes back to onPromoSelected.
 */
public class CartPromoDialogFragment extends DialogFragment implements CartView, CartPromoAdapter.PromoSelectionListener {
   public static final int DEFAULT_MODE = 0;
   /**
    * Created only once, on the first onCreateView, so a later view rebuild keeps the adapter's
    * current selection and campaign list.
    */
   public CartPromoAdapter adapter;
   public MaterialButton availButton;
   /**
    * Set by onCancel so that the dismissal following a cancel does not report onClose a second
    * time.
    */
   public boolean closeNotified;
   /**
    * Handed to the adapter only when the adapter is first created, and passed to updatePromoState
    * on each onCreateView.
    */
   public List<Campaign> campaigns;
   public LinearLayout emptyView;
   public TextView headerText;
   /**
    * Decides whether the progress overlay shows when the view is built, and is updated by every
    * call to updatePromoState.
    */
   public boolean isLoading;
   /**
    * Must be non-null before the user removes a promo or the dialog is cancelled or dismissed,
    * because each of those calls it without a check.
    */
   public CartPromoDialogFragment.PromoListener listener;
   public ConstraintLayout progressContainer;
   public RecyclerView promoList;
   public MaterialButton removeButton;
   /**
    * Seeds the adapter's selection when the adapter is created; -1 in the adapter means no row is
    * selected.
    */
   public int selectedIndex;
   public MaterialButton skipButton;

   /**
    * Toggles the selection at index. Tapping the row that is already selected clears the selection
    * and leaves only skip visible. Tapping any other row selects it and hides skip. For example,
    * with nothing selected, tapping row 2 whose campaign id matches the session's campaign shows
    * remove. Tapping row 2 again sets the selection back to -1 and shows skip.
    */
   @Override
   public final void onPromoSelected(Campaign campaign, int index) {
      if (this.adapter.selectedIndex == index) {
         this.adapter.selectedIndex = -1;
         this.skipButton.setVisibility(View.VISIBLE);
         this.availButton.setVisibility(View.GONE);
         this.removeButton.setVisibility(View.GONE);
      } else {
         this.skipButton.setVisibility(View.GONE);
         // The ids are compared ignoring case. A null session campaign counts as no match, so a
         // new pick then offers avail.
         if (AppSession.getInstance().getCampaign() != null && AppSession.getInstance().getCampaign().getId().equalsIgnoreCase(campaign.getId())) {
            this.availButton.setVisibility(View.GONE);
            this.removeButton.setVisibility(View.VISIBLE);
         } else {
            this.availButton.setVisibility(View.VISIBLE);
            this.removeButton.setVisibility(View.GONE);
         }

         this.adapter.selectedIndex = index;
      }

      // Redraws every row, so both the old and the new selected row update their look.
      this.adapter.notifyDataSetChanged();
   }

   @Override
   @Nullable
   public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // Runs before the dialog receives its content, which is when Android accepts a window
      // feature request.
      this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
      View v = inflater.inflate(R.layout.dialog_fragment_cart_promo, container, false);
      AppCompatImageButton closeButton = v.findViewById(R.id.close);
      TextView title = v.findViewById(com.checkout.R.id.title);
      this.progressContainer = v.findViewById(R.id.progressContainer);
      ConstraintLayout progressView = this.progressContainer;
      // The progress overlay starts out matching the stored loading state, before updatePromoState
      // sets it again at the end of this method.
      int visibility;
      if (this.isLoading) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      progressView.setVisibility(visibility);
      this.emptyView = v.findViewById(R.id.empty);
      TextView emptyTitle = v.findViewById(R.id.search_empty_promotions);
      TextView emptyDesc = v.findViewById(R.id.search_empty_text_desc);
      this.headerText = v.findViewById(R.id.select_promo);
      this.skipButton = v.findViewById(R.id.skip);
      this.availButton = v.findViewById(R.id.avail);
      this.removeButton = v.findViewById(R.id.remove);
      // The translated title is upper-cased in code, so a lower-case translation still shows in
      // capitals.
      title.setText(AppSession.getInstance().translate("promos", "PROMOS").toUpperCase());
      ButtonLocalizer.localize("skip", "SKIP", this.skipButton);
      ButtonLocalizer.localize("avail_this_promo_caps", "AVAIL THIS PROMO", this.availButton);
      this.removeButton.setText(AppSession.getInstance().translate("remove_promo_caps", "REMOVE PROMO"));
      emptyTitle.setText(AppSession.getInstance().translate("no_promo_is_available", "No promo is available"));
      emptyDesc.setText(AppSession.getInstance().translate("no_promo_available_message", "Sorry, there is no promo available right now, try checking next time."));
      this.headerText.setText(AppSession.getInstance().translate("promo_header", "You can choose one of the following items at a discounted price"));
      this.promoList = v.findViewById(R.id.recyclerView);
      // A reused adapter keeps its own campaigns and selection; in that case the campaigns and
      // selectedIndex fields do not reach it here.
      if (this.adapter == null) {
         this.adapter = new CartPromoAdapter(this.getActivity(), this.campaigns, this);
         this.adapter.selectedIndex = this.selectedIndex;
      }

      this.promoList.setAdapter(this.adapter);
      closeButton.setOnClickListener(new CloseClickListener(this, 6));
      this.skipButton.setOnClickListener(new SkipClickListener(this, closeButton, 1));
      this.availButton.setOnClickListener(new BackClickListener(this, 7));
      // Clears the row selection, returns the buttons to skip only, and then tells the listener to
      // drop the promo.
      this.removeButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            CartPromoDialogFragment.this.adapter.selectedIndex = -1;
            CartPromoDialogFragment.this.adapter.notifyDataSetChanged();
            CartPromoDialogFragment.this.skipButton.setVisibility(View.VISIBLE);
            CartPromoDialogFragment.this.availButton.setVisibility(View.GONE);
            CartPromoDialogFragment.this.removeButton.setVisibility(View.GONE);
            CartPromoDialogFragment.this.listener.onClearPromo();
         }
      });
      // Passes true as bindAdapter because the adapter already holds the campaigns and selection,
      // so they are not pushed to it again.
      this.updatePromoState(this.isLoading, true, this.selectedIndex, this.campaigns);
      return v;
   }

   /**
    * Sizes the dialog window to full width and content height, gives it a transparent background
    * so the layout's own shape shows, and pans the window when the keyboard opens.
    */
   @Override
   public final void onStart() {
      super.onStart();
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         // Window settings are applied in onStart because the dialog window exists by then, and
         // the null check covers a fragment that has no dialog.
         dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
         TypedValue myTypedValue = new TypedValue();
         // Passing true resolves references, so myTypedValue.data holds the colour value that is
         // then used for the status bar.
         this.requireActivity().getTheme().resolveAttribute(R.attr.colorPrimaryDark, myTypedValue, true);
         // The status bar colour only takes effect when the window draws the system bar
         // backgrounds, so this flag is set before the colour.
         dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
         dialog.getWindow().setStatusBarColor(myTypedValue.data);
      }

   }

   /**
    * Requires the views from onCreateView to exist. The session's campaign chooses the buttons
    * first: none active shows skip, and an active one shows remove. An empty list then overrides
    * this with the empty view and skip only. For example, with an active campaign and an empty
    * list, remove ends hidden and skip visible. A null list is treated as not empty, so the list
    * view stays visible.
    */
   public final void updatePromoState(boolean isLoading, boolean bindAdapter, int selectedIndex, List<Campaign> campaignList) {
      Campaign activeCampaign = AppSession.getInstance().getCampaign();
      if (activeCampaign == null) {
         this.skipButton.setVisibility(View.VISIBLE);
         this.availButton.setVisibility(View.GONE);
         this.removeButton.setVisibility(View.GONE);
      } else {
         this.skipButton.setVisibility(View.GONE);
         this.availButton.setVisibility(View.GONE);
         this.removeButton.setVisibility(View.VISIBLE);
      }

      if (campaignList != null && campaignList.isEmpty()) {
         this.emptyView.setVisibility(View.VISIBLE);
         this.headerText.setVisibility(View.GONE);
         this.promoList.setVisibility(View.GONE);
         this.skipButton.setVisibility(View.VISIBLE);
         this.availButton.setVisibility(View.GONE);
         this.removeButton.setVisibility(View.GONE);
      } else {
         this.emptyView.setVisibility(View.GONE);
         this.headerText.setVisibility(View.VISIBLE);
         this.promoList.setVisibility(View.VISIBLE);
      }

      // When bindAdapter is false, the new selection and list are copied into the adapter and
      // every row is redrawn.
      if (!bindAdapter) {
         this.adapter.selectedIndex = selectedIndex;
         this.adapter.campaigns = campaignList;
         this.adapter.notifyDataSetChanged();
      }

      // Stores the flag so that a later rebuild of the view starts with the same progress state.
      this.isLoading = isLoading;
      ConstraintLayout progressView = this.progressContainer;
      int visibility;
      if (isLoading) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      progressView.setVisibility(visibility);
   }

   /**
    * Reports the close before the dialog's dismissal runs, and sets the flag so that onDismiss
    * skips its own report.
    */
   @Override
   public final void onCancel(@NotNull DialogInterface dialog) {
      this.closeNotified = true;
      this.listener.onClose();
   }

   /**
    * Covers closes that did not go through cancel, so each close reaches the listener once.
    */
   @Override
   public final void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
      if (!this.closeNotified) {
         this.listener.onClose();
      }

   }

   @Override
   public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
   }

   @Override
   public final void showStore(Store store) {

   }

   @Override
   public final void showCampaigns(boolean toogle, List<Campaign> campaigns, int selectedIndex) {

   }

   @Override
   public final void showMenuItem(MenuItem item) {

   }

   @Override
   public final void showTextList(List<String> carouselsHashList) {

   }

   @Override
   public final void setEnabledState(boolean enabled) {

   }

   @Override
   public final void showMenuItemAmount(MenuItem item, double platformDonation) {

   }

   @Override
   public final void showWarning(String message) {

   }

   @Override
   public final void showToast(String message) {

   }

   @Override
   public final void showTotals(boolean loading, double total, double subtotal, double itemCount, ArrayList thirdPartyFees, double deliveryFees) {

   }

   @Override
   public final void showTotal(double amount) {

   }

   @Override
   public final void showTitle(String title) {

   }

   @Override
   public final void showSubtitle(String subtitle) {

   }

   @Override
   public final void showSchedule() {

   }

   @Override
   public final void showRetry() {

   }

   @Override
   public final void setPriceVisible(boolean visible, double cardAmount) {

   }

   @Override
   public final void setNotesVisible(boolean visible, CharSequence message) {

   }

   @Override
   public final void showMessage(String title, String message) {

   }

   @Override
   public final void showMenuItems(List<MenuItem> menuItems) {

   }

   @Override
   public final void showLabel(String label) {

   }

   @Override
   public final void showItemCount(int count) {

   }

   @Override
   public final void showError() {

   }

   @Override
   public final void showEmptyCart() {

   }

   @Override
   public final void showCount(int count) {

   }

   @Override
   public final void showCartItems(List<MenuItem> menuItems, boolean editable, boolean quantityWarning) {

   }

   @Override
   public final void showCampaign(Campaign campaign) {

   }

   @Override
   public final void setupViews() {

   }

   @Override
   public final void setupTranslations() {

   }

   @Override
   public final void setupFonts() {

   }

   @Override
   public final void setSelectedIndex(int index) {

   }

   @Override
   public final void setQuantity(int quantity) {

   }

   @Override
   public final void setPresenter(Object presenter) {
      CartPresenter cartPresenter = (CartPresenter) presenter;
   }

   @Override
   public final void onPromoApplied() {

   }

   @Override
   public final void hideProgress() {

   }

   @Override
   public final void hideKeyboard() {

   }

   @Override
   public final void clearCart() {

   }

   @Override
   public final String translate(String key) {
      return null;
   }

   /**
    * The dialog calls onClearPromo from the remove button, and onClose from cancel or dismiss.
    */
   public interface PromoListener {
      void onClearPromo();

      void onClose();

      void onPromoToggled(boolean selected, int index);
   }
}
