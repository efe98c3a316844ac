/*
 * Shows one menu category as a tappable row: a remote image with a shimmer placeholder, the
 * category name and a selection indicator. After construction, bindCategory fills the row from a
 * MenuCategory, and both the constructor and every bind set the name typeface. A tap sends the
 * holder's current adapter position and the category to the presenter's updateCategory. The
 * MenuViewListener methods have empty bodies here, and formatPrice returns an empty string.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import app.menu.MenuView;
import app.menu.MenuViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.PriceFormatter;
import fonts.AppFonts;

public class MenuCategoryViewHolder extends RecyclerView.ViewHolder implements MenuViewListener {
    // region properties
    public Context context;
    public MenuView presenter;

    @BindView(R.id.container)
    public ConstraintLayout container;

    @BindView(R.id.image)
    public ImageView image;

    @BindView(R.id.shimmer)
    public ShimmerFrameLayout shimmer;

    @BindView(R.id.name)
    public TextView name;

    /**
     * Marks the selected category; bindCategory either shows it or hides it while keeping its
     * space.
     */
    @BindView(R.id.indicator)
    public View indicator;

    // endregion properties

    // region class constructor
    public MenuCategoryViewHolder(Context context, MenuView presenter, View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
        this.presenter = presenter;

        // Runs after ButterKnife.bind, because name is null until binding.
        setupFonts();
    }

    // endregion class constructor

    @Override
    public void setupFonts() {
        name.setTypeface(AppFonts.instance.medium);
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

    @Override
    public void setPresenter(MenuView presenter) {

    }

    /**
     * Fills the row from category; enabled chooses the indicator's visibility. The image request
     * is asynchronous, so the shimmer and image visibility change later in the Glide listener
     * rather than here.
     */
    public void bindCategory(MenuCategory category, boolean enabled) {
        // Reapplied on each bind, so a recycled row always gets the medium typeface.
        setupFonts();

        // getAdapterPosition is read when the tap happens, not at bind time, so the position sent
        // follows later inserts or removals; it is RecyclerView.NO_POSITION (-1) if the row has
        // been removed or its position is pending.
        container.setOnClickListener(v -> presenter.updateCategory(getAdapterPosition(), category));

        // get category image or set default
        String categoryImage = category.getAttributes().getImage();

        // The null test comes first so the later calls cannot throw on null. For example, "NULL",
        // "" or ".../Default-Image.PNG" all take the fallback, because the literal-null test
        // ignores case and the last test lowercases the URL first; any other string goes through
        // formatItemImageSize.
        if (categoryImage == null || categoryImage.equalsIgnoreCase("null") || categoryImage.isEmpty() || categoryImage.toLowerCase().contains("default-image.png")) {
            categoryImage = "https://cdn.platform.example/system/default-image.png";
        } else {
            categoryImage = PriceFormatter.formatItemImageSize(categoryImage);
        }

        // DiskCacheStrategy.ALL keeps both the downloaded data and the center-cropped result on
        // disk, so rebinding the same URL can skip both the network and the crop.
        Glide
                .with(context)
                .load(categoryImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.centerCropTransform())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure both the shimmer and the image are removed from layout,
                        // leaving only the name and indicator in the row.
                        shimmer.setVisibility(View.GONE);
                        image.setVisibility(View.GONE);
                        // Returning false lets Glide continue its own failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        shimmer.setVisibility(View.GONE);
                        // Set visible here because a failed load on an earlier bind of this
                        // recycled holder may have left the image GONE.
                        image.setVisibility(View.VISIBLE);
                        // Returning false lets Glide put the drawable into image as usual.
                        return false;
                    }
                })
                .into(image);

        name.setText(category.getAttributes().getName());

        // INVISIBLE rather than GONE keeps the indicator's space, so views laid out against it
        // keep their place whether or not the category is selected.
        indicator.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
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

    @Override
    public String formatPrice(String price) {
        // Ignores price and returns an empty string.
        return "";
    }

    @Override
    public void showRetry() {

    }
}
