package com.ixravel.newmenu.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ixravel.favorites.FavoritesFragment;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.promotions.views.PromotionsFragment;
import com.ixravel.solosdk.api.models.objects.Customer;

import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.menu.SliderPagerAdapter;
import core.AppSession;
import core.CustomerProvider;
import newmenu.OrderTypeDialog;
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
        assertEquals(4, page.menuAdapter.getItemCount());
        assertTrue(Home.visibleTexts(page.binding.menuCategoryItems).contains("Burgers"));
        assertTrue(Home.visibleTexts(page.binding.popularNowItemList).contains("Classic Burger"));
    }

    @Test
    public void searchFindsAnItemByPartOfItsNameAndShowsTheEmptyStateForNoMatch() {
        NewMenuHomePageFragment page = Home.page(Home.start());
        page.binding.cardSearch.performClick();
        page.binding.searchText.setText("chick");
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
        Answer.until(() -> page.binding.totalContainer.getVisibility() == View.VISIBLE);
        assertEquals(1, AppSession.getInstance().getCartCount());
        assertEquals("Classic Burger", AppSession.getInstance().getCartItems().get(0).getAttributes().getName());
        assertEquals("1", page.binding.cartQuantity.getText().toString());
        assertEquals("TOTAL 25.00 SAR", page.binding.totalPrice.getText().toString());
    }

    @Test
    public void tappingAPopularCardOpensThatItemsScreen() {
        MainActivity main = Home.start();
        Home.page(main).binding.popularNowItemList.getChildAt(1).findViewById(R.id.container).performClick();
        MenuItemFragment item = (MenuItemFragment) Home.shown(Home.next(main));
        Answer.until(() -> item.binding.name.getText().toString().equals("Chicken Burger"));
    }

    @Test
    public void theCampaignBannerOpensThePromotions() {
        MainActivity main = Home.start();
        Answer.until(() -> Home.page(main).binding.midSliderViewPager.getAdapter() != null
                && ((SliderPagerAdapter) Home.page(main).binding.midSliderViewPager.getAdapter()).fragments.get(0).getView() != null);
        ((SliderPagerAdapter) Home.page(main).binding.midSliderViewPager.getAdapter()).fragments.get(0).requireView().performClick();
        PromotionsFragment promotions = (PromotionsFragment) Home.shown(Home.next(main));
        Answer.until(() -> Home.visibleTexts(promotions.binding.recyclerView).contains("Weekend Feast"));
    }

    @Test
    public void theHeartAddsAFavouriteOnTheServerThatTheHomeRowAndTheListShow() {
        Home.start();
        CustomerProvider.getInstance().setCustomer(new Gson().fromJson(server.server.signIn("+966500000001"), Customer.class));
        // the app opened again, signed in
        MainActivity main = Home.start();
        NewMenuHomePageFragment page = Home.page(main);
        Answer.until(() -> page.binding.favoritesItemList.getChildCount() == 1);
        ImageView image = page.binding.favoritesItemList.getChildAt(0).findViewById(R.id.image_item);
        Answer.until(() -> image.getDrawable() instanceof BitmapDrawable || image.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, image.getVisibility());

        page.binding.popularNowItemList.getChildAt(1).findViewById(R.id.favorite_container).performClick();
        Answer.until(() -> page.binding.favoritesItemList.getAdapter().getItemCount() == 2 && page.binding.favoritesItemList.getChildCount() > 0);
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
        Fragment dialog = page.getChildFragmentManager().findFragmentByTag(OrderTypeDialog.class.getName());
        dialog.requireView().findViewById(R.id.order_type_pickup).performClick();
        assertEquals(OrderType.PICKUP, AppSession.getInstance().getOrderType());
    }
}
