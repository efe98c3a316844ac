/*
 * Fills the home page's menu category list with the given categories on the UI thread. The adapter
 * and layout manager are made on first use, and later calls only hand the existing adapter a new
 * list. The fragment's menuAdapter field is the state these calls share.
 */
package home;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixravel.base.BaseActivity;
import com.ixravel.newmenu.adapter.NewHomeMenuAdapter;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the menu's categories in the home page's category list, on the UI thread.
 */
public final class ShowModifiersAction implements Function1<BaseActivity, Unit> {
    public final List<?> categories;
    public final NewMenuHomePageFragment target;

    public ShowModifiersAction(List<?> categories, NewMenuHomePageFragment target) {
        this.categories = categories;
        this.target = target;
    }

    @Override
    public Unit invoke(BaseActivity activity) {
        activity.runOnUiThread(() -> {
            // Dialogs are dismissed before the view check, so a loading dialog still closes when
            // the fragment has no view any more and nothing is shown.
            activity.dismissDialogs();
            if (target.getView() == null) {
                return;
            }
            ArrayList<MenuCategory> list = new ArrayList<>();
            // A null list gives an empty one and any element that is not a MenuCategory is
            // skipped, so the adapter always receives a list.
            if (categories != null) {
                for (Object category : categories) {
                    if (category instanceof MenuCategory) {
                        list.add((MenuCategory) category);
                    }
                }
            }
            if (target.menuAdapter == null) {
                target.menuAdapter = new NewHomeMenuAdapter(activity, target);
                target.binding.menuCategoryItems.setLayoutManager(new LinearLayoutManager(activity));
                target.binding.menuCategoryItems.setAdapter(target.menuAdapter);
            }
            target.menuAdapter.setCategories(list);
        });
        return Unit.INSTANCE;
    }
}
