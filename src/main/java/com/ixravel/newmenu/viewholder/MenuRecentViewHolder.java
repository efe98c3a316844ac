/*
 * Renders one menu item card and connects its taps to the cart, the favorites flow and sign-in.
 * The holder is built with a context, a MenuView presenter and the row view, and then bindItem is
 * called for each position. bindItem loads the image, sets the name and prices, applies sold-out
 * and home-screen-design styling, and attaches click listeners that capture that item. Most
 * MenuViewListener methods are empty; only showItem, showItemUnavailable, setupTranslations and
 * formatPrice have bodies. The old-price branches reset each other's view state, and so do the
 * sold-out branches, so a reused holder does not keep an earlier item's look.
 */
package com.ixravel.newmenu.viewholder;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.StrikethroughSpan;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cart.CartHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.charrmuhammar.androidapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.auth.views.SignInActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import core.AppSession;
import core.CustomerProvider;
import core.PriceFormatter;

import fonts.AppFonts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listeners.MenuRecentAddClickListener;

import lookup.ItemLookup;

import app.menu.MenuView;
import app.menu.MenuViewListener;

import tasks.ItemLookupTask;

import translation.TranslationUtils;

public class MenuRecentViewHolder extends RecyclerView.ViewHolder implements MenuViewListener {
    public static final int defaultValue = 0;
    @BindView(R.id.loader)
    public ShimmerFrameLayout loader;
    @BindView(R.id.image_item)
    public ImageView image;
    @BindView(R.id.item_name)
    public TextView name;
    @BindView(R.id.item_price)
    public TextView price;
    @BindView(R.id.container)
    public MaterialCardView container;
    @BindView(R.id.menuItemBottomButtons)
    public ConstraintLayout menuItemBottomButtons;
    @BindView(R.id.add)
    public TextView addToBag;
    @BindView(R.id.favorite_card)
    public FrameLayout favoriteCard;
    @BindView(R.id.favorite_container)
    public RelativeLayout favoriteContainer;
    @BindView(R.id.favorite_icon)
    public ImageView favoriteIcon;
    @BindView(R.id.ivSoldout)
    public ImageView ivSoldout;
    @BindView(R.id.soldout)
    public TextView soldout;
    @BindView(R.id.old_price)
    public TextView oldPrice;

    /**
     * Receives the card tap, the favorite selection and the state saved before sign-in, from the
     * listeners attached in bindItem.
     */
    public MenuView presenter;
    /**
     * Used for Glide, colour lookups and starting sign-in; the favorite listener also casts it to
     * MainActivity.
     */
    public Context context;
    /**
     * Holds the login state captured at the last bindItem call. showItemUnavailable and the
     * favorite listener read this cached value, not the live login state.
     */
    public boolean favoritesEnabled;

    public MenuRecentViewHolder(Context context, MenuView presenter, View itemView) {
        super(itemView);

        // Must run before setupTranslations, which writes to addToBag; until binding, the
        // @BindView fields are still null.
        ButterKnife.bind(this, itemView);

        this.context = context;
        this.presenter = presenter;

        setupTranslations();
    }


    /**
     * Queues an ItemLookupTask on the shared ItemLookup queue. With a null context nothing is
     * queued and the call does nothing.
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
    public void showTotal(double total) {

    }

    @Override
    public void showPromotion(String message) {

    }

    @Override
    public void showItemPrice(MenuItem item, MenuCategory category, double price, int sticker) {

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
    public void addItemToMenu(MenuCategory category, MenuItem item) {

    }

    /**
     * Returns an empty string for any amount.
     */
    @Override
    public String formatPrice(String amount) {
        return "";
    }

    @Override
    public void showFeaturedItems(ArrayList<MenuItem> items) {

    }

