/*
 * Runs one action, chosen by an int kind, against a held target. Only kind 7 does anything: it
 * treats target as the home page fragment and starts NavigationActivity aimed at the digital
 * coupon destination, with the campaign passed as JSON.
 */
package coupons;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.charrmuhammar.androidapp.R;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.solosdk.api.models.objects.Campaign;

import helpers.DateFormatter;

/**
 * Home page work on the UI thread about a coupon: kind 7 opens the digital coupon.
 */
public final class CouponRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Campaign campaign;

    public CouponRunnable(Object target, Campaign campaign, int kind) {
        this.target = target;
        this.campaign = campaign;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                // For kind 7, target must be a NewMenuHomePageFragment or this cast throws.
                // getActivity returns null once the fragment is detached, and then nothing starts.
                FragmentActivity activity = ((NewMenuHomePageFragment) target).getActivity();
                if (activity != null && campaign != null) {
                    Intent intent = new Intent(activity, NavigationActivity.class);
                    intent.putExtra("navigation", R.id.nav_digital_coupon);
                    intent.putExtra("campaign", DateFormatter.gson().toJson(campaign));
                    activity.startActivity(intent);
                }
                break;
            // Any other kind, for example 3, lands here and nothing runs.
            default:
                break;
        }
    }
}
