/*
 * Shows one popular menu item as a card: it loads the item's image behind a shimmer loader, shows
 * the name, current price and a struck-through old price, greys the card out when the current
 * store id is in a given sold-out list, and styles the card from the home screen design setting.
 * The constructor only binds views, keeps the context and presenter, and translates the add button
 * label, so bindItem must run before the row shows anything about an item. Taps on the heart, the
 * add button and the card go to the presenter, AddToBagClickListener and CartHelper. Of the
 * MenuViewListener methods, only setupTranslations, showItem and showItemUnavailable do any work;
 * formatPrice returns an empty string and the rest are empty.
 */
package com.ixravel.newmenu.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cart.CartHelper;

import com.charrmuhammar.androidapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import core.AppSession;
import core.CustomerProvider;
import core.PriceFormatter;

import executors.DiskExecutor;

import fonts.AppFonts;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listeners.AddToBagClickListener;

import app.menu.MenuView;
import app.menu.MenuViewListener;

import tasks.MenuItemTask;

import androidx.core.content.ContextCompat;

import translation.TranslationUtils;

public class MenuPopularViewHolder extends RecyclerView.ViewHolder implements MenuViewListener {

    public static final int VIEW_TYPE = 0;

    @BindView(com.checkout.R.id.add)
    public TextView addToBag;
    @BindView(company.tap.gosellapi.R.id.container)
    public MaterialCardView container;
    @BindView(R.id.favorite_card)
    public FrameLayout favoriteCard;
    @BindView(R.id.favorite_container)
    public RelativeLayout favoriteContainer;
    @BindView(R.id.favorite_icon)
    public ImageView favoriteIcon;
    @BindView(R.id.image_item)
    public ImageView image;
    @BindView(R.id.ivSoldout)
    public ImageView ivSoldout;
    @BindView(R.id.loader)
    public ShimmerFrameLayout loader;
    @BindView(R.id.menuItemBottomButtons)
    public ConstraintLayout menuItemBottomButtons;
    @BindView(R.id.item_name)
    public TextView name;
    @BindView(R.id.old_price)
    public TextView oldPrice;
    @BindView(R.id.item_price)
    public TextView price;
    @BindView(R.id.soldout)
    public TextView soldout;

    /**
     * Set once in the constructor; the favorite click casts it to BaseActivity when the user is
     * logged in.
     */
    public Context context;
    /**
     * Refreshed from CustomerProvider on each bindItem and read later by the click handler and
     * showItemUnavailable, so it reflects login state when the row was bound, not when it is
     * clicked.
     */
    public boolean loggedIn;
    public MenuView presenter;

    /**
     * ButterKnife.bind must come before setupTranslations, because that call writes into the
     * addToBag view that binding fills in.
     */
    public MenuPopularViewHolder(Context context, MenuView presenter, View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
        this.presenter = presenter;
        setupTranslations();
    }

