/*
 * Exercises the single item screen under Robolectric against the stub server. It covers combos
 * with meal deals, titled modifier groups whose picks land in the presenter's model, and a sized
 * item with a capped modifier. That item's price flows into the cart and is priced again by the
 * cart presenter. Items are reached by tapping from the app's start through a menu tab and
 * category row, or by starting the navigation activity with the extras the menu hands over.
 * Expected prices go through the app's own formatter, so only amounts are compared, never currency
 * layout.
 */
package com.ixravel.menu.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import core.AppSession;
import core.PriceFormatter;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MenuItemFragmentTest {

    @Rule
    public final ServerRule stub = new ServerRule();

    /**
     * Formats an amount as the screen does; for example, price(35) is the expected text of a 35
     * total.
     */
    private static String price(double amount) {
        return PriceFormatter.formatPrice(amount).toString();
    }

    /** Opens the item at the row of the menu's category from the app's start. */
    private static MenuItemFragment openItem(int category, int row) {
        MainActivity main = Home.start();
        NewMenuFragment menu = Home.openMenu(main);
        // Tapping the tab scrolls the menu list to that category, and idling lets the scroll
        // finish before the category's view holder is read by adapter position.
        menu.binding.tabsLayout.getTabAt(category).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each category row holds its own nested item list, and row indexes only that list's
        // laid-out children.
        RecyclerView items = menu.binding.menuRecyclerView.findViewHolderForAdapterPosition(category).itemView.findViewById(R.id.category_items);
        items.getChildAt(row).findViewById(R.id.container).performClick();
        // Home.next gives the activity the tap started and Home.shown its displayed fragment; the
        // wait lasts until the item's name is bound.
        MenuItemFragment screen = (MenuItemFragment) Home.shown(Home.next(main));
        Answer.until(() -> screen.binding.name.getText().length() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aComboShowsItsMealDealAndItsSideAndDrinkChoicesWhichSetThePrice() {
        MenuItemFragment screen = openItem(3, 0);
        assertEquals("Burger Meal", screen.binding.name.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.mealDealsContainer.getVisibility());
        assertEquals(price(35), screen.binding.total.getText().toString());
        View side = screen.binding.combosList.getChildAt(0);
        assertTrue(Home.visibleTexts(side).contains("Side"));
        // The drink group's preselected choice is marked with a check sign.
        assertTrue(Home.visibleTexts(screen.binding.combosList.getChildAt(1)).contains("\u2713 Cola"));

        ((ViewGroup) side.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking the side's second choice adds its surcharge, so 35 + 2 = 37, and that row now
        // reads as checked with its +2.
        assertEquals(price(37), screen.binding.total.getText().toString());
        assertEquals("\u2713 Onion Rings +" + price(2), Home.visibleTexts(screen.binding.combosList.getChildAt(0)).get(2));
    }

    @Test
    public void chickenBurgersExtrasAreTitledByTheirGroupAndCanBePicked() {
        MenuItemFragment screen = openItem(0, 1);
        assertEquals("Chicken Burger", screen.binding.name.getText().toString());
        View group = screen.binding.modifierGroupsRecyclerView.getChildAt(0);
        assertTrue(Home.visibleTexts(group).contains("Extra Toppings"));
        RecyclerView extras = group.findViewById(R.id.recycler_view);
        extras.getChildAt(0).performClick();
        // The idle lets the first pick be bound before the second tap; no toast afterwards means
        // two picks stay within the group's limit.
        shadowOf(Looper.getMainLooper()).idle();
        extras.getChildAt(1).performClick();
        assertNull(ShadowToast.getLatestToast());
        // Selection is read back from the presenter's item model, not the views: group 0, item 1
        // is the bacon extra.
        ModifierItem bacon = screen.menuPresenter.getMenuItem().getModifierGroups().get(0).getModifierItems().get(1);
        assertTrue(bacon.getAttributes().isSelected());
    }

    @Test
    public void aSizeAndAModifierWithinItsLimitSetThePriceAndGoToTheCart() {
        MainActivity main = Home.start();
        // The session cart is emptied so the count below sees only this item.
        AppSession.getInstance().setCartItems(new ArrayList<>());
        // These are the extras a menu row's tap sends: category 11, item 101, and position -1 for
        // an item not yet in the cart.
        Intent intent = new Intent(main, NavigationActivity.class).putExtra("navigation", R.id.nav_menu_item)
                .putExtra("menu_category_id", "11").putExtra("menu_item_id", "101").putExtra("cart_menu_item_position", -1);
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        MenuItemFragment screen = (MenuItemFragment) nav.getSupportFragmentManager().findFragmentById(R.id.navigation_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        Answer.until(() -> screen.binding.name.getText().toString().equals("Classic Burger"));
        // The base price is 25, and the meal deals section stays hidden for this plain item.
        assertEquals(price(25), screen.binding.total.getText().toString());
        assertEquals(View.GONE, screen.binding.mealDealsContainer.getVisibility());

        // the second size (Double, 32) replaces the item's price
        screen.binding.sizeSecond.performClick();
        assertEquals(price(32), screen.binding.total.getText().toString());

        // cheese (3, one extra free in its group, at most 2): the second is charged, a third refused
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView group = screen.binding.modifierGroupsRecyclerView.getChildAt(0).findViewById(R.id.recycler_view);
        group.getChildAt(0).performClick();
        // The first cheese is the free extra, so the total stays at 32.
        assertEquals(price(32), screen.binding.total.getText().toString());
        // Idling between taps lets posted updates run before the next click is handled.
        shadowOf(Looper.getMainLooper()).idle();
        group.getChildAt(0).performClick();
        // The second cheese is charged: 32 + 3 = 35.
        assertEquals(price(35), screen.binding.total.getText().toString());
        assertNull(ShadowToast.getLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        group.getChildAt(0).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(price(35), screen.binding.total.getText().toString());

        // two of them (minus stops at one), then ADD TO CART
        screen.binding.minus.performClick();
        assertEquals("1", screen.binding.quantity.getText().toString());
        screen.binding.plus.performClick();
        assertEquals("2", screen.binding.quantity.getText().toString());
        // The total is the unit price times the quantity: 35 × 2 = 70.
        assertEquals(price(70), screen.binding.total.getText().toString());
        screen.binding.add.performClick();

        assertEquals(1, AppSession.getInstance().getCartItems().size());
        MenuItem line = AppSession.getInstance().getCartItems().get(0);
        assertEquals("101", line.getId());
        assertEquals(2, line.getQuantity());
        // getPrice takes the store id and returns the per-unit 35, not the line's 70.
        assertEquals(35.0, line.getPrice(AppSession.getStoreId()), 0.001);
        assertTrue(line.getSizes().getModifierItems().get(1).getAttributes().isSelected());
        assertTrue(!line.getSizes().getModifierItems().get(0).getAttributes().isSelected());
        ModifierItem cheese = line.getModifierGroups().get(0).getModifierItems().get(0);
        assertTrue(cheese.getAttributes().isSelected());
        assertEquals(2, cheese.getAttributes().getQuantity());
        assertTrue(!line.getModifierGroups().get(0).getModifierItems().get(1).getAttributes().isSelected());

        // the server prices that line as the screen did (the second cheese charged)
        presenters.CartPresenterImpl cart = new presenters.CartPresenterImpl((presenters.CartView) java.lang.reflect.Proxy.newProxyInstance(
                presenters.CartView.class.getClassLoader(), new Class<?>[] {presenters.CartView.class}, (proxy, method, args) -> null));
        // The presenter gets a dynamic proxy as its view, and every method on it returns null, so
        // it runs without a screen; start and loadCart have the stub price the cart, and subtotal
        // is polled until it is set.
        cart.start();
        cart.loadCart();
        Answer.until(() -> cart.subtotal > 0);
        // 70 = 2 × (32 + 3): the free cheese adds nothing, and the charged one counts once per
        // unit.
        assertEquals(70.0, cart.subtotal, 0.001);
    }
}
