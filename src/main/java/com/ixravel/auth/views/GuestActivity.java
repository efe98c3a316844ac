/*
 * Starts the guest flow. It reads five navigation flags from the launching intent and passes them,
 * with a guest flag, to a new VerifyCodeDialogFragment shown over this screen. The screen ends
 * once a fragment detaches. The dialog is created only on first start; after recreation the
 * fragment manager restores it.
 */
package com.ixravel.auth.views;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixravel.base.BaseActivity;
import com.ixravel.verification.views.VerifyCodeDialogFragment;

/**
 * Continue as guest: shows the guest's phone verification (VerifyCodeDialogFragment: the number,
 * then its code) with the navigation flags from sign-in.
 */
public class GuestActivity extends BaseActivity {

    public boolean orderHistory = false, cart = false, orderType = false, favoriteHome = false, favoriteMenuItem = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras, all five flags stay false.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            orderHistory = b.getBoolean("order_history");
            cart = b.getBoolean("cart");
            orderType = b.getBoolean("order_type");
            favoriteHome = b.getBoolean("favorite_home");
            favoriteMenuItem = b.getBoolean("favorite_menu_item");
        }
        // Skipped on recreation, because the restored dialog keeps its own arguments and showing
        // it again would stack a second dialog.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putBoolean("order_history", orderHistory);
            args.putBoolean("cart", cart);
            args.putBoolean("order_type", orderType);
            args.putBoolean("favorite_home", favoriteHome);
            args.putBoolean("favorite_menu_item", favoriteMenuItem);
            args.putBoolean("guest", true);
            VerifyCodeDialogFragment dialog = new VerifyCodeDialogFragment();
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), "VerifyCodeDialogFragment");
        }
        // Closing the dialog closes the guest screen too, back to sign-in.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(FragmentManager fm, Fragment fragment) {
                // Any top-level fragment detaching ends the screen, not only the dialog. A detach
                // caused by a configuration change is ignored, so the screen survives recreation.
                if (!isChangingConfigurations()) {
                    finish();
                }
            }
        }, false);
    }
}
