/*
 * Packs a menu item's id, its position in the cart, and the promo and edit flags as the
 * notifications-to-menu-item action. Its keys are snake_case, unlike the camel-case keys of
 * CartDirections and CategoryDirections.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.charrmuhammar.androidapp.R;

/**
 * Navigation action from the notifications to a menu item.
 */
public final class ItemDirections implements NavDirections {
    public final String menuItemId;

    public final int cartMenuItemPosition;

    public final boolean isPromo;

    public final boolean isEdit;

    public ItemDirections(String menuItemId, int cartMenuItemPosition, boolean isPromo, boolean isEdit) {
        this.menuItemId = menuItemId;
        this.cartMenuItemPosition = cartMenuItemPosition;
        this.isPromo = isPromo;
        this.isEdit = isEdit;
    }

    @Override
    public int getActionId() {
        return R.id.action_notifications_to_menu_item;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The category key is always present but always empty, so only menu_item_id tells the
        // destination which item to open.
        bundle.putString("menu_category_id", "");
        bundle.putString("menu_item_id", menuItemId);
        // The position and both flags are copied as given, with no default and no range check
        // applied here.
        bundle.putInt("cart_menu_item_position", cartMenuItemPosition);
        bundle.putBoolean("is_promo", isPromo);
        bundle.putBoolean("is_edit", isEdit);
        return bundle;
    }
}
