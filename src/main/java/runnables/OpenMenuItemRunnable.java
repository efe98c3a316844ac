/*
 * Runs posted screen work chosen by kind. Kind 5 starts NavigationActivity aimed at the menu item
 * destination, passing the category and item ids given at construction. Other kinds do nothing.
 */
package runnables;

import android.content.Intent;

import com.charrmuhammar.androidapp.R;
import com.ixravel.main.NavigationActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * UI-thread work of the app's screens about a menu item: kind 5 opens the item screen for the
 * category and item.
 */
public final class OpenMenuItemRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Both ids are passed through unchanged as extras, and neither is checked for null here.
     */
    public final String categoryId;
    public final String menuItemId;

    public OpenMenuItemRunnable(Object target, String categoryId, String menuItemId, int kind) {
        this.target = target;
        this.categoryId = categoryId;
        this.menuItemId = menuItemId;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                FragmentActivity activity = ((Fragment) target).getActivity();
                // getActivity returns null once the fragment is detached, which a posted run can
                // meet, so nothing starts then.
                if (activity != null) {
                    Intent intent = new Intent(activity, NavigationActivity.class);
                    intent.putExtra("navigation", R.id.nav_menu_item);
                    intent.putExtra("menu_category_id", categoryId);
                    intent.putExtra("menu_item_id", menuItemId);
                    intent.putExtra("cart_menu_item_position", -1);
                    activity.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
