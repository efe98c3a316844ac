/*
 * Tests OrderTypeFragment inside NavigationActivity against the server rule. open starts the home
 * page and clicks its order-type card. It checks that the started intent carries nav_order_type
 * under "navigation", builds that NavigationActivity and returns the fragment from the host's
 * child fragment manager. open also sets the main and screen fields that later steps read. The
 * tests choose pickup at a store, delivery to a saved address returned from AddressActivity, and a
 * screen opened with a type already given. They then check the order type and store or address
 * kept in AppSession and, where relevant, the home card's text.
 */
package com.ixravel.order.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.OrderType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import core.AppSession;
import core.CustomerProvider;
import services.AddressService;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

/**
 * The order-type screen, opened from the home page's order-type card against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTypeFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    private MainActivity main;
    private NavigationActivity screen;

    private OrderTypeFragment open() {
        main = Home.start();
        Home.page(main).binding.cardOrderType.performClick();
        // Robolectric records started activities instead of launching them, so the next screen is
        // built by hand from the recorded intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(R.id.nav_order_type, next.getIntExtra("navigation", 0));
        screen = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
        Fragment host = screen.getSupportFragmentManager().findFragmentById(R.id.navigation_host_fragment);
        return (OrderTypeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void pickupAtAStoreIsRecordedAndTheHomePageShowsTheStore() {
        OrderTypeFragment fragment = open();
        fragment.view.findViewById(R.id.order_type_pickup).performClick();
        LinearLayout stores = fragment.view.findViewById(R.id.store_list);
        assertEquals(2, stores.getChildCount());
        assertTrue(Home.visibleTexts(stores).contains("Olaya"));
        // Clicking the first store records pickup and finishes the screen straight away, with no
        // wait needed.
        stores.getChildAt(0).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(OrderType.PICKUP, AppSession.getInstance().getOrderType());
        assertEquals("1", AppSession.getSelectedStoreId());
        // The home page is refreshed explicitly before its card text is read.
        Home.page(main).update();
        assertTrue(Home.visibleTexts(Home.page(main).binding.cardOrderType).contains("Olaya"));
    }

    @Test
    public void deliveryTakesASavedAddressFromTheAddressScreenBookmarkedWhenItHasNoLabel() {
        OrderTypeFragment fragment = open();
        Customer sara = new Gson().fromJson(server.server.signIn("+966500000001"), Customer.class);
        CustomerProvider.getInstance().setCustomer(sara);
        // Two addresses are saved first: one labelled Home and one with an empty label. Each save
        // is awaited, so both exist before the address screen loads. The strings use single quotes
        // and unquoted keys, which JsonParser's lenient parsing accepts.
        for (String line : new String[] {"{label:'Home',line1:'Olaya St 1'}", "{label:'',line1:'Tahlia St 9'}"}) {
            Answer answer = new Answer();
            new AddressService().saveAddress(sara.getId(), null, JsonParser.parseString("{attributes:" + line + "}"), answer);
            answer.await();
        }
        fragment.view.findViewById(R.id.order_type_delivery).performClick();
        // The delivery choice starts AddressActivity for a result; that intent is taken from the
        // shadow and built by hand.
        Intent addressIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, addressIntent).setup().get();
        RecyclerView saved = address.findViewById(R.id.saved_addresses);
        Answer.until(() -> saved.getAdapter() != null && saved.getAdapter().getItemCount() == 2);
        // The RecyclerView is measured and laid out at 1080 by 1920 by hand, so its rows exist as
        // children before one is clicked.
        saved.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        saved.layout(0, 0, 1080, 1920);
        // Child 1 is the address with the empty label, which is why the bookmark dialog appears
        // once the result arrives.
        saved.getChildAt(1).findViewById(R.id.container).performClick();
        Answer.until(address::isFinishing);
        // The result, with no data, is handed to the navigation screen by hand after the address
        // screen has finished.
        shadowOf(screen).receiveResult(addressIntent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        // The bookmark dialog asks for a label; choosing Work puts that label on the selected
        // address.
        BookmarkAddressDialogFragment bookmark = (BookmarkAddressDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("BookmarkAddressDialogFragment");
        bookmark.ivWork.performClick();
        bookmark.save.performClick();
        Answer.until(screen::isFinishing);
        assertEquals(OrderType.DELIVERY, AppSession.getInstance().getOrderType());
        assertEquals("Work", AppSession.getInstance().getSelectedAddress().getAttributes().getLabel());
        Home.page(main).update();
        assertTrue(Home.visibleTexts(Home.page(main).binding.cardOrderType).contains("Tahlia St 9"));
        // The customer is cleared here because this class has no @After step.
        CustomerProvider.getInstance().setCustomer(null);
    }

    @Test
    public void aPickedTypeOpensOnItsStores() {
        main = Home.start();
        // The order type's value is passed under selectedOrderType, so the fragment opens with
        // that type pending and its store list already shown.
        Intent curbside = new Intent(main, NavigationActivity.class).putExtra("navigation", R.id.nav_order_type)
                .putExtra("selectedOrderType", OrderType.CURBSIDE.getValue());
        NavigationActivity again = Robolectric.buildActivity(NavigationActivity.class, curbside).setup().get();
        OrderTypeFragment chooser = (OrderTypeFragment) again.getSupportFragmentManager().findFragmentById(R.id.navigation_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(OrderType.CURBSIDE, chooser.pendingType);
        ((LinearLayout) chooser.view.findViewById(R.id.store_list)).getChildAt(1).performClick();
        assertEquals(OrderType.CURBSIDE, AppSession.getInstance().getOrderType());
        assertEquals("2", AppSession.getSelectedStoreId());
    }
}
