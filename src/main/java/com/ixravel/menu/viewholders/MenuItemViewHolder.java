/*
 * Binds one menu item row in a RecyclerView, covering its image, localized name, price, calories
 * and favorite button, and forwards taps to the MenuView presenter given at construction. It
 * implements the whole MenuViewListener interface, but only the setup methods, showCategoryItem,
 * showItemUnavailable and showItem act. The other callbacks have empty bodies, and formatPrice
 * returns an empty string. The constructor binds the views first and then applies fonts and the
 * localized add label, because both steps use the bound fields. Each showCategoryItem call
 * re-reads login state into loggedIn, fills the views and replaces every click listener, so a
 * recycled row acts only on the item it was last bound to.
 */
package com.ixravel.menu.viewholders;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.charrmuhammar.androidapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.components.AmountTextView;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import executors.AppExecutors;

import fonts.AppFonts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.menu.MenuView;
import app.menu.MenuViewListener;

import money.Amount;

import core.AppSession;
import core.CustomerProvider;
import core.LocaleConfig;
import core.PriceFormatter;

import tasks.ShowItemTask;

import app.ui.dialogs.ViewHelpers;

public class MenuItemViewHolder extends RecyclerView.ViewHolder implements MenuViewListener {

    @BindView(R.id.shimmer)
    public ShimmerFrameLayout shimmer;

    @BindView(com.checkout.R.id.image)
    public ImageView image;

    @BindView(R.id.container)
    public ConstraintLayout container;

