/*
 * Drives the full menu screen under Robolectric against the stub server. It is reached through
 * Home.openMenu or from a category on the home page. The tests cover category tabs and scrolling,
 * search and its empty state, add to bag with the cart bar, the menu-only tint, and a stale stored
 * menu whose refresh fails. They also cover the extras handed to the item screen and the slider
 * stopping once the menu is left. Tests that read main, for its destination, started activity or
 * back press, rely on openMenu or their own Home.start having set it first.
 */
package com.ixravel.newmenu.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Concept;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import core.AppSession;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

/**
 * The full menu, reached from the home page's "browse menu" shortcut against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMenuFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    private MainActivity main;

    /**
     * Starts the app, taps "browse menu" and waits for the menu's category pages.
     */
    private NewMenuFragment openMenu() {
        main = Home.start();
        return Home.openMenu(main);
    }

    private static View firstItemRow(NewMenuFragment menu) {
        // The menu list's first child is the first laid-out category, and its nested list's first
        // child is that category's first item row.
        RecyclerView items = menu.binding.menuRecyclerView.getChildAt(0).findViewById(R.id.category_items);
        return items.getChildAt(0);
    }

    @Test
    public void theMenuShowsTheBrandsCategoriesAsTabsAndACategorysItems() {
        NewMenuFragment menu = openMenu();
        // The nav controller's current destination confirms that the menu itself is showing.
        assertEquals(R.id.nav_menu, main.navController.getCurrentDestination().getId());
        // There are four tabs, one per category of the stub's menu, matching the home page's four
        // categories.
        assertEquals(4, menu.binding.tabsLayout.getTabCount());
        assertTrue(Home.visibleTexts(menu.binding.tabsLayout).contains("Burgers"));
        // The blocker overlay is hidden once the menu is up.
        assertEquals(View.GONE, menu.binding.blocker.getVisibility());
        assertTrue(Home.visibleTexts(menu.binding.menuRecyclerView.getChildAt(0)).contains("Classic Burger"));
    }

    @Test
    public void searchByPartOfANameNarrowsTheListAndAMissShowsTheEmptyState() {
        NewMenuFragment menu = openMenu();
        menu.binding.cardSearch.performClick();
        menu.binding.searchText.setText("chick");
        // Search filters as the text changes, and the wait covers the list's layout.
        Answer.until(() -> menu.binding.menuItemsSearchList.getChildCount() > 0);
        // "chick" matching "Chicken Burger" shows that the match ignores case and needs only part
        // of the name; exactly one item matches.
        assertEquals(1, menu.binding.menuItemsSearchList.getAdapter().getItemCount());
        assertTrue(Home.visibleTexts(menu.binding.menuItemsSearchList).contains("Chicken Burger"));

        menu.binding.searchText.setText("sushi");
        // A query with no match swaps the list for the empty layout straight away.
        assertEquals(View.VISIBLE, menu.binding.searchEmptyLayout.getVisibility());
        assertTrue(Home.visibleTexts(menu.binding.searchEmptyLayout).contains("No item found"));

        menu.binding.cardClose.performClick();
        // Closing the search hides the whole search layout and brings back the search card.
        assertEquals(View.GONE, menu.binding.withSearchLayout.getVisibility());
        assertEquals(View.VISIBLE, menu.binding.cardSearch.getVisibility());
    }

    @Test
    public void addToBagFromARowPutsTheItemInTheCartAndTheCartBarFollows() {
        NewMenuFragment menu = openMenu();
        firstItemRow(menu).findViewById(R.id.add_to_bag).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Adding from a row puts one Classic Burger line in the session cart, and the bar's count
        // follows at once.
        assertEquals(1, AppSession.getInstance().getCartCount());
        assertEquals("Classic Burger", AppSession.getInstance().getCartItems().get(0).getAttributes().getName());
        assertEquals("1", menu.binding.cartQuantity.getText().toString());
        assertEquals(View.VISIBLE, menu.binding.totalContainer.getVisibility());
        // The bar's total is awaited because it updates after the count; 25.00 SAR is the classic
        // burger's price as the bar formats it.
        Answer.until(() -> menu.binding.totalPrice.getText().toString().equals("25.00 SAR"));
    }

    @Test
    public void inMenuOnlyModeARowsAddToBagKeepsTheDisabledTint() {
        main = Home.start();
        // The concept is round-tripped through Gson's JSON tree to set its menu_only attribute,
        // then stored back before the menu opens, so the rows bind in menu-only mode.
        JsonObject concept = new Gson().toJsonTree(AppSession.getInstance().getConcept()).getAsJsonObject();
        concept.getAsJsonObject("attributes").addProperty("menu_only", true);
        AppSession.getInstance().setConcept(new Gson().fromJson(concept, Concept.class));
        View addToBag = firstItemRow(Home.openMenu(main)).findViewById(R.id.add_to_bag);
        // In menu-only mode the add button's tint must be the disabled colour.
        assertEquals(ContextCompat.getColor(addToBag.getContext(), R.color.disabled_tint), addToBag.getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void aStaleStoredMenuWhoseRefreshAnswersNoMenuIsShownAsStored() {
        main = Home.start();
        // the stored menu is over five minutes old, and the server's answer is not a menu
        AppSession.getInstance().preferences.edit().putLong("MenuCached", 0L).apply();
        server.server.breakMenu();
        // The menu still lists Classic Burger, so the failed refresh left the stored menu in place
        // instead of clearing it.
        assertTrue(Home.visibleTexts(Home.openMenu(main).binding.menuRecyclerView.getChildAt(0)).contains("Classic Burger"));
    }

    private static int firstShownCategory(NewMenuFragment menu) {
        // This is the index of the first category row on screen, which is the position the list
        // has been scrolled to.
        return ((LinearLayoutManager) menu.binding.menuRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void tappingACategoryTabShowsThatCategory() {
        NewMenuFragment menu = openMenu();
        // Tab 2 scrolls the list so that category 2, which holds Cola, becomes the first one
        // visible.
        menu.binding.tabsLayout.getTabAt(2).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, firstShownCategory(menu));
        assertTrue(Home.visibleTexts(menu.binding.menuRecyclerView.getChildAt(0)).contains("Cola"));
    }

    @Test
    public void aCategoryTappedOnTheHomePageOpensTheMenuOnItAndTheFirstTabLeadsBack() {
        main = Home.start();
        // Tapping the home page's third category opens the menu on that category; the wait and the
        // idle let the list and tabs fill and the scroll finish.
        Home.page(main).binding.menuCategoryItems.getChildAt(2).performClick();
        NewMenuFragment menu = (NewMenuFragment) Home.shown(Home.next(main));
        Answer.until(() -> menu.binding.menuRecyclerView.getChildCount() > 0 && menu.binding.tabsLayout.getTabCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, firstShownCategory(menu));

        // The first tab scrolls the list back to the top.
        menu.binding.tabsLayout.getTabAt(0).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, firstShownCategory(menu));
    }

    @Test
    public void tappingAnItemHandsItsCategoryAndItemIdsToTheItemScreen() {
        NewMenuFragment menu = openMenu();
        firstItemRow(menu).findViewById(R.id.container).performClick();
        // The tap starts NavigationActivity with the item destination, category id 11, item id 101
        // and position -1, the same extras MenuItemFragmentTest starts it with.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.id.nav_menu_item, next.getIntExtra("navigation", 0));
        assertEquals("11", next.getStringExtra("menu_category_id"));
        assertEquals("101", next.getStringExtra("menu_item_id"));
        assertEquals(-1, next.getIntExtra("cart_menu_item_position", 0));
    }

    @Test
    public void theSlidesStopTurningOnceTheMenuIsLeft() {
        NewMenuFragment menu = openMenu();
        // Waits until both slides are in the pager, so an automatic turn would have somewhere to
        // go.
        Answer.until(() -> menu.binding.sliderViewPager.getAdapter() != null && menu.binding.sliderViewPager.getAdapter().getItemCount() == 2);
        main.getOnBackPressedDispatcher().onBackPressed();
        // After leaving, nine seconds of main-looper time pass, and the pager must still be on its
        // first slide, so no scheduled turn ran.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(0, menu.binding.sliderViewPager.getCurrentItem());
    }
}
