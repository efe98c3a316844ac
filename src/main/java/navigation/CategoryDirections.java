/*
 * Wraps one menu category id as the notifications-to-menu action and hands it to the destination
 * under the key menuCategoryId.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.charrmuhammar.androidapp.R;

/**
 * Navigation action from the notifications to a menu category.
 */
public final class CategoryDirections implements NavDirections {
    public final String menuCategoryId;

    public CategoryDirections(String menuCategoryId) {
        this.menuCategoryId = menuCategoryId;
    }

    @Override
    public int getActionId() {
        return R.id.action_notifications_to_menu;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // NewMenuArgs.fromBundle reads this same key and turns a null id into an empty string.
        bundle.putString("menuCategoryId", menuCategoryId);
        return bundle;
    }
}
