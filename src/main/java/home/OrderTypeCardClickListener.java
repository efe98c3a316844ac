package home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.charrmuhammar.androidapp.R;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;

/**
 * Home page taps that open a screen of orders: kind 0 the order-type card and 1 "find our
 * branches" (the order-type screen), 2 "order again: view all" and 3 history (the orders).
 */
public final class OrderTypeCardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OrderTypeCardClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        NewMenuHomePageFragment fragment = (NewMenuHomePageFragment) target;
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, NavigationActivity.class);
        switch (kind) {
            case 0:
            case 1:
                intent.putExtra("navigation", R.id.nav_order_type);
                intent.putExtra("fromCart", false);
                intent.putExtra("checkout", false);
                break;
            case 2:
            case 3:
                intent.putExtra("navigation", R.id.nav_orders);
                break;
            default:
                return;
        }
        activity.startActivity(intent);
    }
}