    /**
     * Fills the card for one item. itemPrice is the price shown, and an itemOldPrice above zero
     * adds a struck-through former price. soldoutItems is checked for the selected location id.
     * The cart and add-button listeners use itemSubTotal, computed below, rather than itemPrice.
     */
    public void bindItem(MenuItem item, ArrayList<String> soldoutItems, double itemOldPrice, double itemPrice) {
        // Read on every bind, so a login or logout takes effect the next time the row is bound.
        favoritesEnabled = CustomerProvider.getInstance().isLoggedIn();

        String imageUrl = item.getAttributes().getImage();

        // Four cases fall back to the default image, so Glide never gets an empty or placeholder
        // URL: null, the text "null" in any case, empty, or a URL that already contains
        // default-image.png.
        if (imageUrl == null
                || imageUrl.equalsIgnoreCase("null")
                || imageUrl.isEmpty()
                || imageUrl.toLowerCase().contains("default-image.png")) {
            imageUrl = "https://cdn.platform.example/system/default-image.png";
        }

        // Uses both the memory and disk caches with a centre crop. Both callbacks hide the shimmer
        // loader, and only success shows the image. Returning false lets Glide still apply the
        // resource or error drawable to the target.
        Glide.with(context)
                .load(imageUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.centerCropTransform())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        image.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        image.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(image);

        // This is the item's own price for the selected location id. It goes to the cart and the
        // add-button listener and can differ from the displayed itemPrice.
        double itemSubTotal = item.getAttributes().getPrice(AppSession.getSelectedLocationId());

        name.setText(item.getAttributes().getName());
        price.setText(PriceFormatter.format(itemPrice));

        // Tapping anywhere on the card first tells the presenter the item id. It then adds the
        // item to the cart with null in place of modifiers, priced at itemSubTotal.
        container.setOnClickListener(v -> {
            presenter.showItemAdded(item.getId());
            CartHelper.INSTANCE.addItem(context, item, null, itemSubTotal);
        });

        // The heart is hidden for logged-out users and for combo items.
        favoriteCard.setVisibility(favoritesEnabled && !item.isCombo ? View.VISIBLE : View.GONE);

        // Paints the heart from favoritesEnabled, so favoritesEnabled has to be set before this
        // call, as it is on the first line of bindItem.
        showItemUnavailable(item);

        // Both branches first record the item on the presenter. When logged in, the heart is
        // flipped to the opposite of its current favorite state before the presenter updates. When
        // logged out, the category and item are saved in the session and sign-in opens with
        // favorite_home set.
        favoriteContainer.setOnClickListener(v -> {
            presenter.setSelectedItem(item);
            if (favoritesEnabled) {
                ((MainActivity) context).showLoadingDialog();
                if (AppSession.getInstance().getFavoriteIds().contains(item.getId())) {
                    favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
                    favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
                } else {
                    favoriteIcon.setImageResource(R.drawable.ic_heart);
                    favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
                }

                presenter.updateSelection(false);
            } else {
                AppSession.getInstance().setLastCategory(presenter.getSelectedCategory());
                AppSession.getInstance().setLastItem(presenter.getSelectedItem());
                Intent intent = new Intent(context, SignInActivity.class);
                intent.putExtra("favorite_home", true);
                context.startActivity(intent);
            }
        });

        // For example, an itemOldPrice of 5 shows the formatted 5 struck through. A value of 0 or
        // less clears and hides the view, so a recycled row drops an earlier item's old price.
        if (itemOldPrice > 0) {
            SpannedString oldPriceDisplay = PriceFormatter.format(itemOldPrice);
            SpannableString spannable = new SpannableString(oldPriceDisplay);
            // The strikethrough span covers the whole formatted text, from index 0 to its length.
            spannable.setSpan(new StrikethroughSpan(), 0, oldPriceDisplay.length(), 0);
            oldPrice.setText(spannable);
            oldPrice.setVisibility(View.VISIBLE);
        } else {
            oldPrice.setText(null);
            oldPrice.setVisibility(View.GONE);
        }

        // Sold out at the selected location: tint the image and disable adding to the bag
        if (AppSession.getSelectedLocationId() != null && soldoutItems.contains(AppSession.getSelectedLocationId())) {
            ivSoldout.setVisibility(View.VISIBLE);
            soldout.setVisibility(View.VISIBLE);
            TranslationUtils.setTranslatedText("sold_out", "SOLD OUT", soldout);
            image.setColorFilter(ContextCompat.getColor(context, R.color.soldout));
            addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.disabled_tint)));
            addToBag.setEnabled(false);
        } else {
            // Resets everything the sold-out branch sets, since a reused holder may last have
            // shown a sold-out item.
            ivSoldout.setVisibility(View.GONE);
            soldout.setVisibility(View.GONE);
            addToBag.setEnabled(true);
            image.setColorFilter(ContextCompat.getColor(context, R.color.transparent));
            addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary_tint)));
        }

        // Applied on every bind, after the sold-out tint. Menu-only mode swaps in the disabled
        // oval but does not disable the button; only the sold-out branch does that.
        addToBag.setBackgroundResource((AppSession.getInstance().getSettings().getAttributes().getMenuOnly() ? R.drawable.background_oval_disabled : R.drawable.background_oval));

        // The listener gets this holder and itemSubTotal, not the displayed itemPrice.
        addToBag.setOnClickListener(new MenuRecentAddClickListener(this, item, itemSubTotal));

        // Card style follows the store's home screen design
        String requiredDesign = AppSession.getInstance().getSettings().getAttributes().getHomeScreenDesign();
        // Any value other than the three listed falls to the option-1 styling through default.
        // Only option-1 clears the card background; option-2 and option-3 leave the existing
        // background as it is.
        switch (requiredDesign) {
            case "option-1":
            default:
                price.setTypeface(AppFonts.INSTANCE.regular);
                menuItemBottomButtons.setVisibility(View.GONE);
                container.setStrokeWidth(0);
                container.setBackground(null);
                break;
            case "option-2":
                price.setTypeface(AppFonts.INSTANCE.regular);
                menuItemBottomButtons.setVisibility(View.GONE);
                container.setStrokeWidth(1);
                break;
            case "option-3":
                price.setTypeface(AppFonts.INSTANCE.bold);
                menuItemBottomButtons.setVisibility(View.VISIBLE);
                container.setStrokeWidth(1);
                break;
        }
    }

    /**
     * Only paints the heart. It is filled red when favorites are enabled and the item id is in the
     * session's favorite ids; otherwise it is the empty grey heart.
     */
    @Override
    public void showItemUnavailable(MenuItem item) {
        if (favoritesEnabled && AppSession.getInstance().getFavoriteIds().contains(item.getId())) {
            favoriteIcon.setImageResource(R.drawable.ic_heart);
            favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
            favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
        }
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
    public void showMessage(boolean shouldShow, String message) {

    }

    @Override
    public void showFavoriteItem(MenuItem item) {

    }

    @Override
    public void showCategoryItem(MenuCategory category, MenuItem item) {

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
    public void showBadge(boolean visible, int itemsInCart) {

    }

    @Override
    public void setupFonts() {

    }

    /**
     * Called from the constructor after binding. Sets the add button label from the add_to_bag
     * key, with Add to Bag as the fallback text.
     */
    @Override
    public void setupTranslations() {
        TranslationUtils.setTranslatedText("add_to_bag", "Add to Bag", addToBag);
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
