/*
 * Holds the views of one modifier row in a RecyclerView list, along with the Context and MenuView
 * presenter it was created with. ButterKnife fills the view fields in the constructor, so they can
 * be used only after construction returns. Every MenuViewListener callback here has an empty body,
 * and formatPrice returns an empty string, so presenter calls routed to this holder change nothing
 * on screen. Taps are handled by ModifierItemViewHolderNewClickListener, which reads listener from
 * this holder.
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

import com.charrmuhammar.androidapp.R;

import app.menu.MenuView;
import app.menu.MenuViewListener;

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

public class ModifierItemViewHolderNew extends RecyclerView.ViewHolder implements MenuViewListener {

    /**
     * Context supplied by whoever creates the holder, kept for the holder's lifetime.
     */
    public Context context;
    /**
     * Set by the constructor only. setPresenter below does not replace it, so this keeps the
     * constructor's value.
     */
    public MenuView presenter;
    /**
     * BindView fields must stay non-private and non-final because the binding class assigns them
     * directly. Each id must exist in itemView, or binding throws during construction.
     */
    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.check)
    public ImageView check;
    @BindView(R.id.check_layout)
    public FrameLayout checkLayout;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.modifierNameAndPrice)
    public TextView modifierNameAndPrice;
    @BindView(R.id.quantity)
    public TextView quantity;
    @BindView(R.id.quantity_container)
    public ConstraintLayout quantityContainer;
    /**
     * quantityUp and quantityDown are the increment and decrement buttons. No click handler is
     * attached to them in this class.
     */
    @BindView(R.id.quantityUp)
    public ImageButton quantityUp;
    @BindView(R.id.quantityDown)
    public ImageButton quantityDown;
    @BindView(R.id.clickable_layout)
    public LinearLayout clickableLayout;

    /**
     * ButterKnife.bind must run after super(itemView), because it searches that view tree. The
     * view fields are therefore set before context and presenter are stored.
     */
    public ModifierItemViewHolderNew(Context context, MenuView presenter, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Ignores its argument, so the presenter field keeps the constructor's value.
     */
    @Override
    public final void setPresenter(Object presenter) {

    }

    /**
     * Declares no methods. ModifierItemViewHolderNewClickListener casts whatever is stored in
     * listener to ModifierItemAdapter, so the object assigned must be one, or the cast throws.
     */
    public interface ModifierItemViewHolderNewListener {

    }

    /**
     * Null by default. While it is null, taps handled by ModifierItemViewHolderNewClickListener do
     * nothing at all, not even the toast.
     */
    public ModifierItemViewHolderNewListener listener;

    @Override
    public final void showErrorMessage(String error) {

    }

    @Override
    public final void showPromotion(String promotion) {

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
    public final void showLoading() {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void showRetry() {

    }

    @Override
    public final void showNoResults() {

    }

    @Override
    public final void showCategory(int pos, MenuCategory category) {

    }

    @Override
    public final void showCategoryHeader(MenuCategory category) {

    }

    @Override
    public final void showFeaturedItems(ArrayList<MenuItem> items) {

    }

    @Override
    public final void showRecentItems(ArrayList<MenuItem> items) {

    }

    @Override
    public final void showPopularItems(ArrayList<MenuItem> items) {

    }

    @Override
    public final void showFavoriteItem(MenuItem item) {

    }

    @Override
    public final void showFavorites(boolean update, ArrayList<Favorite> favorites) {

    }

    @Override
    public final void showCategoryItem(MenuCategory category, MenuItem menuItem) {

    }

    @Override
    public final void showModifierGroups(int position, List<ComponentModifierItem> components, int componentPosition, int itemSelectionPosition) {

    }

    @Override
    public final void showComponents(int componentPosition, List<ComponentModifierItem> list, int itemSelectionPosition) {

    }

    @Override
    public final void showModifiers(boolean isEnabled, List modifierGroups) {

    }

    @Override
    public final void showTotal(double total) {

    }

    @Override
    public final void showItemDetails(MenuItem item) {

    }

    @Override
    public final void showItemImage(MenuItem item, ImageView imageView) {

    }

    @Override
    public final void showItemPrice(MenuItem item, MenuCategory category, double price, int quantity) {

    }

    /**
     * Returns an empty string whatever price is passed, so callers get no text from this holder.
     */
    @Override
    public final String formatPrice(String price) {
        return "";
    }

    @Override
    public final void showAddress(String address) {
    }

    @Override
    public final void showItem(MenuItem item) {

    }

    @Override
    public final void showItemUnavailable(MenuItem item) {

    }

    @Override
    public final void showStore(Store store) {

    }

    @Override
    public final void showCart() {

    }

    @Override
    public final void addItemToMenu(MenuCategory category, MenuItem item) {

    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final void showMessage(boolean success, String message) {

    }

    @Override
    public final void showOrderType(String orderType) {

    }

    @Override
    public final void showCartCount(int count) {

    }

    @Override
    public final void showBadge(boolean shouldShowBadge, int badgeNumber) {

    }

    @Override
    public final void setCartExpiry() {

    }

    @Override
    public final void showCampaign(Campaign campaign) {

    }

    @Override
    public final void showCampaigns(List<Campaign> campaigns) {

    }

    @Override
    public final void showTitleAndSubtitle(String title, String subtitle) {

    }

    @Override
    public final void showDialog(String title, String message) {

    }
    /**
     * Drops the event, so nothing is logged through this holder.
     */
    @Override
    public final void logEvent(String event, HashMap<String, String> params, String errorMessage, double value) {

    }
}
