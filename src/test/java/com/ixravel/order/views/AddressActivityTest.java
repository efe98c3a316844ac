/*
 * Exercises AddressActivity, opened with fromCart set, against the server rule. A customer is
 * signed in before each test and cleared after. pick builds the activity and waits until the map
 * is ready and the presenter holds the expected number of saved addresses. It then clicks a point
 * and the use button, and returns with the add/update dialog open. savedAddresses reads the
 * customer's addresses back through AddressService, so each test checks what the server stored
 * rather than what the screen shows.
 */
package com.ixravel.order.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.cart.views.CartDialogFragment;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import core.AppSession;
import core.CustomerProvider;
import network.ResponseCallback;
import services.AddressService;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

/**
 * The address screen: a point picked on the map is saved with its details as one of the
 * customer's addresses on the server, and picking it again edits it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @Rule
    public final ServerRule stub = new ServerRule();

    private Customer customer;

    @Before
    public void signIn() {
        Home.start();
        // The server's sign-in answer is parsed straight into a Customer whose id the address
        // calls below use.
        customer = new Gson().fromJson(stub.server.signIn("+966500000001"), Customer.class);
        CustomerProvider.getInstance().setCustomer(customer);
        // An empty cart means only the third test's own items reach the cart dialog.
        AppSession.getInstance().setCartItems(new ArrayList<>());
    }

    @After
    public void signOut() {
        // The provider is a shared instance, so clearing the customer keeps this sign-in out of
        // later tests.
        CustomerProvider.getInstance().setCustomer(null);
    }

    private AddressActivity pick(LatLng point) {
        return pick(point, 0);
    }

    /** Picks the point once the customer's saved addresses (as many as given) have loaded. */
    private AddressActivity pick(LatLng point, int saved) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra("fromCart", true);
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        // Waiting on the presenter's address count as well as the map keeps the click from landing
        // before the saved list arrives; with saved = 1, the edit test's dialog opens on the
        // stored values.
        Answer.until(() -> activity.map != null && ((addresses.CartPresenterImpl) activity.presenter).addresses.size() == saved);
        activity.map.click(point);
        activity.use.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.addressDialog);
        return activity;
    }

    private JsonArray savedAddresses() {
        // A one-element array lets the anonymous callback store the result, since inner classes
        // can capture only effectively final locals.
        JsonArray[] answer = new JsonArray[1];
        new AddressService().fetchAddresses(customer.getId(), new ResponseCallback() {
            public void onSuccess(Object json) {
                answer[0] = JsonParser.parseString(json.toString()).getAsJsonObject().getAsJsonArray("data");
            }

            public void onError(Object error) {
                // An error answer fails the test from inside the callback.
                throw new AssertionError(error);
            }
        });
        Answer.until(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void aPickedLocationIsSavedOnceWithItsPhoneNoteAndLabel() {
        AddressActivity activity = pick(new LatLng(24.7136, 46.6753));
        UpdateAddAddressDialogFragment dialog = activity.addressDialog;
        dialog.phoneNumber.setText("0500000002");
        dialog.note.setText("Blue door");
        dialog.ivWork.performClick();
        dialog.save.performClick();
        // Saving is asynchronous, so the wait for finishing comes before the result code is read.
        Answer.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        JsonArray saved = savedAddresses();
        assertEquals(1, saved.size());
        JsonObject attributes = saved.get(0).getAsJsonObject().getAsJsonObject("attributes");
        assertEquals("Work", attributes.get("label").getAsString());
        assertEquals("Blue door", attributes.get("instructions").getAsString());
        assertEquals("0500000002", attributes.get("telephone").getAsString());
        // The latitude must come back from the server's JSON equal to within 1e-9.
        assertEquals(24.7136, attributes.get("latitude").getAsDouble(), 1e-9);
        // The saved address also becomes the session's selected address, matched by the id the
        // server assigned.
        assertEquals(saved.get(0).getAsJsonObject().get("id").getAsString(), AppSession.getInstance().getSelectedAddress().getId());
    }

    @Test
    public void pickingASavedAddressAgainUpdatesIt() {
        LatLng point = new LatLng(21.5433, 39.1728);
        AddressActivity first = pick(point);
        first.addressDialog.phoneNumber.setText("0500000002");
        first.addressDialog.ivHome.performClick();
        first.addressDialog.save.performClick();
        Answer.until(first::isFinishing);

        // Passing 1 waits for the first address to load before the same point is clicked, so the
        // dialog shows the stored phone and the Home label.
        AddressActivity second = pick(point, 1);
        UpdateAddAddressDialogFragment dialog = second.addressDialog;
        assertEquals("0500000002", dialog.phoneNumber.getText().toString());
        assertEquals("Home", dialog.selectedLabel);
        dialog.ivHangout.performClick();
        dialog.save.performClick();
        Answer.until(second::isFinishing);

        JsonArray saved = savedAddresses();
        // A count of one after the second save shows that the save updated the address rather than
        // adding one.
        assertEquals(1, saved.size());
        assertEquals("Hangout", saved.get(0).getAsJsonObject().getAsJsonObject("attributes").get("label").getAsString());
    }

    @Test
    public void cartItemsTheDeliveryStoreLacksAreRemovedOnConfirmBeforeTheAddressIsHandedOn() {
        // With the first store selected, AppSession.getStoreId appears in the burger's
        // out_of_stock_locations, so the burger is unavailable there; the fries list no such
        // location.
        AppSession.getInstance().setSelectedStore(AppSession.getInstance().getStores().get(0));
        String soldOut = "{\"id\":\"7\",\"attributes\":{\"name\":\"Burger\",\"out_of_stock_locations\":[\"" + AppSession.getStoreId() + "\"]}}";
        MenuItem burger = new Gson().fromJson(soldOut, MenuItem.class);
        MenuItem fries = new Gson().fromJson("{\"id\":\"9\",\"attributes\":{\"name\":\"Fries\"}}", MenuItem.class);
        AppSession.getInstance().setCartItems(new ArrayList<>(Arrays.asList(burger, fries)));

        AddressActivity activity = pick(new LatLng(24.7, 46.7));
        activity.addressDialog.phoneNumber.setText("0500000002");
        activity.addressDialog.save.performClick();
        Answer.until(() -> activity.getSupportFragmentManager().findFragmentByTag("CartDialogFragment") != null);
        CartDialogFragment cart = (CartDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CartDialogFragment");
        // Only the burger gets a row in the cart dialog.
        assertEquals(1, cart.menuItemsContainer.getChildCount());

        cart.yes.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming removes the burger, so the cart equals a list holding only the fries, and the
        // activity finishes.
        assertEquals(Arrays.asList(fries), AppSession.getInstance().getCartItems());
        assertTrue(activity.isFinishing());
    }
}
