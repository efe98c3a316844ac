/*
 * Carries out one deferred home-page action chosen by a numeric kind, holding the object it acts
 * on and the category it concerns. Only kind 15 acts: it opens the navigation screen on its menu
 * destination and passes the category's id. Any other kind does nothing.
 */
package categories;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.charrmuhammar.androidapp.R;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

/**
 * Home page work on the UI thread about a category: kind 15 opens the menu at the category.
 */
public final class CategoryRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final MenuCategory category;

    public CategoryRunnable(Object target, MenuCategory category, int kind) {
        this.target = target;
        this.category = category;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                // Kind 15 must be built with the home-page fragment as target, or this cast throws
                // ClassCastException.
                FragmentActivity activity = ((NewMenuHomePageFragment) target).getActivity();
                // A fragment no longer attached has no activity, so the action is dropped rather
                // than failing.
                if (activity != null && category != null) {
                    Intent intent = new Intent(activity, NavigationActivity.class);
                    intent.putExtra("navigation", R.id.nav_menu);
                    intent.putExtra("menuCategoryId", category.getId());
                    activity.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
