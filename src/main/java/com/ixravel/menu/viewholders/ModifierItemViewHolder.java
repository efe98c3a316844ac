/*
 * Holds the views of one modifier option row, plus a listener type for reporting selection and
 * quantity changes. The views are a check mark, a clickable area, a name-and-price text, an image,
 * and quantity up and down buttons with a quantity text. Its MenuViewListener callbacks all have
 * empty bodies and formatPrice returns an empty string. The static containsArabic scan is the only
 * method that computes anything. The listener field is public and the constructor leaves it null.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.menu.MenuView;
import app.menu.MenuViewListener;

public class ModifierItemViewHolder extends RecyclerView.ViewHolder implements MenuViewListener {

    @BindView(com.charrmuhammar.androidapp.R.id.container)
    public ConstraintLayout container;

    @BindView(com.charrmuhammar.androidapp.R.id.check_layout)
    public FrameLayout checkLayout;

    @BindView(com.charrmuhammar.androidapp.R.id.check)
    public ImageView check;

    @BindView(com.charrmuhammar.androidapp.R.id.clickable_layout)
    public LinearLayout clickableLayout;

    @BindView(com.charrmuhammar.androidapp.R.id.quantity_container)
    public ConstraintLayout quantityContainer;

    @BindView(com.charrmuhammar.androidapp.R.id.modifierNameAndPrice)
    public TextView modifierNameAndPrice;

    @BindView(com.charrmuhammar.androidapp.R.id.image)
    public ImageView image;

    /**
     * The field names differ from the ids: plus is bound to quantityUp and minus to quantityDown.
     */
    @BindView(com.charrmuhammar.androidapp.R.id.quantityUp)
    public ImageButton plus;

    @BindView(com.charrmuhammar.androidapp.R.id.quantityDown)
    public ImageButton minus;

    @BindView(com.charrmuhammar.androidapp.R.id.quantity)
    public TextView quantity;

    public Context context;
    public MenuView presenter;
    /**
     * Receives selection and quantity events; the constructor does not set it, so it stays null
     * until assigned through this public field.
     */
    public ModifierItemListener listener;

    public ModifierItemViewHolder(Context context, MenuView presenter, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Walks the string by code point and returns true at the first one from 0x0600 to 0x06E0
     * inclusive. Empty input returns false, and null input throws NullPointerException at
     * length(). Example: "ab" checks 0x61 and 0x62 and returns false.
     */
    public static boolean containsArabic(String input) {
        for (int i = 0; i < input.length(); ) {
            int c = input.codePointAt(i);
            if (c >= 0x0600 && c <= 0x06E0)
                return true;
            // Character.charCount gives 2 for a supplementary code point, so a surrogate pair is
            // read once as a whole and never split into halves.
            i += Character.charCount(c);
        }
        return false;
    }

    /**
     * Both callbacks carry the new quantity, the ModifierGroup, an index and the ModifierItem. The
     * leading boolean says whether the selection changed or whether the quantity went up.
     */
    public interface ModifierItemListener {
        void onSelectionChanged(boolean selectionChanged, int quantity, ModifierGroup group, int index, ModifierItem modifier);

        void onQuantityChanged(boolean quantityIncremented, int quantity, ModifierGroup group, int index, ModifierItem modifier);
    }

    /**
     * Ignores its argument; the presenter field is set only by the constructor.
     */
    @Override
    public final void setPresenter(Object presenter) {

    }

    @Override
    public final void setupViews() {

    }

    /**
     * No fonts or translations are applied here or in setupTranslations, so the bound views keep
     * their layout styling.
     */
    @Override
    public final void setupFonts() {
    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void showOrderType(String orderType) {
    }

    @Override
    public final void showStore(Store store) {

    }

    @Override
    public final void showCategory(int index, MenuCategory category) {

    }

    @Override
    public final void showCategoryHeader(MenuCategory category) {

    }

    @Override
    public final void showCategoryItem(MenuCategory category, MenuItem item) {

    }

    @Override
    public final void showTitleAndSubtitle(String title, String subtitle) {

    }

    @Override
    public final void showRecentItems(ArrayList<MenuItem> items) {

    }

    @Override
    public final void showCampaigns(List<Campaign> campaigns) {
    }

    @Override
    public final void showPopularItems(ArrayList<MenuItem> items) {
    }

    @Override
    public final void showFeaturedItems(ArrayList<MenuItem> items) {

    }

    @Override
    public final void showCampaign(Campaign campaign) {

    }

    @Override
    public final void showLoading() {

    }

    @Override
    public final void showRetry() {

    }

    @Override
    public final void showNoResults() {

    }

    @Override
    public final void showMessage(boolean dismissible, String message) {
    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final void showBadge(boolean animated, int periodInSeconds) {

    }

    @Override
    public final void showDialog(String title, String message) {

    }

    @Override
    public final void showErrorMessage(String message) {

    }

    @Override
    public final void showItemUnavailable(MenuItem item) {

    }

    @Override
    public final void scrollToTop() {

    }

    @Override
    public final void addItemToMenu(MenuCategory category, MenuItem menuItem) {

    }

    @Override
    public final void showAddress(String address) {

    }

    @Override
    public final void showItemImage(MenuItem item, ImageView imageView) {

    }

    @Override
    public final void showPromotion(String promotion) {

    }

    @Override
    public final void showItemDetails(MenuItem menuItem) {

    }

    /**
     * Does nothing, unlike MenuItemViewHolder.showItem, which starts a ShowItemTask.
     */
    @Override
    public final void showItem(MenuItem menuItem) {

    }

    @Override
    public final void showItemPrice(MenuItem item, MenuCategory category, double price, int quantity) {

    }

    @Override
    public final void showTotal(double total) {

    }

    @Override
    public final void showComponents(int count, List<ComponentModifierItem> cmi, int index) {

    }

    @Override
    public final void showModifiers(boolean animated, List cmi) {

    }

    @Override
    public final void showModifierGroups(int count, List<ComponentModifierItem> cmis, int index, int total) {
    }

    @Override
    public final void setCartExpiry() {

    }

    @Override
    public final void showCartCount(int count) {

    }

    @Override
    public final void showFavorites(boolean saved, ArrayList<Favorite> favorites) {

    }

    @Override
    public final void showFavoriteItem(MenuItem menuItem) {

    }

    @Override
    public final void logEvent(String event, HashMap<String, String> hashMap, String currencyId, double totalValue) {

    }

    @Override
    public final String formatPrice(String price) {
        // Returns an empty string for any input.
        return "";
    }
}
