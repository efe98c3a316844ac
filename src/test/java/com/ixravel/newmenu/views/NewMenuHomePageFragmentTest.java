/*
 * Drives the home page under Robolectric against the stub server, each test starting from
 * Home.start. The tests cover categories and popular items, search, add to bag from the popular
 * carousel, and opening an item or the promotions from a banner. They also cover server-side
 * favourites, the order type dialog, the sliders stopping, a popup link with no address, and
 * recent items whose stock depends on the selected store. Tests that sign in start the app a
 * second time so the page is built for the signed-in customer. The after-hook clears the customer
 * singleton so the next test runs as a guest.
 */
package com.ixravel.newmenu.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixravel.favorites.FavoritesFragment;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;
import com.ixravel.promotions.views.PromotionsFragment;
import com.ixravel.solosdk.api.models.objects.Customer;

import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.menu.SliderPagerAdapter;
import core.AppSession;
import core.CustomerProvider;
import newmenu.OrderTypeDialog;
import storage.LocalStorage;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

import com.charrmuhammar.androidapp.R;

/**
 * The home page, reached through the app's start against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMenuHomePageFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void signOut() {
        CustomerProvider.getInstance().setCustomer(null);
    }

    @Test
    public void theStartShowsTheHomePageWithTheBrandsData() {
        NewMenuHomePageFragment page = Home.page(Home.start());
        // The adapter holds four categories, the same four the menu shows as tabs.
        assertEquals(4, page.menuAdapter.getItemCount());
        assertTrue(Home.visibleTexts(page.binding.menuCategoryItems).contains("Burgers"));
        assertTrue(Home.visibleTexts(page.binding.popularNowItemList).contains("Classic Burger"));
    }

    @Test
    public void searchFindsAnItemByPartOfItsNameAndShowsTheEmptyStateForNoMatch() {
        NewMenuHomePageFragment page = Home.page(Home.start());
        page.binding.cardSearch.performClick();
        page.binding.searchText.setText("chick");
        // The page's search works like the menu's: "chick" matches only the chicken burger.
        Answer.until(() -> page.binding.menuItemsSearchList.getChildCount() > 0);
        assertEquals(1, page.binding.menuItemsSearchList.getAdapter().getItemCount());
        assertTrue(Home.visibleTexts(page.binding.menuItemsSearchList).contains("Chicken Burger"));

        page.binding.searchText.setText("sushi");
        assertEquals(View.VISIBLE, page.binding.searchEmptyLayout.getVisibility());
        assertTrue(Home.visibleTexts(page.binding.searchEmptyLayout).contains("No item found"));
    }

    @Test
    public void addToBagFromThePopularCarouselFillsTheCartAndTheCartBar() {
        NewMenuHomePageFragment page = Home.page(Home.start());
        page.binding.popularNowItemList.getChildAt(0).findViewById(R.id.add).performClick();
        // The cart bar appearing marks the add as done before the cart is read.
        Answer.until(() -> page.binding.totalContainer.getVisibility() == View.VISIBLE);
        assertEquals(1, AppSession.getInstance().getCartCount());
        assertEquals("Classic Burger", AppSession.getInstance().getCartItems().get(0).getAttributes().getName());
        assertEquals("1", page.binding.cartQuantity.getText().toString());
        // Unlike the menu's cart bar, the home page's bar prefixes the total with TOTAL.
        assertEquals("TOTAL 25.00 SAR", page.binding.totalPrice.getText().toString());
    }

    @Test
    public void tappingAPopularCardOpensThatItemsScreen() {
        MainActivity main = Home.start();
        // The second popular card's item opens as Chicken Burger.
        Home.page(main).binding.popularNowItemList.getChildAt(1).findViewById(R.id.container).performClick();
        MenuItemFragment item = (MenuItemFragment) Home.shown(Home.next(main));
        Answer.until(() -> item.binding.name.getText().toString().equals("Chicken Burger"));
    }

    @Test
    public void theCampaignBannerOpensThePromotions() {
        MainActivity main = Home.start();
        // The banner's first fragment can exist before its view does, so both the adapter and that
        // view are awaited before the click.
        Answer.until(() -> Home.page(main).binding.midSliderViewPager.getAdapter() != null
                && ((SliderPagerAdapter) Home.page(main).binding.midSliderViewPager.getAdapter()).fragments.get(0).getView() != null);
        ((SliderPagerAdapter) Home.page(main).binding.midSliderViewPager.getAdapter()).fragments.get(0).requireView().performClick();
        PromotionsFragment promotions = (PromotionsFragment) Home.shown(Home.next(main));
        // The promotions list is awaited until it shows the stub's promotion.
        Answer.until(() -> Home.visibleTexts(promotions.binding.recyclerView).contains("Weekend Feast"));
    }

    @Test
    public void theHeartAddsAFavouriteOnTheServerThatTheHomeRowAndTheListShow() {
        Home.start();
        CustomerProvider.getInstance().setCustomer(new Gson().fromJson(server.server.signIn("+966500000001"), Customer.class));
        // the app opened again, signed in
        MainActivity main = Home.start();
        NewMenuHomePageFragment page = Home.page(main);
        // The stub holds one favourite for this customer, and its row's image must load; if the
        // image is hidden instead, the wait ends and the assertion fails.
        Answer.until(() -> page.binding.favoritesItemList.getChildCount() == 1);
        ImageView image = page.binding.favoritesItemList.getChildAt(0).findViewById(R.id.image_item);
        Answer.until(() -> image.getDrawable() instanceof BitmapDrawable || image.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, image.getVisibility());

        // The heart on the second popular card adds that item on the server, after which the
        // favourites row counts two.
        page.binding.popularNowItemList.getChildAt(1).findViewById(R.id.favorite_container).performClick();
        Answer.until(() -> page.binding.favoritesItemList.getAdapter().getItemCount() == 2 && page.binding.favoritesItemList.getChildCount() > 0);
        // View all opens the favourites list, which must show both favourites.
        page.binding.tvViewAllFavorites.performClick();
        FavoritesFragment favorites = (FavoritesFragment) Home.shown(Home.next(main));
        Answer.until(() -> favorites.binding.recyclerView.getChildCount() == 2);
        assertTrue(Home.visibleTexts(favorites.binding.recyclerView).contains("Chicken Burger"));
        // the list's rows, the added favourite's too, show their images
        for (int i = 0; i < 2; i++) {
            ImageView row = favorites.binding.recyclerView.getChildAt(i).findViewById(R.id.image);
            Answer.until(() -> row.getDrawable() instanceof BitmapDrawable);
        }
    }

    @Test
    public void choosingAnOrderTypeInTheDialogRecordsIt() {
        NewMenuHomePageFragment page = Home.page(Home.start());
        // The order type dialog is already up over the page after start and is found by its class
        // name as the tag.
        Fragment dialog = page.getChildFragmentManager().findFragmentByTag(OrderTypeDialog.class.getName());
        dialog.requireView().findViewById(R.id.order_type_pickup).performClick();
        // Tapping pickup stores PICKUP in the session at once, with no looper idle in between.
        assertEquals(OrderType.PICKUP, AppSession.getInstance().getOrderType());
    }

    @Test
    public void theTopSlidersStopTurningOnceTheMenuIsOpened() {
        MainActivity main = Home.start();
        NewMenuHomePageFragment page = Home.page(main);
        Answer.until(() -> page.binding.sliderViewPager.getAdapter() != null && page.binding.sliderViewPager.getAdapter().getItemCount() == 2);
        // Opening the menu leaves the page; nine seconds of main-looper time then pass, and the
        // page's pager must still be on its first slide.
        Home.openMenu(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(0, page.binding.sliderViewPager.getCurrentItem());
    }

    @Test
    public void aPopupLinkWithNoAddressLeavesTheHomePageUp() {
        MainActivity main = Home.start();
        Bundle result = new Bundle();
        result.putString("action_type", "url");
        // This is a fragment result under fragmentResult with action_type url and no address
        // entry; the page must stay resumed instead of leaving for a link.
        Home.page(main).getParentFragmentManager().setFragmentResult("fragmentResult", result);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Home.page(main).isResumed());
    }

    @Test
    public void aRecentRowThatShowedASoldOutItemShowsTheNextOneInStock() {
        MainActivity first = Home.start();
        CustomerProvider.getInstance().setCustomer(new Gson().fromJson(server.server.signIn("+966500000001"), Customer.class));
        // the customer opened the classic burger, then the onion rings
        LocalStorage.getInstance().addRecentItem(first, Home.page(first).menuPresenter.getMenuItemById("101"));
        LocalStorage.getInstance().addRecentItem(first, Home.page(first).menuPresenter.getMenuItemById("104"));
        // Starting again builds the page with the two recent items stored through LocalStorage for
        // this customer.
        MainActivity main = Home.start();
        RecyclerView recent = Home.page(main).binding.orderAgainItemList;
        Answer.until(() -> recent.getChildCount() == 2);
        // the onion rings are sold out at the second store
        AppSession.getInstance().setSelectedStore(AppSession.getInstance().getStores().get(1));
        MenuRecentViewHolder row = (MenuRecentViewHolder) recent.findViewHolderForAdapterPosition(0);
        // Rebinding after the store change applies that store's stock without a new fetch.
        recent.getAdapter().bindViewHolder(row, 0);
        // Position 0 holds the onion rings, opened last, so the newest recent item comes first,
        // and it shows as sold out.
        assertEquals(View.VISIBLE, row.soldout.getVisibility());
        // Binding the same holder to position 1, the classic burger, must undo the sold-out state:
        // add is enabled and tinted with the primary colour, not the disabled one.
        recent.getAdapter().bindViewHolder(row, 1);
        assertTrue(row.addToBag.isEnabled());
        assertEquals(ContextCompat.getColor(main, R.color.primary_tint), row.addToBag.getBackgroundTintList().getDefaultColor());
    }
}