    @BindView(R.id.price)
    public AmountTextView price;

    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.calories)
    public TextView calories;

    @BindView(com.checkout.R.id.add)
    public TextView add;

    @BindView(R.id.favorite)
    public ImageButton favorite;

    /**
     * Used for the Glide loads, the cast to MainActivity in the favorite handler and starting
     * AuthActivity; showItem does nothing when this is null.
     */
    public Context context;
    public MenuView presenter;
    /**
     * Set at the start of each showCategoryItem call; showItemUnavailable and the favorite click
     * handler read this field, so they see the value from the most recent bind rather than a fresh
     * check.
     */
    public boolean loggedIn;

    public MenuItemViewHolder(Context context, MenuView presenter, View itemView) {
        super(itemView);
        // Must run before setupFonts and setupTranslations, which dereference the bound fields and
        // would throw NullPointerException on unbound ones.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;

        setupFonts();
        setupTranslations();
    }

    @Override
    public final void setPresenter(Object presenter) {

    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void setupFonts() {

        // midText gets the body font whatever the currency format is; only the currency side
        // changes below.
        price.binding.midText.setTypeface(AppFonts.current.bodyFont);
        // The currency sits before or after the amount depending on the format
        switch (price.amount.getCurrencyFormat()) {
            // The two amount-first formats put the currency in endText, so that side gets the
            // accent font; the two currency-first formats style startText instead. With no default
            // branch, any other format value restyles neither side.
            case amountCurrencySymbol:
            case amountCurrencyCode:
                price.binding.endText.setTypeface(AppFonts.current.accentFont);
                break;
            case currencyCodeAmount:
            case currencySymbolAmount:
                price.binding.startText.setTypeface(AppFonts.current.accentFont);
                break;
        }
        name.setTypeface(AppFonts.current.bodyFont);
        calories.setTypeface(AppFonts.current.bodyFont);
        add.setTypeface(AppFonts.current.accentFont);
    }

    @Override
    public final void setupTranslations() {
        // The add button's text comes from the add_to_cart translation key, not from the layout.
        ViewHelpers.setLocalizedText("add_to_cart", add);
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
    public final void showCategoryItem(final MenuCategory category, final MenuItem item) {

        // Read on each bind, so a recycled row follows the current login state. The favorite
        // handling below uses this copy.
        loggedIn = CustomerProvider.getInstance().isLoggedIn();

        // Listeners are replaced on every bind, and each anonymous class captures this call's
        // category and item. Tapping the row or its image has the same effect.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                presenter.addItemToCategory(category, item);
            }
        });

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                presenter.addItemToCategory(category, item);
            }
        });

        String imageUrl = item.getAttributes().getImage();

        // Uses the fixed default image when the URL is null, is the text null in any case, is
        // empty, or already contains default-image.png in any case. The null test comes first so
        // the later string calls cannot throw. Any other value goes through
        // PriceFormatter.resolveImageUrl.
        if (imageUrl == null || imageUrl.equalsIgnoreCase("null") || imageUrl.isEmpty() || imageUrl.toLowerCase().contains("default-image.png"))
            imageUrl = "https://cdn.menuassets.example/system/default-image.png";
        else
            imageUrl = PriceFormatter.resolveImageUrl(imageUrl);

        // Memory caching stays on, and DiskCacheStrategy.ALL keeps both the source and the
        // transformed image on disk. Both callbacks hide the shimmer; on failure the image becomes
        // INVISIBLE so the row keeps its space. Returning false lets Glide update the target
        // itself.
        Glide.with(context).load(imageUrl).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.fitCenterTransform()).listener(new RequestListener<Drawable>() {
            @Override
            public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                shimmer.setVisibility(View.GONE);
                image.setVisibility(View.INVISIBLE);
                return false;
            }

            @Override
            public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                shimmer.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                return false;
            }
        }).into(image);

        // The price is looked up for the selected store's id, or with null when no store is
        // selected; the Amount gets an empty second argument and the configured currency.
        price.setAmount(new Amount(item.getPrice(AppSession.getInstance().getSelectedStore() != null ? AppSession.getInstance().getSelectedStore().getId() : null), "", LocaleConfig.getCurrency()));
        name.setText(item.getName(LocaleConfig.getInstance().getLanguage()));

        String cal = item.getCalories();
        int calCount = item.getCalorieCount();
        // The calories string is used when it is non-null and non-empty and, once trimmed, is
        // neither null nor 0. Otherwise the numeric count is used, and a count of 0 hides the
        // label with INVISIBLE so the row keeps its height. Example: cal " 0 " with calCount 250
        // shows the calories translation, a space and 250.
        if (cal == null || cal.isEmpty() || cal.trim().equals("null") || cal.trim().equals("0")) {
            if (calCount == 0)
                calories.setVisibility(View.INVISIBLE);
            else {
                calories.setText(AppSession.getInstance().getTranslation("calories") + " " + calCount);
                calories.setVisibility(View.VISIBLE);
            }
        } else {
            calories.setText(AppSession.getInstance().getTranslation("calories") + " " + cal);
            calories.setVisibility(View.VISIBLE);
        }

        // Shown only to logged-in users, and never for combo items; INVISIBLE keeps the button's
        // space.
        if (loggedIn && !item.isCombo)
            favorite.setVisibility(View.VISIBLE);
        else
            favorite.setVisibility(View.INVISIBLE);

        // Sets the favorite icon, so it has to run after loggedIn is refreshed above.
        showItemUnavailable(item);

        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The category and item are selected on the presenter before branching, so both
                // paths act on this row's item.
                presenter.selectCategory(category);
                presenter.addItem(item);
                // This path casts context to MainActivity, which throws ClassCastException for any
                // other context, then hides the cart.
                if (loggedIn) {
                    ((MainActivity) context).showLoadingDialog();
                    presenter.setCartVisible(false);
                } else {
                    // Signed-out users get the presenter's selection copied into AppSession and
                    // are sent to AuthActivity with favorite_home set to true.
                    AppSession.getInstance().setSelectedCategory(presenter.getSelectedCategory());
                    AppSession.getInstance().setSelectedItem(presenter.getSelectedItem());
                    Intent i = new Intent(context, AuthActivity.class);
                    i.putExtra("favorite_home", true);
                    context.startActivity(i);
                }
            }
        });

        // Shows the loading dialog through itemView's context rather than the context field. It
        // then selects the category, adds the item and asks for categories, in that order.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((MainActivity) itemView.getContext()).showLoadingDialog();
                presenter.selectCategory(category);
                presenter.addItem(item);
                presenter.showCategories();
            }
        });

    }

    /**
     * The callbacks from here on have empty bodies, except showItemUnavailable, showItem and
     * formatPrice, so presenter calls routed to this row mostly have no visible effect.
     */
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

        // Only sets the favorite icon. It is selected when the user is logged in and the item id
        // is in the session's favorite ids, and unselected otherwise, which covers every
        // signed-out case.
        if (loggedIn && AppSession.getInstance().getFavoriteItemIds().contains(item.getId()))
            favorite.setImageResource(R.drawable.favorite_selected);
        else
            favorite.setImageResource(R.drawable.favorite_unselected);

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

    @Override
    public final void showItem(MenuItem menuItem) {
        // With a null context nothing runs; otherwise a ShowItemTask built from the AppExecutors
        // instance, the item and the context is handed to its executor.
        if (context != null) {
            AppExecutors bus = AppExecutors.getInstance();
            bus.getExecutor().execute(new ShowItemTask(bus, menuItem, context));
        }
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
        // Returns an empty string for any input, so this holder never formats a price.
        return "";
    }
}
