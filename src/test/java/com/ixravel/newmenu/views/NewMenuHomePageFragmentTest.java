package com.ixravel.newmenu.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import core.AppSession;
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
    public void choosingAnOrderTypeInTheDialogRecordsIt() {
        NewMenuHomePageFragment page = Home.page(Home.start());
        Fragment dialog = page.getChildFragmentManager().findFragmentByTag(OrderTypeDialog.class.getName());
        dialog.requireView().findViewById(R.id.order_type_pickup).performClick();
        assertEquals(OrderType.PICKUP, AppSession.getInstance().getOrderType());
    }
}
