/*
 * Reads the menu item screen's arguments out of a Bundle. fromBundle checks the two required
 * string keys in a fixed order, then builds the object from the five constructor values. It then
 * copies the optional keys into the mutable fields. toString, equals and hashCode all use only the
 * constructor values.
 */
package app.menu;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Arguments for the menu item screen. Equality and hashing cover the first five fields; the other
 * five (cart or order item, an item id from the web, its deep link, an index in the session's
 * category items) are optional keys of the same bundle.
 */
public final class MenuItemFragmentArgs implements NavArgs {
    @NotNull
    public final String menuCategoryId;

    @NotNull
    public final String menuItemId;

    public final int cartMenuItemPosition;

    public final boolean isPromo;

    public final boolean isEdit;

    /**
     * This field and the four after it are not final. fromBundle sets them after construction, so
     * they can differ between two instances that compare equal.
     */
    public boolean isCartItem;

    public boolean isOrderItem;

    @NotNull
    public String menuItemIdFromWeb = "";

    @NotNull
    public String menuWasOpenedFromDeepLink = "";

    /**
     * A value of -1 means the bundle had no index.
     */
    public int menuItemIndexInCategory = -1;

    @Override
    public int hashCode() {
        // This uses the usual multiply-by-31 chain over the five constructor values. Each boolean
        // adds 1 when true and 0 when false.
        int result = (this.menuCategoryId.hashCode() * 31 + this.menuItemId.hashCode()) * 31;
        result = (result + this.cartMenuItemPosition) * 31;
        result = (result + (isPromo ? 1 : 0)) * 31;
        return result + (isEdit ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "MenuItemFragmentArgs(menuCategoryId=" + this.menuCategoryId + ", menuItemId=" + this.menuItemId + ", cartMenuItemPosition=" + this.cartMenuItemPosition + ", isPromo=" + this.isPromo + ", isEdit=" + this.isEdit + ')';
    }

    public MenuItemFragmentArgs(@NotNull String menuCategoryId, @NotNull String menuItemId, int cartMenuItemPosition, boolean isPromo, boolean isEdit) {
        this.menuCategoryId = menuCategoryId;
        this.menuItemId = menuItemId;
        this.cartMenuItemPosition = cartMenuItemPosition;
        this.isPromo = isPromo;
        this.isEdit = isEdit;
    }

    @NotNull
    public static final MenuItemFragmentArgs fromBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any value is read, so the bundle can unpack values of
        // this app's classes.
        bundle.setClassLoader(MenuItemFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("menu_category_id")) {
            String str = bundle.getString("menu_category_id");
            if (str != null) {
                if (bundle.containsKey("menu_item_id")) {
                    String str2 = bundle.getString("menu_item_id");
                    if (str2 != null) {
                        // An optional key that is absent falls back to -1 for the position and to
                        // false for each flag.
                        MenuItemFragmentArgs args = new MenuItemFragmentArgs(str, str2,
                                bundle.containsKey("cart_menu_item_position")
                                        ? bundle.getInt("cart_menu_item_position")
                                        : -1,
                                bundle.containsKey("is_promo")
                                        ? bundle.getBoolean("is_promo")
                                        : false,
                                bundle.containsKey("is_edit")
                                        ? bundle.getBoolean("is_edit")
                                        : false);
                        // getBoolean gives false when the key is absent.
                        args.isCartItem = bundle.getBoolean("is_cart_item");
                        args.isOrderItem = bundle.getBoolean("is_order_item");
                        // Bundle.getString with a default returns "" both when the key is missing
                        // and when it maps to null, so these two fields never become null.
                        args.menuItemIdFromWeb = bundle.getString("menu_item_id_from_web", "");
                        args.menuWasOpenedFromDeepLink = bundle.getString("menu_was_opened_from_deep_link", "");
                        // The index falls back to -1 when the key is absent.
                        args.menuItemIndexInCategory = bundle.getInt("menu_item_index_in_category", -1);
                        return args;
                    }
                    throw new IllegalArgumentException("Argument \"menu_item_id\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"menu_item_id\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"menu_category_id\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"menu_category_id\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other)
            return true;
        if (!(other instanceof MenuItemFragmentArgs))
            return false;
        // Two args that differ only in the five optional fields compare equal.
        MenuItemFragmentArgs menuItemFragmentArgs = (MenuItemFragmentArgs) other;
        if (!Intrinsics.areEqual(this.menuCategoryId, menuItemFragmentArgs.menuCategoryId))
            return false;
        if (!Intrinsics.areEqual(this.menuItemId, menuItemFragmentArgs.menuItemId))
            return false;
        if (this.cartMenuItemPosition != menuItemFragmentArgs.cartMenuItemPosition)
            return false;
        if (this.isPromo != menuItemFragmentArgs.isPromo)
            return false;
        return this.isEdit == menuItemFragmentArgs.isEdit;
    }
}
