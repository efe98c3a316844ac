/*
 * Runs when an order type is picked in the order-type dialog: it closes the host's dialogs, may
 * clear the session's selected store, then opens the navigation activity on the order-type screen
 * with the picked type's value and the session's store id. Returning Unit lets it be passed where
 * a Kotlin one-argument function is expected.
 */
package home;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.charrmuhammar.androidapp.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.solosdk.api.models.objects.OrderType;

import core.AppSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home page's answer to an order type chosen in the order-type dialog: the store is chosen
 * again (a curbside order keeps it) on the order-type screen.
 */
public final class OrderTypeDialogCallback implements Function1<OrderType, Unit> {
    public final NewMenuHomePageFragment target;

    public OrderTypeDialogCallback(NewMenuHomePageFragment target) {
        this.target = target;
    }

    @Override
    public Unit invoke(OrderType type) {
        FragmentActivity activity = target.getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissDialogs();
        }
        // The test reads the order type already held in the session, not the type just picked.
        if (AppSession.getInstance().getOrderType() != OrderType.CURBSIDE) {
            AppSession.getInstance().setSelectedStore(null);
        }
        String storeId = AppSession.getStoreId();
        // A fragment with no activity opens nothing, though the selected store may already have
        // been cleared above.
        if (activity != null) {
            Intent intent = new Intent(activity, NavigationActivity.class);
            intent.putExtra("navigation", R.id.nav_order_type);
            intent.putExtra("selectedOrderType", type.getValue());
            intent.putExtra("fromCart", false);
            intent.putExtra("checkout", false);
            intent.putExtra("storeId", storeId != null ? storeId : "");
            activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
