/*
 * Holds the views of one modifier group row, together with the context and MenuView presenter
 * given at construction. The views are a name, a minimum/maximum text inside a container, free and
 * select labels, and a nested RecyclerView. It implements MenuViewListener, but every callback has
 * an empty body and formatPrice returns an empty string. The holder therefore fills none of these
 * views itself. The constructor only binds the views and stores its arguments.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.menu.MenuView;
import app.menu.MenuViewListener;

public class ModifierGroupViewHolder extends RecyclerView.ViewHolder implements MenuViewListener {

    /**
     * Listener type declared by ModifierItemViewHolder; nothing in this class assigns or calls it,
     * so it is null unless set through this public field.
     */
    public ModifierItemViewHolder.ModifierItemListener modifierItemListener;

    @BindView(com.charrmuhammar.androidapp.R.id.name)
    public TextView name;

    @BindView(com.charrmuhammar.androidapp.R.id.name_minimum_maximum_container)
    public LinearLayout nameContainer;

    @BindView(com.charrmuhammar.androidapp.R.id.minimum_maximum)
    public TextView minimumMaximum;

    @BindView(com.charrmuhammar.androidapp.R.id.free)
    public TextView free;

    @BindView(com.charrmuhammar.androidapp.R.id.select)
    public TextView select;

    /**
     * Nested list bound from the layout; this class attaches no adapter or layout manager to it.
     */
    @BindView(com.charrmuhammar.androidapp.R.id.recycler_view)
    public RecyclerView recyclerView;

    public Context context;
    public MenuView presenter;

    public ModifierGroupViewHolder(Context context, MenuView presenter, View itemView) {
        super(itemView);
        // Binding runs first so the @BindView fields are set; unlike MenuItemViewHolder, no fonts
        // or translations are applied afterwards.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;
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
     * Applies no typeface, so the bound text views keep the styling from their layout.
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

    /**
     * Unlike MenuItemViewHolder, binding a category item changes nothing in this row.
     */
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

    /**
     * The loading, retry, no-results, message and dialog callbacks all return without touching any
     * view.
     */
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
     * Starts no ShowItemTask, unlike MenuItemViewHolder.showItem.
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

    /**
     * Receives modifier group data but draws none of it into the bound views.
     */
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
        // Returns an empty string for any input, including null.
        return "";
    }
}
