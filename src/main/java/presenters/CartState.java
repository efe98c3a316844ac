package presenters;

import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.List;

import geolocation.LocationCallback;

/**
 * The order and address presenter (addresses.CartPresenterImpl): the picked location and the customer's
 * addresses on the server; as the cart confirmation dialog sees it, its message, the affected
 * menu items and the confirmation. The address members are no-ops for a presenter that only
 * confirms.
 */
public interface CartState {
    String getMessage();

    List<MenuItem> getMenuItems();

    void confirm();

    default void init(Geocoder geocoder) {
    }

    default void start() {
    }

    default void loadData(boolean refresh) {
    }

    default void updateLocation(LatLng latLng) {
    }

    default void fetchLocation(LocationCallback callback) {
    }

    default void onLocationPermissionGranted() {
    }

    default void saveAddress() {
    }

    default boolean validatePhoneNumber(String phoneNumber) {
        return false;
    }

    default void addAddress(String phoneNumber, String label, String note) {
    }

    default void updateAddress(boolean reload, Address address, boolean isEdit) {
    }

    default void refreshCart() {
    }
}
