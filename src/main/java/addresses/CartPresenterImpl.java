package addresses;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.AddressAttributes;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import core.AppSession;
import core.CustomerProvider;
import geolocation.LocationCallback;
import network.ResponseCallback;
import presenters.CartState;
import services.AddressService;

/**
 * The order/address presenter: the location picked on the map (or the device's own), its address
 * line through the Geocoder, and the customer's addresses saved on the server. A saved address
 * becomes the session's delivery address; when the cart holds items the delivery store has run
 * out of, the view first asks to remove them (onShowCart: getMessage, getMenuItems, confirm).
 */
public class CartPresenterImpl implements CartState {

    public final CartView view;
    public final AddressService service = new AddressService();
    public Geocoder geocoder;

    /**
     * The picked point, or null before the map or the device gives one.
     */
    public LatLng location;

    public final ArrayList<Address> addresses = new ArrayList<>();

    /**
     * The cart items to remove before the saved address is handed on, and that address.
     */
    public final ArrayList<MenuItem> unavailableItems = new ArrayList<>();
    public Address pendingAddress;

    private final Gson gson = new Gson();

    public CartPresenterImpl(CartView view) {
        this.view = view;
    }

    @Override
    public void init(Geocoder geocoder) {
        this.geocoder = geocoder;
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    @Override
    public void loadData(boolean refresh) {
        if (!CustomerProvider.getInstance().isLoggedIn()) {
            view.onAddressesLoaded(addresses, new ArrayList<>());
            return;
        }
        service.fetchAddresses(CustomerProvider.getInstance().getCustomer().getId(), new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                List<Address> saved = gson.fromJson(JsonParser.parseString(json.toString()).getAsJsonObject().get("data"),
                        new TypeToken<List<Address>>() {}.getType());
                addresses.clear();
                addresses.addAll(saved);
                view.onAddressesLoaded(addresses, new ArrayList<>());
            }

            @Override
            public void onError(Object error) {
                view.onAddressesLoaded(addresses, new ArrayList<>());
                view.showError(message(error));
            }
        });
    }

    @Override
    public void updateLocation(LatLng latLng) {
        location = latLng;
    }

    /**
     * The device's last known fix (GPS, else network); the caller holds the location permission.
     */
    @Override
    public void fetchLocation(LocationCallback callback) {
        LocationManager manager = (LocationManager) callback.activity.getSystemService(Context.LOCATION_SERVICE);
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null) {
            fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (fix == null) {
            view.showError(AppSession.getInstance().getTranslation("location_not_available", "Your location is not available yet."));
            return;
        }
        location = new LatLng(fix.getLatitude(), fix.getLongitude());
        callback.onLocationFound(location, addressLine(location));
    }

    /**
     * The picked point's address: the saved one at that point (to edit), else a new one.
     */
    @Override
    public void saveAddress() {
        if (location == null) {
            view.showError(AppSession.getInstance().getTranslation("please_drag_the_map", "Please drag the map until the pin is on the correct location on the map"));
            return;
        }
        for (Address saved : addresses) {
            if (saved.getAttributes().getLatitude() == location.latitude && saved.getAttributes().getLongitude() == location.longitude) {
                view.onAddressFound(saved);
                return;
            }
        }
        view.onAddressFound(new Address(new AddressAttributes(addressLine(location), location.latitude, location.longitude)));
    }

    /**
     * A number of 7 to 15 digits, with an optional leading +.
     */
    @Override
    public boolean validatePhoneNumber(String phoneNumber) {
        if (phoneNumber != null && phoneNumber.trim().matches("\\+?\\d{7,15}")) {
            return true;
        }
        view.onAddressUpdateError(AppSession.getInstance().getTranslation("invalid_phone_number", "Please enter a valid phone number."));
        return false;
    }

    @Override
    public void addAddress(String phoneNumber, String label, String note) {
        if (location == null) {
            view.onAddressUpdateError(AppSession.getInstance().getTranslation("please_drag_the_map", "Please drag the map until the pin is on the correct location on the map"));
            return;
        }
        Address address = new Address(new AddressAttributes(addressLine(location), location.latitude, location.longitude));
        address.getAttributes().setTelephone(phoneNumber);
        address.getAttributes().setLabel(label);
        address.getAttributes().setInstructions(note);
        updateAddress(false, address, false);
    }

    /**
     * Saves the address on the server (a new one, or the saved one with its id); a guest's stays
     * in the session only. With reload the customer's list is fetched again afterwards.
     */
    @Override
    public void updateAddress(boolean reload, Address address, boolean isEdit) {
        if (!CustomerProvider.getInstance().isLoggedIn()) {
            picked(address);
            return;
        }
        service.saveAddress(CustomerProvider.getInstance().getCustomer().getId(), address.getId(), gson.toJsonTree(address), new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                Address saved = gson.fromJson(JsonParser.parseString(json.toString()).getAsJsonObject().get("data"), Address.class);
                addresses.removeIf(each -> each.getId().equals(saved.getId()));
                addresses.add(saved);
                if (reload) {
                    loadData(true);
                }
                picked(saved);
            }

            @Override
            public void onError(Object error) {
                view.onAddressUpdateError(message(error));
            }
        });
    }

    private void picked(Address address) {
        AppSession.getInstance().setSelectedAddress(address);
        AppSession.getInstance().setLatitude(String.valueOf(address.getAttributes().getLatitude()));
        AppSession.getInstance().setLongitude(String.valueOf(address.getAttributes().getLongitude()));
        unavailableItems.clear();
        for (MenuItem item : AppSession.getInstance().getCartItems()) {
            if (item.getOutOfStockLocations() != null && item.getOutOfStockLocations().contains(AppSession.getStoreId())) {
                unavailableItems.add(item);
            }
        }
        if (unavailableItems.isEmpty()) {
            view.onAddressPicked(address);
        } else {
            pendingAddress = address;
            view.onShowCart();
        }
    }

    @Override
    public String getMessage() {
        return AppSession.getInstance().getTranslation("items_not_available_for_address",
                "These items are not available at the store that delivers to this address. Remove them from the cart?");
    }

    @Override
    public List<MenuItem> getMenuItems() {
        return unavailableItems;
    }

    /**
     * Removes the unavailable items from the cart.
     */
    @Override
    public void confirm() {
        ArrayList<MenuItem> cart = new ArrayList<>(AppSession.getInstance().getCartItems());
        cart.removeAll(unavailableItems);
        AppSession.getInstance().setCartItems(cart);
        unavailableItems.clear();
        view.onItemRemoved();
    }

    /**
     * After the cart changed: the saved address waiting for it is handed on.
     */
    @Override
    public void refreshCart() {
        if (pendingAddress != null) {
            Address address = pendingAddress;
            pendingAddress = null;
            view.onAddressPicked(address);
        }
    }

    private String addressLine(LatLng latLng) {
        try {
            List<android.location.Address> found = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (found != null && !found.isEmpty() && found.get(0).getAddressLine(0) != null) {
                return found.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return String.format(Locale.ENGLISH, "%.6f, %.6f", latLng.latitude, latLng.longitude);
    }

    private static String message(Object error) {
        return error instanceof JSONObject ? ((JSONObject) error).optString("error", error.toString()) : String.valueOf(error);
    }
}
