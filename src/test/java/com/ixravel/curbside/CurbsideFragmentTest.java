/*
 * Tests the curbside car chooser under Robolectric against the stub server. open resets the
 * session car, signs in a customer if asked, and opens NavigationActivity on the curbside
 * destination. addCar types a plate, taps add and picks a row from the car maker dialog. The tests
 * check the car list the fragment holds and the car that CONFIRM stores in AppSession, and that
 * the screen finishes.
 */
package com.ixravel.curbside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.google.gson.Gson;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import core.AppSession;
import core.CustomerProvider;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

/**
 * The curbside car chooser against the stub server: a signed-in customer adds a car and confirms it.
 */
@RunWith(RobolectricTestRunner.class)
public class CurbsideFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Kept so a test can check that confirming finishes the activity.
     */
    private NavigationActivity screen;

    /**
     * Returns the curbside fragment, which is the primary navigation fragment inside the nav
     * host's child fragment manager.
     */
    private CurbsideFragment open(boolean signedIn) {
        MainActivity main = Home.start();
        // Clears any car a previous test confirmed, because AppSession outlives each test.
        AppSession.getInstance().setCustomerCar(null);
        if (signedIn) {
            // The stub server's sign-in reply is JSON that Gson turns into the Customer the app
            // reads.
            CustomerProvider.getInstance().setCustomer(new Gson().fromJson(server.server.signIn("+966500000001"), Customer.class));
        }
        Intent intent = new Intent(main, NavigationActivity.class).putExtra("navigation", R.id.nav_curbside);
        screen = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        return (CurbsideFragment) screen.getSupportFragmentManager().findFragmentById(R.id.navigation_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * makerRow indexes the maker list: the tests use row 0 for Toyota and row 3 for a maker typed
     * by hand.
     */
    private void addCar(CurbsideFragment fragment, String plate, int makerRow) {
        ((EditText) fragment.view.findViewById(R.id.curbside_plate_number)).setText(plate);
        fragment.view.findViewById(R.id.curbside_add_car).performClick();
        // Waits until the dialog's view exists and its list has bound all four makers from the
        // stub server, so makerRow points at a real row.
        Answer.until(() -> fragment.carMakerDialog != null && fragment.carMakerDialog.getView() != null
                && ((RecyclerView) fragment.carMakerDialog.getView().findViewById(R.id.car_maker_list)).getChildCount() == 4);
        RecyclerView makers = fragment.carMakerDialog.getView().findViewById(R.id.car_maker_list);
        makers.getChildAt(makerRow).performClick();
    }

    @Test
    public void anAddedCarIsConfirmedAsTheSessionsCar() {
        CurbsideFragment fragment = open(true);
        addCar(fragment, "ABC 123", 0);
        // The added car arrives in the fragment's list asynchronously, so the test waits for it
        // before confirming.
        Answer.until(() -> fragment.customerCars.size() == 1);

        // Nothing was tapped in the list, so the new car is already the selected one that CONFIRM
        // stores.
        fragment.view.findViewById(R.id.curbside_confirm).performClick();
        CustomerCar car = AppSession.getInstance().getCustomerCar();
        assertEquals("ABC 123", car.attributes.plateNumber);
        assertEquals("Toyota", car.attributes.carMakerName);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anotherMakerIsTypedAndTappingTheSelectedCarUnselectsIt() {
        CurbsideFragment fragment = open(true);
        addCar(fragment, "XYZ 9", 3);
        // Row 3 leads to a free-text maker, entered and confirmed here.
        fragment.carMakerDialog.customMakerInput.setText("Lada");
        fragment.carMakerDialog.confirmButton.performClick();
        Answer.until(() -> fragment.customerCars.size() == 1 && ((RecyclerView) fragment.view.findViewById(R.id.curbside_cars)).getChildCount() == 1);
        assertEquals("Lada", fragment.customerCars.get(0).attributes.carMakerName);

        ((RecyclerView) fragment.view.findViewById(R.id.curbside_cars)).getChildAt(0).performClick();
        fragment.view.findViewById(R.id.curbside_confirm).performClick();
        assertNull(AppSession.getInstance().getCustomerCar());
    }

    @Test
    public void withoutAPlateNoMakerIsAskedAndAGuestKeepsNoCar() {
        CurbsideFragment fragment = open(false);
        // With an empty plate field, ADD opens no maker dialog, and the null check runs right
        // after the click.
        fragment.view.findViewById(R.id.curbside_add_car).performClick();
        assertNull(fragment.carMakerDialog);
        // A guest with no car selected confirms nothing into the session.
        fragment.view.findViewById(R.id.curbside_confirm).performClick();
        assertNull(AppSession.getInstance().getCustomerCar());
    }
}
