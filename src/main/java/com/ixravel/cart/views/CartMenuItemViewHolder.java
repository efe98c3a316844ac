/*
 * Holds the views of one cart row and shows that row's translated notes hint. The constructor
 * fills the annotated view fields from the row layout through ButterKnife, stores the context and
 * presenter it was given, and then sets the hint on the notes field from the session's translation
 * table. Because the hint is set on the notes view, the binding has to finish before the
 * translation step runs. The class implements the cart's CartView contract, so a presenter can
 * address the row through the same methods it uses for other cart screens.
 */
package com.ixravel.cart.views;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

import core.AppSession;

import contract.CartPresenter;
import contract.CartView;

/**
 * Each field annotated with BindView is filled by ButterKnife.bind from the row view passed to the
 * constructor, so these fields are null until construction finishes.
 */
public class CartMenuItemViewHolder extends RecyclerView.ViewHolder implements CartView {
   @BindView(R.id.delete)
   public AppCompatImageButton delete;
   @BindView(R.id.edit)
   public FloatingActionButton edit;
   /**
    * This id comes from the checkout module's R class while every other bound id here comes from
    * the app's R class, and the binding class resolves it the same way.
    */
   @BindView(com.checkout.R.id.image)
   public ImageView image;
   @BindView(R.id.ingredients)
   public AppCompatTextView ingredients;
   /**
    * Set from the constructor argument, not from the layout.
    */
   public Context context;
   @BindView(R.id.minus)
   public FrameLayout minus;
   @BindView(R.id.modifier_items)
   public AppCompatTextView modifierItems;
   @BindView(R.id.name)
   public AppCompatTextView name;
   @BindView(R.id.notes)
   public EditText notes;
   @BindView(R.id.notes_container)
   public LinearLayout notesContainer;
   @BindView(R.id.old_price)
   public AppCompatTextView oldPrice;
   @BindView(R.id.old_price_view)
   public AppCompatTextView oldPriceView;
   /**
    * Set from the constructor argument, not from the layout.
    */
   public CartPresenter presenter;
   @BindView(R.id.plus)
   public FrameLayout plus;
   @BindView(R.id.quantity)
   public AppCompatTextView quantity;
   @BindView(R.id.total_price)
   public AppCompatTextView totalPrice;

   /**
    * The row view must contain every bound id, because the binding step throws on a missing one.
    * The order of steps matters: setupTranslations reads the notes field, so calling it before
    * ButterKnife.bind would meet a null field.
    */
   public CartMenuItemViewHolder(Context context, CartPresenter presenter, View view) {
      super(view);
      // Fills all fourteen annotated fields from the given row view.
      ButterKnife.bind(this, view);
      this.context = context;
      this.presenter = presenter;
      // Runs last, once notes has been bound, so the hint can be written to it.
      this.setupTranslations();
   }

   @Override
   public final void showEmptyCart() {

   }

   @Override
   public final void showMessage(String message, String bodyText) {

   }

   @Override
   public final void hideProgress() {

   }

   @Override
   public final void showRetry() {

   }

   @Override
   public final void showItemCount(int count) {

   }

   @Override
   public final void showMenuItems(List<MenuItem> items) {

   }

   @Override
   public final void hideKeyboard() {

   }

   @Override
   public final void setQuantity(int qty) {

   }

   @Override
   public final void showTotal(double total) {

   }

   @Override
   public final void clearCart() {

   }

   @Override
   public final void showCartItems(List<MenuItem> items, boolean removePromo, boolean validateStock) {

   }

   @Override
   public final void showError() {

   }

   @Override
   public final void onPromoApplied() {

   }

   @Override
   public final void showTitle(String titlePlaceholder) {

   }

   @Override
   public final void showToast(String message) {

   }

   @Override
   public final void showWarning(String message) {

   }

   @Override
   public final void setSelectedIndex(int selectedIndex) {

   }

   @Override
   public final void showSubtitle(String subtitle) {

   }

   @Override
   public final void showCampaign(Campaign campaign) {

   }

   @Override
   public final void showTotals(boolean showDiscounts, double subtotal, double tax, double discount, ArrayList donationsList, double total) {

   }

   @Override
   public final void showSchedule() {

   }

   @Override
   public final void showCount(int count) {

   }

   @Override
   public final String translate(String key) {
      return null;
   }

   @Override
   public final void setPresenter(Object presenter) {
      CartPresenter cartPresenter = (CartPresenter) presenter;
   }

   @Override
   public final void showCampaigns(boolean loading, List<Campaign> campaigns, int selectedIndex) {

   }

   @Override
   public final void setEnabledState(boolean enabled) {

   }

   @Override
   public final void setupViews() {

   }

   @Override
   public final void showStore(Store store) {

   }

   @Override
   public final void showTextList(List<String> texts) {

   }

   @Override
   public final void showMenuItemAmount(MenuItem item, double amount) {

   }

   @Override
   public final void showMenuItem(MenuItem item) {

   }

   /**
    * Reads the shared AppSession singleton, so the hint follows whatever language the session
    * holds when the row is built.
    */
   @Override
   public final void setupTranslations() {
      // Asks for the key add_note and passes Add note as the fallback text given to translate.
      this.notes.setHint(AppSession.getInstance().translate("add_note", "Add note"));
   }

   @Override
   public final void setupFonts() {

   }

   @Override
   public final void showLabel(String label) {

   }

   @Override
   public final void setPriceVisible(boolean visible, double price) {

   }

   @Override
   public final void setNotesVisible(boolean visible, CharSequence text) {

   }
}