    /**
     * arrayList holds the ids of stores where the item is sold out; any oldPriceValue above zero
     * is shown struck through, and priceValue is only the displayed price.
     */
    public final void bindItem(final MenuItem menuItem, ArrayList<String> arrayList, double oldPriceValue, final double priceValue) {

        loggedIn = CustomerProvider.getInstance().isLoggedIn();
        final String imageUrl = menuItem.getAttributes().getImage();

        String photoUrl = "https://cdn.menu-images.example/system/default-image.png";
        // Falls back to the default image when the url is null, the literal text "null" in any
        // case, empty, or already names the default image; for example "NULL" matches through
        // equalsIgnoreCase and never reaches PriceFormatter.
        if (imageUrl == null || imageUrl.equalsIgnoreCase("null") || imageUrl.isEmpty() || imageUrl.toLowerCase().contains("default-image.png")) {
            photoUrl = "https://cdn.menu-images.example/system/default-image.png";
        } else {
            photoUrl = PriceFormatter.getImageUrl(imageUrl);
        }

        // The price for the current store id, passed to the add-to-bag and details handlers
        // instead of the displayed priceValue, so the two may differ.
        final double itemPrice = menuItem.getAttributes().getPrice(AppSession.getStoreId());

        // Glide keeps memory caching on and caches both source and transformed images on disk; the
        // listener only switches visibility, and returning false lets Glide still handle the
        // target itself.
        com.bumptech.glide.Glide.with(context)
                .load(photoUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.centerCropTransform())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On a failed load both the shimmer and the image are hidden, so the card
                        // shows no picture at all.
                        loader.setVisibility(View.GONE);
                        image.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        // The image becomes visible only after a successful load, taking the
                        // shimmer's place.
                        image.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(image);

        name.setText(menuItem.getAttributes().getName());
        price.setText(PriceFormatter.format(priceValue));
        // The heart shows only for logged-in users and never for combo items.
        favoriteCard.setVisibility((loggedIn) && !menuItem.isCombo ? View.VISIBLE : View.GONE);
        // Sets the filled or empty heart from the session favorite ids, which a recycled row needs
        // because its icon still shows the previous item's state.
        showItemUnavailable(menuItem);

        // The heart is flipped from the current membership before the presenter call, so the icon
        // changes without waiting for the server. The cast means context must be a BaseActivity
        // whenever the user is logged in.
        favoriteContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.addItem(menuItem);
                if (loggedIn) {
                    ((BaseActivity) context).showLoadingDialog();
                    if (AppSession.getInstance().getFavoriteIds().contains(menuItem.getId())) {
                        favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
                        favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
                    } else {
                        favoriteIcon.setImageResource(R.drawable.ic_heart);
                        favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
                    }
                    presenter.addItem(menuItem);
                    presenter.setCartVisible(false);
                }
            }
        });

        // The menu-only setting picks the disabled oval background; whether the button is enabled
        // is set separately by the sold-out check below.
        addToBag.setBackgroundResource(AppSession.getInstance().getSettings().getAttributes().getMenuOnly() ? R.drawable.background_oval_disabled : R.drawable.background_oval);
        // The listener receives this holder, the item and the store-specific itemPrice.
        addToBag.setOnClickListener(new AddToBagClickListener(this, menuItem, itemPrice));
        container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Passes the item id to the presenter first, then opens the item details through
                // CartHelper with the store-specific price.
                presenter.showSearchResult(menuItem.getId());
                CartHelper.INSTANCE.openItemDetails(context, menuItem, null, itemPrice);
            }
        });

        // For example an oldPriceValue of 12.5 is formatted, then struck through over its whole
        // length; zero or below clears the text and hides the view, so a recycled row never keeps
        // a stale old price.
        if (oldPriceValue > 0) {
            SpannedString spannedString = PriceFormatter.format(oldPriceValue);
            // SpannedString cannot take new spans, so its text is copied into a SpannableString
            // before the strikethrough is added.
            SpannableString spannableString = new SpannableString(spannedString);
            spannableString.setSpan(new StrikethroughSpan(), 0, spannedString.length(), 0);
            oldPrice.setText(spannableString);
            oldPrice.setVisibility(View.VISIBLE);
        } else {
            oldPrice.setText(null);
            oldPrice.setVisibility(View.GONE);
        }

        // A null store id skips the lookup, and the item shows as available.
        if (AppSession.getStoreId() != null && arrayList.contains(AppSession.getStoreId())) {
            ivSoldout.setVisibility(View.VISIBLE);
            soldout.setVisibility(View.VISIBLE);
            // The sold-out label is translated again on every bind, under the "sold_out" key.
            TranslationUtils.applyTranslation("sold_out", "SOLD OUT", soldout);
            image.setColorFilter(ContextCompat.getColor(context, R.color.soldout));
            addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.disabled_tint)));
            addToBag.setEnabled(false);
        } else {
            ivSoldout.setVisibility(View.GONE);
            soldout.setVisibility(View.GONE);
            addToBag.setEnabled(true);
            // Each setting the sold-out branch changes is reset here, including a transparent
            // filter that clears the grey tint a recycled image may still carry.
            image.setColorFilter(ContextCompat.getColor(context, company.tap.gosellapi.R.color.transparent));
            addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary_tint)));
        }

        // option-1 and any unknown value get the same flat look: regular price font, hidden bottom
        // buttons, no stroke and no background; option-2 adds a 1 px stroke, and option-3 also
        // shows the bottom buttons and a bold price.
        switch (AppSession.getInstance().getSettings().getAttributes().getHomeScreenDesign()) {
            case "option-1":
                price.setTypeface(AppFonts.current.regular);
                menuItemBottomButtons.setVisibility(View.GONE);
                container.setStrokeWidth(0);
                container.setBackground(null);
                break;
            case "option-2":
                price.setTypeface(AppFonts.current.regular);
                menuItemBottomButtons.setVisibility(View.GONE);
                container.setStrokeWidth(1);
                break;
            case "option-3":
                price.setTypeface(AppFonts.current.bold);
                menuItemBottomButtons.setVisibility(View.VISIBLE);
                container.setStrokeWidth(1);
                break;
            default:
                price.setTypeface(AppFonts.current.regular);
                menuItemBottomButtons.setVisibility(View.GONE);
                container.setStrokeWidth(0);
                container.setBackground(null);
                break;
        }
    }

    @Override
    public final void setupTranslations() {
        TranslationUtils.applyTranslation("add_to_bag", "Add to Bag", addToBag);
    }

    @Override
    public final void setPresenter(Object newPresenter) {

    }

    @Override
    public final void setupFonts() {

    }

    @Override
    public final void setupViews() {

    }

    /**
     * Runs MenuItemTask on the disk executor, off the calling thread. Nothing is queued
     * without a context.
     */
    @Override
    public final void showItem(final MenuItem menuItem) {
        if (context != null) {
            DiskExecutor diskExecutor = DiskExecutor.getInstance();
            diskExecutor.getExecutor().execute(new MenuItemTask(diskExecutor, menuItem, context));
        }
    }

    @Override
    public final void showStore(Store store) {

    }

    @Override
    public final void setCartExpiry() {

    }

    @Override
    public final void showMessage(boolean success, String message) {

    }

    @Override
    public final void showErrorMessage(String message) {

    }

    @Override
    public final void showLoading() {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void showDialog(String title, String message) {

    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final void showNoResults() {

    }

    @Override
    public final void showRetry() {

    }

    @Override
    public final void showItemDetails(MenuItem menuItem) {

    }

    @Override
    public final void showTitleAndSubtitle(String title, String subtitle) {

    }

    @Override
    public final void showCartCount(int count) {

    }

    @Override
    public final void showPromotion(String promoCode) {

    }

    @Override
    public final void showAddress(String address) {

    }

    @Override
    public final void logEvent(String event, HashMap<String, String> params, String label, double value) {

    }

    @Override
    public final void showFavorites(boolean showInCategory, ArrayList<Favorite> favorites) {

    }

    @Override
    public final void showItemUnavailable(MenuItem menuItem) {
        // The heart is filled only when logged in and the item id is among the session favorite
        // ids; otherwise it is empty, so a logged-out user never sees a filled heart.
        if ((loggedIn) && AppSession.getInstance().getFavoriteIds().contains(menuItem.getId())) {
            favoriteIcon.setImageResource(R.drawable.ic_heart);
            favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
            favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
        }
    }

    @Override
    public final void showFavoriteItem(MenuItem menuItem) {

    }

    @Override
    public final void showPopularItems(final ArrayList<MenuItem> arrayList) {

    }

    @Override
    public final void showRecentItems(ArrayList<MenuItem> arrayList) {

    }

    @Override
    public final void showFeaturedItems(ArrayList<MenuItem> arrayList) {

    }

    @Override
    public final void showCampaigns(List<Campaign> list) {

    }

    @Override
    public final void showCampaign(Campaign campaign) {

    }

    @Override
    public final void scrollToTop() {

    }

    @Override
    public final void showOrderType(String orderType) {

    }

    @Override
    public final void showTotal(double total) {

    }

    @Override
    public final void showBadge(boolean show, int count) {

    }

    @Override
    public final void showItemImage(MenuItem menuItem, ImageView imageView) {

    }

    @Override
    public final void showModifiers(boolean isEnabled, List modifiers) {

    }

    @Override
    public final void showComponents(int position, List<ComponentModifierItem> components, int quantity) {
    }

    @Override
    public final void showItemPrice(MenuItem menuItem, MenuCategory menuCategory, double price, int quantity) {

    }

    @Override
    public final void addItemToMenu(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public final void showCategory(int position, MenuCategory menuCategory) {

    }

    @Override
    public final void showCategoryItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public final void showModifierGroups(int position, List<ComponentModifierItem> groups, int modifierCount, int optionCount) {

    }

    @Override
    public final void showCategoryHeader(MenuCategory menuCategory) {
    }

    /**
     * Returns an empty string for any input; bindItem formats its prices through PriceFormatter
     * instead.
     */
    @Override
    public final String formatPrice(String price) {
        return "";
    }
}
