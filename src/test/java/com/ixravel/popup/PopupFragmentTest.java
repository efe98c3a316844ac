/*
 * Robolectric tests check the home page's popup against the stub server that ServerRule provides.
 * The first test finds the PopupFragment attached beside the home page. It checks the popup's
 * image, label and button, then presses the button and expects three things: the session popup is
 * cleared, home stays the current destination, and NavigationActivity is started for menu item
 * "107". The second test removes the popup from the server first and expects no PopupFragment at
 * all. Each test idles the main looper after Home.start so queued fragment transactions have run
 * before the fragments are searched.
 */
package com.ixravel.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.charrmuhammar.androidapp.R;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import core.AppSession;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class PopupFragmentTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void theServersPopupShowsAtTheStartAndItsButtonClosesItAndOpensItsProduct() {
        MainActivity main = Home.start();
        shadowOf(Looper.getMainLooper()).idle();

        PopupFragment shown = null;
        // Keeps the last PopupFragment among the page's sibling fragments; if none is attached,
        // shown stays null and requireView fails with a NullPointerException.
        for (Fragment fragment : Home.page(main).getParentFragmentManager().getFragments()) {
            if (fragment instanceof PopupFragment) {
                shown = (PopupFragment) fragment;
            }
        }
        View popup = shown.requireView();
        ImageView image = popup.findViewById(com.checkout.R.id.image);
        // The label and button are read only after Answer.until finds a drawable on the popup's
        // image.
        Answer.until(() -> image.getDrawable() != null);
        assertEquals("Try the new Burger Meal", ((TextView) popup.findViewById(R.id.tv_label)).getText().toString());
        TextView button = popup.findViewById(R.id.btn_action);
        assertEquals("ORDER NOW", button.getText().toString());
        button.performClick();
        // Idling lets the click's queued work run, including the popup's removal and the start of
        // the product screen.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(AppSession.getInstance().getPopup());
        assertEquals(R.id.nav_home, androidx.navigation.fragment.NavHostFragment.findNavController(Home.page(main)).getCurrentDestination().getId());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), opened.getComponent().getClassName());
        // The product reaches NavigationActivity as the "menu_item_id" string extra.
        assertEquals("107", opened.getStringExtra("menu_item_id"));
    }

    @Test
    public void withoutAPopupOnTheServerTheAppStartsAndShowsNone() {
        server.server.removePopup();
        MainActivity main = Home.start();
        shadowOf(Looper.getMainLooper()).idle();

        // Asserts on every attached fragment, so an empty fragment list also passes.
        for (Fragment fragment : Home.page(main).getParentFragmentManager().getFragments()) {
            assertFalse(fragment instanceof PopupFragment);
        }
    }
}
