package com.ixravel.order.views;

import android.content.Intent;
import android.os.Bundle;

import com.charrmuhammar.androidapp.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.NavigationActivity;

/**
 * The order-type chooser opened after sign-in: it opens the order-type screen (nav_order_type)
 * over the navigation graph and closes.
 */
public class OrderTypeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, NavigationActivity.class);
        intent.putExtra("navigation", R.id.nav_order_type);
        intent.putExtra("fromCart", false);
        intent.putExtra("checkout", false);
        startActivity(intent);
        finish();
    }
}
