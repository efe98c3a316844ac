/*
 * Presents a coupon row in a RecyclerView. The constructor binds a container and two text views
 * through ButterKnife and keeps the MenuView it was given. Every MenuViewListener callback has an
 * empty body, and formatPrice returns an empty string, so presenter calls change nothing here. Any
 * text in name or desc comes from the layout or from outside code that writes the public fields
 * directly.
 */
package com.ixravel.newmenu.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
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

public class MenuCouponViewHolder extends RecyclerView.ViewHolder implements MenuViewListener {

    /**
     * Root of the row, bound by id from itemView, so the coupon layout must contain a
     * ConstraintLayout with this id or binding fails.
     */
    @BindView(R.id.container)
    public ConstraintLayout container;

    /**
     * No method in this class writes to this view, so its text comes from the layout or from code
     * holding the holder.
     */
    @BindView(R.id.digital_name)
    public TextView name;

    /**
     * Like name, this view is never set by the callbacks below.
     */
    @BindView(R.id.digital_desc)
    public TextView desc;


    /**
     * No method here calls this presenter, and setPresenter ignores its argument, so this field
     * keeps the constructor's value for the holder's whole life.
     */
    public MenuView presenter;

    /**
     * itemView must be the inflated coupon row. super stores it first so the holder is valid for
     * the RecyclerView before the views are looked up in it.
     */
    public MenuCouponViewHolder(MenuView presenter, View itemView) {
        super(itemView);
        // This must run before any bound field is read, because the three views are assigned from
        // itemView here.
        ButterKnife.bind(this, itemView);
        this.presenter = presenter;

    }

    @Override
    public void setupViews() {

    }

    /**
     * The argument is dropped, so the presenter can only be supplied through the constructor.
     */
    @Override
    public void setPresenter(MenuView presenter) {

    }

    @Override
    public void showCategoryHeader(MenuCategory category) {

    }

    @Override
    public void showItem(MenuItem item) {

    }

    @Override
    public void showCategoryItem(MenuCategory category, MenuItem item) {

    }

    @Override
    public void showItemUnavailable(MenuItem item) {

    }

    @Override
    public void showTotal(double total) {

    }


    @Override
    public void showComponents(int itemId, List<ComponentModifierItem> componentModifierMegaItems, int maxComponents) {

    }

    @Override
    public void showModifiers(boolean isReset, List modifiers) {

    }

    @Override
    public void showCartCount(int itemCount) {

    }

    @Override
    public void showCategory(int categoryId, MenuCategory category) {

    }

    @Override
    public void showItemDetails(MenuItem item) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showErrorMessage(String error) {

    }

    @Override
    public void showNoResults() {

    }


    @Override
    public void showItemPrice(MenuItem menuItem, MenuCategory category, double price, int position) {

    }


    @Override
    public void showFeaturedItems(ArrayList<MenuItem> featuredItems) {

    }

    @Override
    public void showRecentItems(ArrayList<MenuItem> recentItems) {

    }


    @Override
    public void showPopularItems(ArrayList<MenuItem> popularItems) {

    }



    @Override
    public void hideLoading() {

    }

    /**
     * Returns an empty string for every input, including null, so a price formatted through this
     * holder shows no text.
     */
    @Override
    public String formatPrice(String price) {
        return "";
    }

    @Override
    public void showCampaign(Campaign campaign) {

    }

    @Override
    public void showCampaigns(List<Campaign> campaigns) {

    }

    @Override
    public void showTitleAndSubtitle(String title, String subtitle) {

    }

    @Override
    public void addItemToMenu(MenuCategory category, MenuItem item) {

    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

    }

    /**
     * Events sent to this holder are not recorded anywhere.
     */
    @Override
    public void logEvent(String eventName, HashMap<String, String> data, String eventType, double value) {

    }

    @Override
    public void showItemImage(MenuItem item, ImageView image) {

    }

    @Override
    public void showModifierGroups(int count, List<ComponentModifierItem> modifierGroups, int position, int itemId) {

    }


    @Override
    public void showMessage(boolean show, String message) {

    }


    @Override
    public void showFavorites(boolean isFavorite, ArrayList<Favorite> favorites) {

    }

    @Override
    public void showPromotion(String promoCode) {

    }

    @Override
    public void showFavoriteItem(MenuItem item) {

    }


    @Override
    public void showOrderType(String orderTypeName) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showDialog(String title, String description) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showBadge(boolean show, int items_in_cart) {

    }

    /**
     * Like the other callbacks here, this leaves the row unchanged.
     */
    @Override
    public void showAddress(String address) {

    }

}
