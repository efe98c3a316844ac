/*
 * Holds the views of one ingredient row in a RecyclerView: a container, a check box, an image, a
 * name and a price, which ButterKnife fills in the constructor from the row's inflated view. The
 * holder also implements MenuViewListener, but every callback here has an empty body and
 * formatPrice always returns an empty string, so a presenter calling through this interface
 * changes nothing on screen. The constructor stores the context and presenter; the listener field
 * and the nested IngredientListener interface carry check events outward to whoever assigns and
 * implements them.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;

import app.menu.MenuView;
import app.menu.MenuViewListener;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IngredientViewHolder extends RecyclerView.ViewHolder implements MenuViewListener {
    // region properties
    public Context context;
    /**
     * Kept from the constructor; setPresenter below does not replace it.
     */
    public MenuView presenter;
    /**
     * Public and left null by the constructor, so it must be assigned before any code calls it.
     */
    public IngredientListener listener;

    @BindView(R.id.container)
    public ConstraintLayout container;

    /**
     * Check box showing whether the ingredient is selected.
     */
    @BindView(R.id.check)
    public CheckBox check;

    @BindView(R.id.image)
    public ImageView image;

    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.price)
    public TextView price;

    // endregion properties

    // region class constructor
    public IngredientViewHolder(Context context, MenuView presenter, View view) {
        // The superclass stores view as itemView, which RecyclerView uses to recycle and position
        // this holder.
        super(view);
        // Finds IngredientViewHolder_ViewBinding for this class and runs its constructor, which
        // fills the five @BindView fields from view; a missing id makes it throw, so the row
        // layout must contain all five.
        ButterKnife.bind(this, view);
        this.context = context;
        this.presenter = presenter;
    }

    // endregion class constructor

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Leaves the presenter field as the constructor set it.
     */
    @Override
    public void setPresenter(MenuView presenter) {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showModifiers(boolean force, List modifiers) {

    }

    @Override
    public void showPromotion(String code) {

    }

    @Override
    public void showItemImage(MenuItem item, ImageView view) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showCampaign(Campaign campaign) {

    }

    @Override
    public void showCategoryItem(MenuCategory category, MenuItem item) {

    }

    @Override
    public void showFavoriteItem(MenuItem item) {

    }

    @Override
    public void showItemPrice(MenuItem item, MenuCategory category, double price, int quantity) {

    }

    @Override
    public void showItem(MenuItem item) {

    }

    @Override
    public void showCategory(int position, MenuCategory category) {

    }

    @Override
    public void showItemDetails(MenuItem item) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showAddress(String address) {

    }

    @Override
    public void showOrderType(String orderType) {

    }

    @Override
    public void showDialog(String title, String message) {

    }

    @Override
    public void showMessage(boolean force, String message) {

    }

    @Override
    public void showCartCount(int count) {

    }

    @Override
    public void showCampaigns(List<Campaign> campaigns) {

    }

    @Override
    public void addItemToMenu(MenuCategory category, MenuItem item) {

    }

    @Override
    public void showCategoryHeader(MenuCategory category) {

    }

    @Override
    public void showTitleAndSubtitle(String title, String subtitle) {

    }

    @Override
    public void showBadge(boolean force, int count) {

    }

    @Override
    public void showTotal(double total) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void showNoResults() {

    }

    @Override
    public void showItemUnavailable(MenuItem item) {

    }

    @Override
    public void showComponents(int position, List<ComponentModifierItem> modifiers, int modifierCount) {

    }

    @Override
    public void showModifierGroups(int position, List<ComponentModifierItem> modifiers, int modifierCount, int maxSelection) {

    }

    @Override
    public void showFavorites(boolean force, ArrayList<Favorite> favorites) {

    }

    @Override
    public void logEvent(String event, HashMap<String, String> params, String currency, double value) {

    }

    @Override
    public void showPopularItems(ArrayList<MenuItem> menuItems) {

    }

    @Override
    public void showFeaturedItems(ArrayList<MenuItem> items) {

    }

    @Override
    public void showRecentItems(ArrayList<MenuItem> menuItems) {

    }

    /**
     * Ignores price and returns an empty string.
     */
    @Override
    public String formatPrice(String price) {
        return "";
    }

    @Override
    public void showRetry() {

    }

    /**
     * Callback for a check change on an ingredient row, passing a force flag and the Ingredient
     * affected; nothing in this class calls it.
     */
    public interface IngredientListener {
        void onIngredientChecked(boolean force, Ingredient modifier);
    }

}
