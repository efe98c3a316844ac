package com.ixravel.history.views;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixravel.solosdk.api.models.objects.OrderDetails;

/**
 * The call button of an order's driver: opens the dialer with the driver's number.
 */
public class DriverPhoneClick implements View.OnClickListener {

    public final OrderFragment fragment;

    public final OrderDetails details;

    public DriverPhoneClick(OrderFragment fragment, OrderDetails details) {
        this.fragment = fragment;
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + details.getDriverMobile())));
    }
}
