package geolocation;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.order.views.AddressActivity;

/**
 * Hands the device's location found by the presenter (and its address line) to the address
 * screen.
 */
public class LocationCallback {

    public final AddressActivity activity;

    public LocationCallback(AddressActivity activity) {
        this.activity = activity;
    }

    public void onLocationFound(LatLng latLng, String address) {
        activity.onLocationFound(latLng, address);
    }
}
