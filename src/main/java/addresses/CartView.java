/*
 * Declares every callback that the order and address presenter may send, each as an empty default,
 * so a screen overrides only what it shows and silently ignores the rest. One event can go by
 * different names on different screens, so an implementer must override the exact name its
 * presenter calls. At start the presenter calls setupViews, setupFonts and setupTranslations in
 * that order. A saved or picked address comes back as onAddressFound, onAddressPicked or
 * onShowCart.
 */
package addresses;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * The order/address view of addresses.CartPresenterImpl. The address screen and the bookmark dialog
 * name the same callbacks differently (onAddressesLoaded / showAddresses ...), so every name is
 * here as a no-op that each implements as it needs.
 */
public interface CartView {

    /**
     * Takes Object, so screens with different presenter types share one signature.
     */
    default void setPresenter(Object presenter) {
    }

    default void setupViews() {
    }

    default void setupFonts() {
    }

    default void setupTranslations() {
    }

    default void preloadImage(String url, RequestListener<Drawable> listener) {
    }

    default void showToast(String message) {
    }

    /**
     * The presenter sends failures here when loading addresses fails, when the device has no
     * location fix, and when saveAddress has no picked point.
     */
    default void showError(String message) {
    }

    default void showMessage(String message) {
    }

    default void onMessage(String message) {
    }

    default void onOrderTypes(Set<OrderType> orderTypes) {
    }

    default void onStores(ArrayList<Store> stores, ArrayList<Store> allStores) {
    }

    default void onStoreDetails(Store store) {
    }

    default void onStoreChosen(Store store, String storeName) {
    }

    default void onStoreSelected(int position, Store store, boolean selected) {
    }

    /**
     * The customer's saved addresses (the second list: those kept on the device).
     */
    default void onAddressesLoaded(ArrayList<Address> addresses, ArrayList<Address> localAddresses) {
    }

    default void onRefresh() {
    }

    /**
     * Called after confirm has taken the unavailable items out of the session cart. The pending
     * address is handed on only when refreshCart is called afterwards.
     */
    default void onItemRemoved() {
    }

    default void onOrderStatus(OrderStatus status) {
    }

    /**
     * Has the same parameters as showServiceArea but is a separate method, so overriding one does
     * not cover the other.
     */
    default void onDeliveryArea(OrderType orderType, LatLng nearestArea, LatLng nearestLocation, LatLngBounds bounds) {
    }

    default void onLocationSelected(LatLng latLng) {
    }

    default void onOrderDetails(OrderDetails order) {
    }

    /**
     * The address saved on the server and chosen for delivery.
     */
    default void onAddressPicked(Address address) {
    }

    default void onAddressSelected(String address) {
    }

    default void onAddressChanged(Address address, boolean changed) {
    }

    default void onAddressUpdated(Address address, boolean success) {
    }

    /**
     * The presenter's addAddress does not report here; its result arrives through onAddressPicked
     * or onShowCart.
     */
    default void onAddressAdded(Address address) {
    }

    default void onAddressDeleted(Address address) {
    }

    /**
     * Receives an invalid phone number message, an add made with no picked point, or, when the
     * server save fails, the error's "error" text or the whole error as a string.
     */
    default void onAddressUpdateError(String error) {
    }

    default void logEvent(String eventName, HashMap<String, String> params, String pageName, double value) {
    }

    /**
     * fetchLocation reports to its LocationCallback and not to this view method.
     */
    default void onLocationFound(LatLng latLng, String address) {
    }

    default void onOrderStatuses(ArrayList<OrderStatus> orderStatuses) {
    }

    default void onValidation(String key, String message) {
    }

    default void onOrderRated(OrderStatus status, List<Rating> rating) {
    }

    /**
     * The cart has items the delivery store can't serve: the presenter's message, items and
     * confirm go to the cart confirmation dialog.
     */
    default void onShowCart() {
    }

    default void finishWithAddress(String address) {
    }

    /**
     * The address of the picked location, to complete with its details.
     */
    default void onAddressFound(Address address) {
    }

    /**
     * hideLoading and hideProgress are separate no-ops; a screen overriding one still ignores
     * calls to the other.
     */
    default void hideLoading() {
    }

    default void showLatLng(LatLng latLng) {
    }

    default void showAddress(Address address) {
    }

    default void showServiceArea(OrderType orderType, LatLng orderTypeCenter, LatLng targetLocation, LatLngBounds bounds) {
    }

    /**
     * This is separate from onOrderTypes, even though both take the same set.
     */
    default void showOrderTypes(Set<OrderType> orderTypes) {
    }

    /**
     * Takes two lists, unlike onAddressesLoaded, whose second list the presenter always sends
     * empty.
     */
    default void showAddresses(ArrayList<Address> storeAddresses, ArrayList<Address> userAddresses) {
    }

    default void showAddressState(Address address, boolean isAddressSelected) {
    }

    default void showSelectedAddress(Address address) {
    }

    default void showAddressDetails(Address address) {
    }

    default void showTitle(String title) {
    }

    default void showSubtitle(String subtitle) {
    }

    default void showImage(String imageUrl) {
    }

    default void showStoreName(Store store, String storeName) {
    }

    default void showWarning(String warning) {
    }

    default void showOrderStatuses(ArrayList<OrderStatus> statuses) {
    }

    default void showOrderStatus(OrderStatus status) {
    }

    default void showRatings(OrderStatus status, List<Rating> ratings) {
    }

    /**
     * This is separate from onLocationFound, even though both take a point and an address line.
     */
    default void showPickedLocation(LatLng latLng, String address) {
    }

    default void showOrderDetails(OrderDetails order) {
    }

    default void showStoreDetails(Store store) {
    }

    default void showEmptyState() {
    }

    default void showAddressSelection(Address address, boolean isAddressSelected) {
    }

    default void showAddressItem(Address address) {
    }

    default void showDialog(String title, String message) {
    }

    default void showStores(ArrayList<Store> stores, ArrayList<Store> selectedStores) {
    }

    default void showStoreAt(int storeIndex, Store store, boolean isSelected) {
    }

    /**
     * hideLoading and hideProgress are distinct defaults, so each must be overridden on its own.
     */
    default void hideProgress() {
    }
}
