/*
 * Renders one search result row and connects it to the menu presenter, the favorite handler and
 * the add-to-bag listener. The constructor binds the views and sets the button label. bind then
 * forwards to showCategoryItem, which does all per-row work: click handlers, image, description,
 * store price, name, favorite visibility, heart colour and button tint. Names, descriptions and
 * prices come from the current language code and selected store, read from singletons at each
 * bind. Most MenuViewListener methods are empty.
 */
package com.ixravel.newmenu.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.charrmuhammar.androidapp.R;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import core.AppSession;
import core.CustomerProvider;
import core.LocaleConfig;
import core.PriceFormatter;

import handlers.FavoriteClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listeners.SearchAddClickListener;

import lookup.ItemLookup;

import app.menu.MenuView;
import app.menu.MenuViewListener;

import tasks.ItemLookupTask;

public class SearchMenuViewHolder extends RecyclerView.ViewHolder implements MenuViewListener {
    public static final int defaultValue = 0;
    @BindView(R.id.item_name)
    public AppCompatTextView itemName;
    @BindView(R.id.item_price)
    public AppCompatTextView itemPrice;
    @BindView(R.id.image_item)
    public ImageView itemImage;
    @BindView(R.id.item_description)
    public AppCompatTextView itemDescription;
    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.favorite_card)
    public FrameLayout favoriteCard;
    @BindView(R.id.favorite_container)
    public RelativeLayout favoriteContainer;
    @BindView(R.id.favorite_icon)
    public ImageView favoriteIcon;
    @BindView(R.id.add_to_bag)
    public AppCompatButton addToBag;

    public MenuView presenter;
    public Context context;

    public SearchMenuViewHolder(Context context, MenuView presenter, View itemView) {
        super(itemView);

        // Must come before setupTranslations, which sets text on the bound addToBag button.
        ButterKnife.bind(this, itemView);

        this.context = context;
        this.presenter = presenter;

        setupTranslations();
    }


    /**
     * Binds a search result; the adapter passes no category.
     */
    public void bind(MenuCategory category, MenuItem item) {
        showCategoryItem(category, item);
    }

    /**
     * Queues an ItemLookupTask on the shared ItemLookup queue; a null context drops the call.
     */
    @Override
    public void showItem(MenuItem item) {
        Context context = this.context;
        if (context != null) {
            ItemLookup lookup = ItemLookup.getInstance();
            lookup.getQueue().enqueue(new ItemLookupTask(lookup, item, context));
        }
    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void showItemDetails(MenuItem item) {

    }

    @Override
    public void showCategoryHeader(MenuCategory category) {

    }

    @Override
    public void showComponents(int menuSize, List<ComponentModifierItem> itemNames, int selectedItem) {

    }

    @Override
    public void showModifierGroups(int selectedItem, List<ComponentModifierItem> itemNames, int itemPosition, int totalItems) {

    }

    @Override
    public void showModifiers(boolean selectAndSpan, List modifiers) {

    }

    @Override
    public void showCartCount(int itemCount) {

    }

    @Override
    public void showItemImage(MenuItem item, ImageView imageView) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showOrderType(String type) {

    }

    @Override
    public void showCategory(int size, MenuCategory category) {

    }

    @Override
    public String formatPrice(String amount) {
        return "";
    }

    @Override
    public void showFeaturedItems(ArrayList<MenuItem> items) {

    }

    @Override
    public void showItemPrice(MenuItem item, MenuCategory category, double price, int sticker) {

    }

    @Override
    public void addItemToMenu(MenuCategory category, MenuItem item) {

    }

    @Override
    public void showTotal(double total) {

    }

    @Override
    public void showPromotion(String message) {

    }

    @Override
    public void showCategoryItem(MenuCategory category, MenuItem item) {
        // The row and its image both send the same category and item to presenter.addItemToMenu.
        // Listeners are replaced on every bind, so a recycled row never keeps an earlier item's
        // handler.
        container.setOnClickListener(view -> presenter.addItemToMenu(category, item));

        itemImage.setOnClickListener(view -> presenter.addItemToMenu(category, item));

        // Reads item.getImage() directly. Only real URLs pass through
        // PriceFormatter.formatImageUrl; placeholder values get the default image unchanged.
        String imageUrl = item.getImage();

        if (imageUrl == null
                || imageUrl.equalsIgnoreCase("null")
                || imageUrl.isEmpty()
                || imageUrl.toLowerCase().contains("default-image.png")) {
            imageUrl = "https://cdn.platform.example/system/default-image.png";
        } else {
            imageUrl = PriceFormatter.formatImageUrl(imageUrl);
        }

        // fitCenter keeps the whole image visible. On failure the view becomes INVISIBLE rather
        // than GONE, so the row keeps its height.
        Glide.with(context)
                .load(imageUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.fitCenterTransform())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        itemImage.setVisibility(View.INVISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        itemImage.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(itemImage);

        String description = item.getDescription(LocaleConfig.getInstance().getLanguageCode());

        // The text "null" in any case counts as a missing description. The field is cleared rather
        // than left alone, so a recycled row shows no stale text.
        if (description == null || description.isEmpty() || description.equalsIgnoreCase("null")) {
            itemDescription.setText("");
        } else {
            itemDescription.setText(description);
        }

        // With no selected store, null is passed as the store id to getPrice.
        double itemPrice = item.getPrice(AppSession.getInstance().getSelectedStore() != null ? AppSession.getInstance().getSelectedStore().getId() : null);

        this.itemPrice.setText(PriceFormatter.format(itemPrice));

        // For example, a price of 0 keeps its space but is hidden, while 3.5 is shown formatted.
        this.itemPrice.setVisibility(itemPrice > 0 ? View.VISIBLE : View.INVISIBLE);

        itemName.setText(item.getName(LocaleConfig.getInstance().getLanguageCode()));

        // Reads the live login state. INVISIBLE keeps the heart's space for logged-out users and
        // combo items.
        favoriteCard.setVisibility(!CustomerProvider.getInstance().isLoggedIn() || item.isCombo ? View.INVISIBLE : View.VISIBLE);

        // Must run on each bind because the icon view is reused across items.
        showItemUnavailable(item);

        favoriteContainer.setOnClickListener(new FavoriteClickListener(this, item, 4));

        // Menu-only mode only greys the tint; the add listener below is still attached.
        addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, (AppSession.getInstance().getSettings().getAttributes().getMenuOnly() ? R.color.disabled_tint : R.color.primary_tint))));

        // Unlike the recent-items card, this button gets the same store price that is displayed.
        addToBag.setOnClickListener(new SearchAddClickListener(this, item, itemPrice));
    }

    /**
     * Changes only the tint, never the drawable: red for a logged-in user's favorite, light grey
     * otherwise. Login state is read live here, not cached.
     */
    @Override
    public void showItemUnavailable(MenuItem item) {
        if (CustomerProvider.getInstance().isLoggedIn() && AppSession.getInstance().getFavoriteIds().contains(item.getId())) {
            favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
        } else {
            favoriteIcon.setColorFilter(Color.parseColor("#DEDEDE"));
        }
    }

    @Override
    public void showFavoriteItem(MenuItem item) {

    }

    @Override
    public void showFavorites(boolean visible, ArrayList<Favorite> favorites) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showPopularItems(ArrayList<MenuItem> items) {

    }

    @Override
    public void showRecentItems(ArrayList<MenuItem> items) {

    }

    @Override
    public void showCampaign(Campaign campaign) {

    }

    @Override
    public void showCampaigns(List<Campaign> campaigns) {

    }

    @Override
    public void showAddress(String address) {

    }

    @Override
    public void showNoResults() {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showTitleAndSubtitle(String title, String subtitle) {

    }

    @Override
    public void showDialog(String title, String message) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void logEvent(String eventName, HashMap<String, String> parameters, String eventCategory, double duration) {

    }

    @Override
    public void showMessage(boolean shouldShow, String message) {

    }

    @Override
    public void showBadge(boolean visible, int itemsInCart) {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        // Reads the label straight from AppSession, with Add to Bag as the fallback. Called from
        // the constructor once the views are bound.
        addToBag.setText(AppSession.getInstance().getTranslation("add_to_bag", "Add to Bag"));
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
