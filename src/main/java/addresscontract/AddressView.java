/*
 * Declares the callbacks an address screen receives: three setup steps, results for saved and
 * fetched addresses, place-search predictions, geocoding, location changes, and counters for the
 * address groups.
 */
package addresscontract;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;

/**
 * The address-list and place-search view; the rows implement it to share the contract.
 */
public interface AddressView {

    /**
     * Takes Object, so screens with different presenter types share one signature.
     */
    void setPresenter(Object presenter);

    void setupViews();

    void setupFonts();

    void setupTranslations();

    void onAddressSaved(Address address);

    void showPredictions(ArrayList<AutocompletePrediction> results);

    void onPlaceFetched(Place place);

    void updateDeliveryCount(int count);

    void updatePickupCount(int count);

    void onPlaceAddressCreated(Place place, Address address);

    /**
     * Receives the platform's android.location.Address, unlike the SDK Address used by the other
     * methods.
     */
    void onPlaceGeocoded(Place place, android.location.Address address);

    /**
     * Despite its name, the parameter is a LatLng point and not an address.
     */
    void onLocationChanged(LatLng address);

    void showAddresses(ArrayList<Address> delivery, ArrayList<Address> pickup, ArrayList<Address> all);

    void showError(String message);

    void updateSavedCount(int count);

    void updateRecentCount(int count);
}
