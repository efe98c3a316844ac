/*
 * Shows the cart confirmation dialog over MainActivity with a local presenter. The presenter
 * supplies a message and two menu items and counts calls to confirm(). The dialog must draw the
 * message and one "- name" line for each item. YES must call confirm once and dismiss; NO must
 * dismiss without calling it.
 */
package com.ixravel.cart.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.charrmuhammar.androidapp.R;
import com.google.gson.Gson;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import presenters.CartState;
import testing.Home;
import testing.ServerRule;

/**
 * The cart confirmation dialog as the address screen shows it: the presenter's message and items,
 * YES confirms, NO only closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CartDialogFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * JUnit makes a new test instance for each test, so this count starts at 0 every time.
     */
    private int confirmed;

    /**
     * A presenter that asks to drop two items.
     */
    private class Presenter implements CartState, cart.CartPresenter {
        /**
         * The dialog must show this text exactly as given.
         */
        public String getMessage() {
            return "These items are not available here. Continue?";
        }

        public List<MenuItem> getMenuItems() {
            // Two items built from JSON with only an id and a name; the dialog must list them as
            // "- Burger" and "- Fries".
            Gson gson = new Gson();
            return Arrays.asList(gson.fromJson("{\"id\":\"7\",\"attributes\":{\"name\":\"Burger\"}}", MenuItem.class),
                    gson.fromJson("{\"id\":\"9\",\"attributes\":{\"name\":\"Fries\"}}", MenuItem.class));
        }

        public void confirm() {
            confirmed++;
        }
    }

    private CartDialogFragment open(MainActivity main) {
        // The presenter is passed straight to newInstance, so confirm() calls land on this test's
        // counter.
        CartDialogFragment dialog = CartDialogFragment.newInstance(new Presenter());
        dialog.show(main.getSupportFragmentManager(), "CartDialogFragment");
        // Idles so the show transaction runs and the dialog's views exist.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void showsTheMessageAndItemsAndYesConfirms() {
        MainActivity main = Home.start();
        CartDialogFragment dialog = open(main);
        List<String> texts = Home.visibleTexts(dialog.mainLayout);
        assertTrue(texts.toString(), texts.contains("These items are not available here. Continue?"));
        assertTrue(texts.toString(), texts.contains("- Burger"));
        assertTrue(texts.toString(), texts.contains("- Fries"));
        // One child view for each of the two items.
        assertEquals(2, dialog.menuItemsContainer.getChildCount());

        dialog.yes.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirmed);
        // After YES the fragment must be gone from the manager, not only hidden.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("CartDialogFragment"));
    }

    @Test
    public void noClosesWithoutConfirming() {
        MainActivity main = Home.start();
        CartDialogFragment dialog = open(main);
        // The NO button must carry a label.
        assertFalse(dialog.no.getText().toString().isEmpty());
        dialog.no.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, confirmed);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("CartDialogFragment"));
    }
}
