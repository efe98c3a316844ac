/*
 * Fills recycler rows for the items of one menu category. onCreateViewHolder inflates the row
 * layout and resolves its child views into an ItemMenuItemBinding. onBindViewHolder then fills a
 * row from the item plus shared session state (favourites, location, language, login and the
 * menu-only setting). It also attaches listeners that forward taps to the three callbacks given to
 * the constructor. Calories, old price, sold-out banner and favourite card get their visibility
 * set on every bind, so a recycled row does not keep the previous item's state.
 */
package app.menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.checkout.R;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.views.SlantedTextView;

import core.AppSession;
import core.CustomerProvider;
import core.LocaleConfig;
import core.PriceFormatter;

import databinding.ItemMenuItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

import listener.SelectItemClickListener;

import org.jetbrains.annotations.NotNull;

public final class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.MenuItemViewHolder2> {
    @NotNull
    public final MenuCategory menuCategory;
    /**
     * Not final: getItemCount and onBindViewHolder read it live, but a new array only reaches the
     * screen once RecyclerView is notified of the change.
     */
    @NotNull
    public MenuItem[] menuItems;
    @NotNull
    public final Function3<Boolean, MenuCategory, MenuItem, Unit> onAddRemoveFavorite;
    @NotNull
    public final Function4<ImageView, MenuItem, Double, Integer, Unit> onAddToCart;
    @NotNull
    public final Function2<MenuCategory, MenuItem, Unit> onSelect;

    /**
     * Holds one row's binding plus the two favourite-icon tints, parsed once per holder rather
     * than on every bind.
     */
    public static final class MenuItemViewHolder2 extends RecyclerView.ViewHolder {
        public static final int STABILITY;
        @NotNull
        public final ItemMenuItemBinding binding;
        public final int favoriteColor;
        public final int neutralColor;

        static {
            STABILITY = 0;
        }

        public MenuItemViewHolder2(@NotNull ItemMenuItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            this.favoriteColor = Color.parseColor("#F22424");
            this.neutralColor = Color.parseColor("#DEDEDE");
        }
    }

    /**
     * The unchecked casts only drop the wildcard bounds; a callback declared for supertypes still
     * accepts the exact values these fields pass to it.
     */
    @SuppressWarnings("unchecked")
    public MenuItemAdapter(@NotNull MenuCategory menuCategory, @NotNull MenuItem[] menuItems, @NotNull Function2<? super MenuCategory, ? super MenuItem, Unit> onSelect, @NotNull Function3<? super Boolean, ? super MenuCategory, ? super MenuItem, Unit> onAddRemoveFavorite, @NotNull Function4<? super ImageView, ? super MenuItem, ? super Double, ? super Integer, Unit> onAddToCart) {
        this.menuCategory = menuCategory;
        this.menuItems = menuItems;
        this.onSelect = (Function2<MenuCategory, MenuItem, Unit>) onSelect;
        this.onAddRemoveFavorite = (Function3<Boolean, MenuCategory, MenuItem, Unit>) onAddRemoveFavorite;
        this.onAddToCart = (Function4<ImageView, MenuItem, Double, Integer, Unit>) onAddToCart;
    }

