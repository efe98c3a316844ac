/*
 * Renders one saved favorite as a menu card. bindFavorite maps the Favorite to a MenuItem, loads
 * its image with Glide, fills in the name and prices, and applies the session's home screen
 * design. It also wires three click handlers that reach the presenter, CartHelper, MainActivity or
 * the sign-in screen. Heart state is read from AppSession's favorite id set, both when it is drawn
 * through showItemUnavailable and when it is toggled. Each bind resets the heart, old price and
 * sold-out views so a recycled row carries nothing over, and the heart and add-to-bag clicks need
 * context to be a MainActivity.
 */
package com.ixravel.newmenu.viewholder;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.auth.views.SignInActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.FavoriteModifier;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import cart.CartHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.AppSession;
import core.CustomerProvider;
import common.FavoriteMapper;
import core.PriceFormatter;

import executors.AppExecutors;

import app.menu.MenuView;
import app.menu.MenuViewListener;

import fonts.AppFonts;

import tasks.MenuItemTask;

import translation.TranslationUtils;

public class MenuFavoriteViewHolder extends RecyclerView.ViewHolder implements MenuViewListener {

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

    @BindView(R.id.favorite_card)
    public FrameLayout favoriteCard;

    @BindView(R.id.favorite_icon)
    public ImageView favoriteIcon;

    @BindView(R.id.favorite_container)
    public RelativeLayout favoriteContainer;

    @BindView(R.id.add)
    public TextView addToCart;

    @BindView(R.id.ivSoldout)
    public ImageView ivSoldout;

    @BindView(R.id.soldout)
    public TextView soldout;

    @BindView(R.id.old_price)
    public TextView oldPrice;

    /**
     * Used for Glide, colour lookups and starting activities; the heart and add-to-bag click
     * handlers cast it to MainActivity.
     */
    public Context context;
    public MenuView presenter;

    public static final int defaultFlag = 0;

    /**
     * Read once in the constructor, so a later change to the customer setting does not reach
     * holders already created.
     */
    public boolean favoritesEnabled;

    public MenuFavoriteViewHolder(Context context, MenuView presenter, View itemView) {
        super(itemView);
        // Binding has to come before setupTranslations, which writes to addToCart.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;
        this.favoritesEnabled = CustomerProvider.getInstance().isFavoritesEnabled();

        setupTranslations();
    }

