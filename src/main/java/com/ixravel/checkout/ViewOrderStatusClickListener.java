package com.ixravel.checkout;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.charrmuhammar.androidapp.R;
import com.ixravel.main.NavigationActivity;

/**
 * "View order status" on the order-placed screen: the status page of the order the screen was
 * started for (its "order" extra).
 */
public class ViewOrderStatusClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        Activity activity = (Activity) v.getContext();
        Intent intent = new Intent(activity, NavigationActivity.class);
        intent.putExtra("navigation", R.id.nav_order);
        intent.putExtra("orderId", activity.getIntent().getStringExtra("order"));
        activity.startActivity(intent);
    }
}