    @NotNull
    @Override
    public MenuItemViewHolder2 onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.charrmuhammar.androidapp.R.layout.item_menu_item_new, parent, false);
        // missingId always holds the id of the view being looked up, so when a lookup fails and
        // breaks out of the block, the exception names that view. Views are checked in order and
        // only the first missing one is reported.
        int missingId;
        findViews:
        {
            missingId = com.charrmuhammar.androidapp.R.id.add_to_bag;
            AppCompatButton addToBag = ViewBindings.findChildViewById(view, com.charrmuhammar.androidapp.R.id.add_to_bag);
            if (addToBag == null) {
                break findViews;
            }
            missingId = company.tap.gosellapi.R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(view, company.tap.gosellapi.R.id.container);
            if (container == null) {
                break findViews;
            }
            missingId = com.charrmuhammar.androidapp.R.id.cv_calories;
            MaterialCardView cvCalories = ViewBindings.findChildViewById(view, com.charrmuhammar.androidapp.R.id.cv_calories);
            if (cvCalories == null) {
                break findViews;
            }
            missingId = com.charrmuhammar.androidapp.R.id.discount_indicator;
            ImageView discountIndicator = ViewBindings.findChildViewById(view, com.charrmuhammar.androidapp.R.id.discount_indicator);
            if (discountIndicator == null) {
                break findViews;
            }
            missingId = com.charrmuhammar.androidapp.R.id.favorite_card;
            FrameLayout favoriteCard = ViewBindings.findChildViewById(view, com.charrmuhammar.androidapp.R.id.favorite_card);
            if (favoriteCard == null) {
                break findViews;
            }
            missingId = com.charrmuhammar.androidapp.R.id.favorite_container;
            RelativeLayout favoriteContainer = ViewBindings.findChildViewById(view, com.charrmuhammar.androidapp.R.id.favorite_container);
            if (favoriteContainer == null) {
                break findViews;
            }
            missingId = com.charrmuhammar.androidapp.R.id.favorite_icon;
            AppCompatImageView favoriteIcon = ViewBindings.findChildViewById(view, com.charrmuhammar.androidapp.R.id.favorite_icon);
            if (favoriteIcon == null) {
                break findViews;
            }
            missingId = com.charrmuhammar.androidapp.R.id.image_item;
            AppCompatImageView imageItem = ViewBindings.findChildViewById(view, com.charrmuhammar.androidapp.R.id.image_item);
            if (imageItem == null) {
                break findViews;
            }
            missingId = com.charrmuhammar.androidapp.R.id.item_calories;
            AppCompatTextView itemCalories = ViewBindings.findChildViewById(view, com.charrmuhammar.androidapp.R.id.item_calories);
            if (itemCalories == null) {
                break findViews;
            }
            missingId = com.charrmuhammar.androidapp.R.id.item_description;
            AppCompatTextView itemDescription = ViewBindings.findChildViewById(view, com.charrmuhammar.androidapp.R.id.item_description);
            if (itemDescription == null) {
                break findViews;
            }
            missingId = com.charrmuhammar.androidapp.R.id.item_name;
            AppCompatTextView itemName = ViewBindings.findChildViewById(view, com.charrmuhammar.androidapp.R.id.item_name);
            if (itemName == null) {
                break findViews;
            }
            missingId = com.charrmuhammar.androidapp.R.id.item_price;
            AppCompatTextView itemPrice = ViewBindings.findChildViewById(view, com.charrmuhammar.androidapp.R.id.item_price);
            if (itemPrice == null) {
                break findViews;
            }
            missingId = com.charrmuhammar.androidapp.R.id.old_price;
            AppCompatTextView oldPrice = ViewBindings.findChildViewById(view, com.charrmuhammar.androidapp.R.id.old_price);
            if (oldPrice == null) {
                break findViews;
            }
            missingId = com.charrmuhammar.androidapp.R.id.stvSoldout;
            SlantedTextView stvSoldout = ViewBindings.findChildViewById(view, com.charrmuhammar.androidapp.R.id.stvSoldout);
            if (stvSoldout == null) {
                break findViews;
            }
            // The root is cast to CardView, so the layout's root element must be a CardView or
            // this throws ClassCastException.
            ItemMenuItemBinding binding = new ItemMenuItemBinding((CardView) view, addToBag, container, cvCalories,
                    discountIndicator, favoriteCard, favoriteContainer, favoriteIcon, imageItem, itemCalories,
                    itemDescription, itemName, itemPrice, oldPrice, stvSoldout);
            return new MenuItemViewHolder2(binding);
        }
        // Reached only through a break; a complete lookup has already returned inside the block.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NotNull MenuItemViewHolder2 holder, int position) {
        MenuItem[] menuItems = this.menuItems;
        // Positions past the end of the array leave the holder exactly as it was; nothing is
        // reset.
        if (position < menuItems.length) {
            MenuCategory menuCategory = this.menuCategory;
            MenuItem menuItem = menuItems[position];
            Function2<MenuCategory, MenuItem, Unit> onSelect = this.onSelect;
            Function3<Boolean, MenuCategory, MenuItem, Unit> onAddRemoveFavorite = this.onAddRemoveFavorite;
            Function4<ImageView, MenuItem, Double, Integer, Unit> onAddToCart = this.onAddToCart;
            // Reads colorPrimary from the row context's theme for the normal button tint. getColor
            // falls back to 0 when there is no value. The TypedArray is recycled as soon as it has
            // been read.
            TypedValue typedValue = new TypedValue();
            TypedArray styledAttributes = holder.itemView.getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPrimary});
            int color = styledAttributes.getColor(0, 0);
            styledAttributes.recycle();
            ColorStateList primaryTint = ColorStateList.valueOf(color);
            Context context = holder.itemView.getContext();
            ColorStateList disabledTint = ColorStateList.valueOf(ContextCompat.getColor(context, com.charrmuhammar.androidapp.R.color.disabled_tint));
            int soldOutColor = ContextCompat.getColor(holder.itemView.getContext(), com.charrmuhammar.androidapp.R.color.soldout);
            int transparentColor = ContextCompat.getColor(holder.itemView.getContext(), company.tap.gosellapi.R.color.transparent);
            holder.binding.root.setOnLongClickListener(LongClickIgnorer.INSTANCE);
            AppCompatImageView favoriteIcon = holder.binding.favoriteIcon;
            favoriteIcon.setColorFilter(AppSession.getInstance().getFavorites().contains(menuItem.getId()) ? holder.favoriteColor : holder.neutralColor);
            // Price for the current session location; the container and add-to-bag listeners
            // capture it, so a tap uses the price as of the last bind.
            double price = menuItem.getPrice(AppSession.getLocationId());
            holder.binding.container.setOnClickListener(new AddToCartClickListener(onSelect, menuCategory, menuItem, holder, price));
            // Tapping the image also reaches onSelect, but through a different listener than the
            // container, one that does not call CartHelper.
            holder.binding.imageItem.setOnClickListener(new SelectItemClickListener(onSelect, menuCategory, menuItem, 1));
            String image = menuItem.getImage();
            String imageUrl;
            // Missing, "null" or default images fall back to the shared placeholder image
            if (image != null && !StringsKt.equals(image, "null", true) && image.length() != 0) {
                // Lowercasing makes the default-image check ignore case. For example,
                // "Images/Default-Image.PNG" becomes "images/default-image.png" and takes the
                // placeholder. Any other non-empty value goes through PriceFormatter.getImageUrl.
                String lowerCaseImage = image.toLowerCase();
                if (!StringsKt.contains(lowerCaseImage, "default-image.png", false)) {
                    imageUrl = PriceFormatter.getImageUrl(image);
                } else {
                    imageUrl = "https://cdn.platform.example/system/default-image.png";
                }
            } else {
                imageUrl = "https://cdn.platform.example/system/default-image.png";
            }
            // Images are kept in both the memory and disk caches and scaled with fit-center.
            // Because ImageLoadListener shows the view on success, a row hidden by an earlier
            // failed load becomes visible again when reused.
            Glide.with(holder.itemView.getContext()).load(imageUrl).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.fitCenterTransform()).listener(new ImageLoadListener(holder)).into(holder.binding.imageItem);
            String description = menuItem.getDescription(LocaleConfig.getInstance().getLanguage());
            AppCompatTextView itemDescription = holder.binding.itemDescription;
            String str = "";
            // The "null" check here ignores case, so "NULL" also becomes empty. setText always
            // runs, so a reused row's old description is cleared.
            if (description == null || description.length() == 0 || StringsKt.equals(description, "null", true)) {
                description = str;
            }
            itemDescription.setText(description);
            String calories = menuItem.getCalories();
            int calorieCount = menuItem.getCalorieCount();
            String caloriesText = null;
            // The calories text is used when it is non-empty and, after trimming, neither "null"
            // (case-sensitive here) nor "0". For example, "250" with the default label "(x) cal"
            // gives "250 cal". The untrimmed string is what gets substituted.
            if (!(calories == null || calories.length() == 0)) {
                String trimmed = calories.trim();
                if (!trimmed.equals("null")) {
                    if (!calories.trim().equals("0")) {
                        String label = AppSession.getInstance().getTranslation("calories_label", "(x) cal");
                        caloriesText = StringsKt.replace(label, "(x)", calories, false);
                    }
                }
            }
            // The numeric calorie count is only used when the calories text gave nothing
            if (caloriesText == null) {
                // Example: calories "0" with calorieCount 180 gives "180 cal". Calories null with
                // calorieCount 0 gives "", which hides the card below.
                if (calorieCount == 0) {
                    caloriesText = str;
                } else {
                    String label = AppSession.getInstance().getTranslation("calories_label", "(x) cal");
                    caloriesText = StringsKt.replace(label, "(x)", String.valueOf(calorieCount), false);
                }
            }
            // Both branches above assign caloriesText, so it is non-null here. When it is empty,
            // the calories card is hidden, so a recycled row does not keep the last item's card.
            if (caloriesText.length() > 0) {
                holder.binding.cvCalories.setVisibility(View.VISIBLE);
                holder.binding.itemCalories.setText(caloriesText);
            } else {
                holder.binding.cvCalories.setVisibility(View.GONE);
            }
            holder.binding.itemPrice.setText(PriceFormatter.formatPrice(price));
            int favoriteVisibility = View.INVISIBLE;
            // Zero or negative prices are hidden with INVISIBLE rather than GONE, so the row keeps
            // its layout space.
            if (price > 0.0d) {
                holder.binding.itemPrice.setVisibility(View.VISIBLE);
            } else {
                holder.binding.itemPrice.setVisibility(View.INVISIBLE);
            }
            holder.binding.itemName.setText(menuItem.getName(LocaleConfig.getInstance().getLanguage()));
            FrameLayout frameLayout = holder.binding.favoriteCard;
            // The favourite card is offered only to logged-in customers and never for combo items.
            if (CustomerProvider.getInstance().isLoggedIn() && !menuItem.isCombo) {
                favoriteVisibility = View.VISIBLE;
            }
            frameLayout.setVisibility(favoriteVisibility);
            // Decides the icon's final tint, replacing the one set earlier in this method. The
            // favourite colour needs login, a non-combo item and the item's id in the session
            // favourites; a favourited combo item therefore shows neutral.
            if (CustomerProvider.getInstance().isLoggedIn() && !menuItem.isCombo && AppSession.getInstance().getFavorites().contains(menuItem.getId())) {
                holder.binding.favoriteIcon.setColorFilter(holder.favoriteColor);
            } else {
                holder.binding.favoriteIcon.setColorFilter(holder.neutralColor);
            }
            holder.binding.favoriteContainer.setOnClickListener(new FavoriteClickListener(holder, menuItem, onAddRemoveFavorite, menuCategory));
            holder.binding.addToBag.setText(AppSession.getInstance().getTranslation("add_to_bag", "Add to Bag"));
            if (AppSession.getInstance().getConfig().getAttributes().getMenuOnly()) {
                // In menu-only mode only the tint changes. Otherwise the button's background is
                // replaced with the add-to-bag drawable before the tint is set further down.
                holder.binding.addToBag.setBackgroundTintList(disabledTint);
            } else {
                holder.binding.addToBag.setBackgroundResource(com.charrmuhammar.androidapp.R.drawable.background_add_to_bag);
            }
            holder.binding.addToBag.setOnClickListener(new AddToBagClickListener(holder, onAddToCart, menuItem, price));
            // Slant direction is 1 for left-to-right locales and 0 for right-to-left ones.
            holder.binding.stvSoldout.setSlantDirection(!LocaleConfig.getInstance().isRtl() ? 1 : 0);
            // A positive list price is shown with a strikethrough across its whole text, together
            // with the discount indicator. Otherwise both are removed with GONE.
            if (menuItem.getListPrice() > 0.0d) {
                SpannedString listPrice = PriceFormatter.formatPrice(menuItem.getListPrice());
                SpannableString spannableString = new SpannableString(listPrice);
                spannableString.setSpan(new StrikethroughSpan(), 0, listPrice.length(), 0);
                holder.binding.oldPrice.setText(spannableString);
                holder.binding.oldPrice.setVisibility(View.VISIBLE);
                holder.binding.discountIndicator.setVisibility(View.VISIBLE);
            } else {
                holder.binding.oldPrice.setVisibility(View.GONE);
                holder.binding.discountIndicator.setVisibility(View.GONE);
            }
            boolean enabled = true;
            // The item counts as sold out only at a known location listed among its out-of-stock
            // locations. With no location id it is treated as in stock.
            if (AppSession.getLocationId() != null && menuItem.getOutOfStockLocations().contains(AppSession.getLocationId())) {
                holder.binding.stvSoldout.setSlantedText(AppSession.getInstance().getTranslation("sold_out", "SOLD OUT"));
                enabled = false;
                holder.binding.stvSoldout.setVisibility(View.VISIBLE);
                holder.binding.imageItem.setColorFilter(soldOutColor);
                // The tints in both branches run after the menu-only step, so they are the tints
                // that end up on the button; in menu-only mode both are the disabled tint.
                holder.binding.addToBag.setBackgroundTintList(disabledTint);
            } else {
                // The transparent filter replaces the sold-out overlay when a row is reused for an
                // in-stock item.
                holder.binding.imageItem.setColorFilter(transparentColor);
                holder.binding.addToBag.setBackgroundTintList(AppSession.getInstance().getConfig().getAttributes().getMenuOnly() ? disabledTint : primaryTint);
                holder.binding.stvSoldout.setVisibility(View.GONE);
            }
            // Set on every bind, so a button disabled for a sold-out item is enabled again when
            // its row is reused.
            holder.binding.addToBag.setEnabled(enabled);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the whole array; binding guards positions separately.
        return this.menuItems.length;
    }
}