    @Override
    public void setPresenter(MenuView presenter) {
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        // Labels the add button through TranslationUtils using the add_to_bag key.
        TranslationUtils.setText("add_to_bag", "Add to Bag", addToCart);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showErrorMessage(String error) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showNoResults() {

    }

    @Override
    public void showItem(final MenuItem menuItem) {
        // A null context skips scheduling entirely rather than handing null to MenuItemTask.
        if (context == null) {
            return;
        }
        AppExecutors executors = AppExecutors.getInstance();
        // Returns without waiting for the task; what is done with the item is left to
        // MenuItemTask.
        executors.getExecutor().execute(new MenuItemTask(executors, menuItem, this.context));
    }

    @Override
    public void showCategoryItem(final MenuCategory category, final MenuItem menuItem) {

    }

    @Override
    public void showItemUnavailable(final MenuItem menuItem) {
        // This draws the heart. It is filled and red only when favorites are enabled and the
        // item's id is in the session's favorite ids; otherwise it is the empty grey heart. With
        // favorites disabled, every item therefore shows as not favorited.
        if (favoritesEnabled && AppSession.getInstance().getFavoriteIds().contains(menuItem.getId())) {
            favoriteIcon.setImageResource(R.drawable.ic_heart);
            favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
            favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
        }
    }

    @Override
    public void showItemImage(MenuItem menuItem, final ImageView image) {

    }

    @Override
    public void showTotal(double total) {

    }

    @Override
    public void showItemPrice(MenuItem menuItem, MenuCategory category, double price, int quantity) {

    }


    @Override
    public void showComponents(int position, List<ComponentModifierItem> itemComponents, int modifierCount) {

    }

    @Override
    public void showModifiers(boolean isComponentItem, List modifiers) {

    }

    @Override
    public void showCartCount(int items) {

    }

    @Override
    public void showCategory(int position, MenuCategory category) {

    }

    @Override
    public void showItemDetails(MenuItem menuItem) {

    }

    @Override
    public void showCategoryHeader(MenuCategory category) {

    }

    @Override
    public void showFeaturedItems(ArrayList<MenuItem> featuredItems) {

    }

    @Override
    public void showRecentItems(ArrayList<MenuItem> recentItems) {

    }

    @Override
    public void showCampaigns(List<Campaign> campaigns) {

    }

    @Override
    public void showFavorites(boolean isFavorite, ArrayList<Favorite> favorites) {

    }

    @Override
    public void showPopularItems(ArrayList<MenuItem> popularItems) {

    }


    @Override
    public void showFavoriteItem(MenuItem item) {

    }

    @Override
    public void showTitleAndSubtitle(String title, String subtitle) {

    }

    @Override
    public void showOrderType(String orderTypeName) {

    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public String formatPrice(String price) {
        // Returns an empty string for every price; bindFavorite formats prices through
        // PriceFormatter instead.
        return "";
    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showCampaign(Campaign campaign) {

    }

    @Override
    public void addItemToMenu(MenuCategory category, MenuItem item) {

    }

    @Override
    public void logEvent(String eventName, HashMap<String, String> data, String eventType, double value) {

    }

    @Override
    public void showModifierGroups(int position, List<ComponentModifierItem> groupItems, int modifierTotal, int optionCount) {

    }

    @Override
    public void showPromotion(String promoCode) {

    }

    @Override
    public void showDialog(String title, String description) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showBadge(boolean show, int count) {

    }

    @Override
    public void showMessage(boolean show, String message) {

    }

    @Override
    public void showAddress(String address) {

    }

    /**
     * The row displays itemPrice, while the card click charges the favorite's own stored price, so
     * the two can differ. soldOutItems must be non-null whenever a store is selected, and an
     * itemOldPrice above zero adds a struck-through old price.
     */
    public void bindFavorite(final Favorite favorite, ArrayList<String> soldOutItems, double itemOldPrice, double itemPrice) {

        // The presenter, CartHelper and the heart logic work on this MenuItem copy, while the
        // Favorite itself goes to removeFavorite and to the cart item.
        final MenuItem item = FavoriteMapper.toMenuItem(favorite);

        String imgUrl = favorite.getAttributes().getImageUri();

        // Falls back to the default image for a null URL, the literal text null, an empty string,
        // or any URL already naming default-image.png. The checks run in that order, so null never
        // reaches equalsIgnoreCase.
        if (imgUrl == null || imgUrl.equalsIgnoreCase("null") || imgUrl.isEmpty() || imgUrl.toLowerCase().contains("default-image.png")) {
            imgUrl = "https://cdn.ordering-platform.example/system/default-image.png";
        }

        // Loads asynchronously into image with both memory and disk caching, so rebinding the same
        // URL can be served from cache.
        Glide.with(context)
                .load(imgUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.centerCropTransform())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the loader is hidden along with the image, so no empty frame
                        // shows. Returning false lets Glide continue its normal failure handling.
                        loader.setVisibility(View.GONE);
                        image.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // On success the loader is hidden and the image made visible again,
                        // undoing a GONE left by an earlier failed load on this recycled view.
                        // Returning false lets Glide set the drawable on the target.
                        loader.setVisibility(View.GONE);
                        image.setVisibility(View.VISIBLE);
                        return false;
                    }
                }).into(image);

        name.setText(favorite.getAttributes().getName());
        // Shows the passed-in itemPrice, not the favorite's stored price.
        price.setText(PriceFormatter.format(itemPrice));

        StringBuilder modifiersString = new StringBuilder();

        // A favorite may come with no modifier list at all.
        if (favorite.getAttributes().getModifiers() != null) {
            for (FavoriteModifier modifier : favorite.getAttributes().getModifiers()) {

                if (!modifier.getName().isEmpty()) {
                    if (!TextUtils.isEmpty(modifiersString)) {
                        modifiersString.append(", ");
                    }
                    modifiersString.append(modifier.getName());
                }

            }
        }

        // Tapping the card first removes the favorite through the presenter, then adds the mapped
        // item to the cart at the favorite's stored price, passing null as CartHelper's third
        // argument.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.removeFavorite(favorite);
                CartHelper.INSTANCE.addItem(context, item, null, favorite.getAttributes().getPrice());
            }
        });


        // option-2 and option-3 draw a 1 pixel stroke and differ in price weight and bottom-button
        // visibility. option-1 and any unknown value drop the stroke and the background. A null
        // design string throws NullPointerException here, as a Java switch on a String does.
        String homeScreenDesign = AppSession.getInstance().getSettings().getAttributes().getHomeScreenDesign();
        switch (homeScreenDesign) {

            case "option-2": {
                price.setTypeface(AppFonts.typefaces.regular);
                menuItemBottomButtons.setVisibility(View.GONE);
                container.setStrokeWidth(1);
                break;
            }
            case "option-3": {
                price.setTypeface(AppFonts.typefaces.bold);
                menuItemBottomButtons.setVisibility(View.VISIBLE);
                container.setStrokeWidth(1);
                break;
            }
            case "option-1":
            default: {
                price.setTypeface(AppFonts.typefaces.regular);
                menuItemBottomButtons.setVisibility(View.GONE);
                container.setStrokeWidth(0);
                container.setBackground(null);
                break;
            }

        }
        // Redraws the heart for this item on every bind, replacing whatever state a previous
        // favorite left on the recycled icon.
        showItemUnavailable(item);


        favoriteContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item goes to the presenter before either branch runs, whether or not
                // favorites are enabled.
                presenter.addItem(item);

                // Only the sign-in branch uses this category, and a null result there ends the
                // click with nothing more done.
                final MenuCategory category = presenter.findCategoryForItem(item);


                // With favorites enabled, the heart flips straight from the current session set.
                // An id already saved shows the empty grey heart, and any other id shows the
                // filled red one.
                if (favoritesEnabled) {
                    ((MainActivity) context).showLoadingDialog();
                    if (AppSession.getInstance().getFavoriteIds().contains(item.getId())) {
                        favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
                        favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));


                    } else {
                        favoriteIcon.setImageResource(R.drawable.ic_heart);
                        favoriteIcon.setColorFilter(Color.parseColor("#F22424"));

                    }
                    // After the heart is redrawn, the cart is hidden through the presenter.
                    presenter.setCartVisible(false);

                } else {
                    // On the path with favorites disabled, the session first remembers the
                    // category and item, then SignInActivity opens with favorite_home set to true.
                    if (category != null) {
                        AppSession.getInstance().setCurrentCategory(category);
                        AppSession.getInstance().setCurrentItem(item);

                        Intent intent = new Intent(context, SignInActivity.class);
                        intent.putExtra("favorite_home", true);
                        context.startActivity(intent);
                    }
                }
            }
        });

        // Menu-only settings get the disabled oval background. The button's enabled state and tint
        // are then set by the sold-out block further down.
        if (AppSession.getInstance().getSettings().getAttributes().getMenuOnly()) {
            addToCart.setBackgroundResource(R.drawable.background_oval_disabled);
        } else {
            addToCart.setBackgroundResource(R.drawable.background_oval);
        }

        // Builds a one-unit cart item from the favorite and hands it to MainActivity instead of
        // going through CartHelper.
        addToCart.setOnClickListener(v -> {

            if (favorite != null) {
                com.ixravel.solosdk.api.models.objects.CartItem cartItem = new com.ixravel.solosdk.api.models.objects.CartItem();
                cartItem.setItemId(favorite.getAttributes().getItemId());
                cartItem.setId(favorite.getId());
                cartItem.setName(favorite.getAttributes().getName());
                cartItem.setQuantity(1);
                // Only a null image URI falls back to the default here; the literal text null or
                // an empty string, which the image loader above replaces, pass through unchanged.
                cartItem.setImageThumbnailUrl(favorite.getAttributes().getImageUri() != null ? favorite.getAttributes().getImageUri() : "https://cdn.ordering-platform.example/system/default-image.png");
                if (favorite.getAttributes().getModifiers() != null) {
                    String modifierNames = "";
                    // Joins the non-empty modifier names with a comma and a space. For example,
                    // Large, an empty name and Extra cheese give Large, Extra cheese, and a list
                    // with no usable names stores null rather than an empty string.
                    for (FavoriteModifier modifier : favorite.getAttributes().getModifiers()) {
                        if (!modifier.getName().isEmpty()) {
                            if (!modifierNames.isEmpty()) {
                                modifierNames += ", ";
                            }
                            modifierNames += modifier.getName();
                        }
                    }

                    if (modifierNames.isEmpty()) {
                        cartItem.setSelectedModifiers(null);
                    } else {
                        cartItem.setSelectedModifiers(modifierNames);
                    }
                } else {
                    cartItem.setSelectedModifiers(null);
                }

                // Stored as text via String.valueOf on a double, so a price of 4 becomes 4.0 and
                // 4.5 stays 4.5.
                cartItem.setPrice(String.valueOf(favorite.getAttributes().getPrice()));
                cartItem.setTempadd(false);
                ((MainActivity) context).addFavoriteItemToCart(cartItem);

            }

        });

        // A positive old price is struck through over its whole formatted length. Zero or a
        // negative value clears and hides the view, so a reused row shows no stale price.
        if (itemOldPrice > 0) {
            SpannedString formattedOldPrice = PriceFormatter.format(itemOldPrice);
            SpannableString spannableString = new SpannableString(formattedOldPrice);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, 0, formattedOldPrice.length(), 0);
            oldPrice.setText(spannableString);
            oldPrice.setVisibility(View.VISIBLE);
        } else {
            oldPrice.setText(null);
            oldPrice.setVisibility(View.GONE);
        }

        // The lookup uses the session's store id, not this favorite's item id. Every branch
        // sets the badge, tint, image filter and enabled state, so recycled rows are reset.
        if (AppSession.getSelectedStoreId() != null) {

            //Check if an item is in sold out list return a true or false then set the view

            if (soldOutItems.contains(AppSession.getSelectedStoreId())) {
                // When sold out, the badge and label are shown, the image is tinted with the
                // soldout colour, and the add button is disabled with the disabled tint.
                ivSoldout.setVisibility(View.VISIBLE);
                soldout.setVisibility(View.VISIBLE);
                TranslationUtils.setText("sold_out", "SOLD OUT", soldout);
                image.setColorFilter(ContextCompat.getColor(context, R.color.soldout));
                addToCart.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.disabled_tint)));
                addToCart.setEnabled(false);
            } else {
                ivSoldout.setVisibility(View.GONE);
                soldout.setVisibility(View.GONE);
                addToCart.setEnabled(true);
                // The transparent filter replaces any sold-out tint a previous bind left on this
                // image.
                image.setColorFilter(ContextCompat.getColor(context, R.color.transparent));
                addToCart.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary_tint)));
            }

        } else {

            // Without a selected store nothing is looked up, so the row is drawn as available.
            ivSoldout.setVisibility(View.GONE);
            soldout.setVisibility(View.GONE);
            addToCart.setEnabled(true);
            image.setColorFilter(ContextCompat.getColor(context, R.color.transparent));
            addToCart.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary_tint)));

        }


    }

}
