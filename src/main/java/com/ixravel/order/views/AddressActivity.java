/*
 * Lets the user choose a delivery address, either by placing a pin on a map or by tapping a saved
 * address, and then closes with RESULT_OK. onCreate builds a CartPresenterImpl around a Geocoder
 * set to the app locale, and onResume reads the launch flags, forces the delivery order type and
 * asks the presenter to start and load data. Map taps and camera stops send coordinates to
 * presenter.updateLocation. The location buttons run a chain of settings check, permission check
 * and presenter.fetchLocation, and the presenter answers through callbacks such as
 * onLocationFound, onAddressFound and onAddressesLoaded. Every successful pick ends in
 * finishWithAddress, whose exit animation and analytics depend on the flags read in onResume.
 */
package com.ixravel.order.views;

import com.google.android.gms.maps.CameraUpdateFactory;
import translation.TranslationUtils;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.BitmapDrawable;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import adapters.AddressListAdapter;

import app.settings.PaymentSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartDialogFragment;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;


import addresses.CartPresenterImpl;
import presenters.CartState;
import addresses.CartView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.GoogleMap;

import utils.AnimationResources;
import core.AppSession;
import core.LocaleConfig;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Marker;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;

import com.bumptech.glide.request.RequestListener;

import geolocation.LocationCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import androidx.core.content.ContextCompat;

import localization.ButtonLocalizer;

/**
 * Acts as the CartView for its presenter, so most callbacks are required by that interface and
 * only the address and location ones do work here.
 */
public class AddressActivity extends BaseActivity implements CartView {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.subtitle)
    public TextView subtitle;
    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.cart)
    public ConstraintLayout cartContainer;
    @BindView(R.id.location)
    public FloatingActionButton location;
    @BindView(R.id.use)
    public MaterialButton use;

    /**
     * Pin drawn by onLocationFound; each new location removes the previous pin before adding
     * another.
     */
    public Marker marker;
    public GoogleMap map;

    /**
     * Set from the "cart" or "fromCart" extra; when set, finishWithAddress marks payment settings
     * as needing an update.
     */
    public boolean fromCart = false;
    public CartState presenter;
    /**
     * Raised by onLocationFound so the camera stop caused by its own camera move keeps the pin
     * fixed; the next idle clears it.
     */
    public boolean locationSet = false;
    /**
     * Together with fromAccount, selects the closing animation and skips the delivery analytics
     * event in finishWithAddress.
     */
    public boolean fromSubs = false;
    public boolean fromAccount = false;


    /**
     * Last dialog opened by onAddressFound; finishWithAddress dismisses it and
     * onAddressUpdateError forwards errors to it.
     */
    public UpdateAddAddressDialogFragment addressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        // The presenter must exist before init, because init and every later callback go through
        // it.
        presenter = new CartPresenterImpl(this);
        // A Geocoder in the app locale keeps the looked-up address text in the language the app
        // shows.
        Geocoder geocoder = new Geocoder(this, LocaleConfig.getInstance().getLocale());
        presenter.init(geocoder);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets onResume read the extras of the newest launch instead
        // of the first one.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading dialog shown here stays up until a presenter callback such as
        // onAddressesLoaded dismisses it.
        showLoadingDialog();
        AppSession.getInstance().setOrderType(OrderType.DELIVERY);
        Bundle extras = getIntent().getExtras();
        // Each flag is overwritten only when its key is present, so values from an earlier resume
        // survive otherwise.
        if (extras != null) {
            if(extras.containsKey("fromSubs")) {
                fromSubs = extras.getBoolean("fromSubs");
            }
            if(extras.containsKey("fromAccount")) {
                fromAccount = extras.getBoolean("fromAccount");
            }
            if(extras.containsKey("home")) {
                extras.getBoolean("home");
            }
            if(extras.containsKey("menu")) {
                extras.getBoolean("menu");
            }
            if(extras.containsKey("cart")) {
                fromCart = extras.getBoolean("cart");
            }
            // Checked after "cart", so when both keys are present this one decides fromCart.
            if(extras.containsKey("fromCart")) {
                fromCart = extras.getBoolean("fromCart");
            }
        }
        presenter.start();
        presenter.loadData(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 matches the resolution dialog started in checkLocationSettings; requestLocation
        // runs whatever the resultCode is.
        if (requestCode == 1) {
            requestLocation();
        }
    }

    /**
     * Asks Play services whether the device settings meet a high-accuracy request. If they do, the
     * flow goes on to requestLocation. If they can be fixed, a system dialog opens and its answer
     * comes back through onActivityResult with code 1. If they cannot be changed, the loading
     * dialog is closed.
     */
    public void checkLocationSettings() {
        LocationRequest request = LocationRequest.create();
        // 60000 ms means updates every 60 seconds, with no faster rate allowed.
        request.setInterval(60000L);
        request.setFastestInterval(60000L);
        request.setSmallestDisplacement(0.0F);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        ArrayList<LocationRequest> list = new ArrayList<>();
        list.add(request);

        // Checks whether the device's location settings satisfy the request
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(list).setAlwaysShow(true).build();
        LocationServices.getSettingsClient(this)
                .checkLocationSettings(settingsRequest)
                .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                    @Override
                    public void onComplete(Task<LocationSettingsResponse> task) {
                        try {
                            // Rethrows a failed check as ApiException, so only a passing check
                            // reaches requestLocation.
                            task.getResult(ApiException.class);
                            requestLocation();

                        } catch (ApiException exception) {
                            exception.printStackTrace();
                            switch (exception.getStatusCode()) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        // The cast holds for RESOLUTION_REQUIRED, which is the
                                        // status that carries a resolution intent.
                                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                                        resolvable.startResolutionForResult(AddressActivity.this, 1);
                                    } catch (IntentSender.SendIntentException e) {
                                        dismissDialogs();
                                        e.printStackTrace();
                                    }
                                    break;
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    dismissDialogs();
                                    break;
                            }
                        }
                    }
                });
    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException if the object is not a CartState.
        this.presenter = (CartState) presenter;
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        // Each call takes a translation key and an English fallback text.
        ButtonLocalizer.localize("back", "Back", back);
        TranslationUtils.setText("add_a_new_address_plus", "ADD A NEW ADDRESS", this.title);
        TranslationUtils.setText("please_drag_the_map", "Please drag the map until the pin is on the correct location on the map", subtitle);
        ButtonLocalizer.localize("use_this_location_caps", "USE THIS LOCATION", this.use);
    }

    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(view -> onBackPressed());
        // The cart is not offered on this screen.
        cartContainer.setVisibility(View.GONE);

        SupportMapFragment mapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.address_map);
        if (mapFragment != null) {
            // Map language is limited to en, ar and fr; a language such as "AR" matches
            // case-insensitively, and any other code such as "de" falls back to "en".
            String lang = "en";
            if (LocaleConfig.getInstance().getLanguage().equalsIgnoreCase("ar")) {
                lang = "ar";
            } else if (LocaleConfig.getInstance().getLanguage().equalsIgnoreCase("fr")) {
                lang = "fr";
            }
            Locale locale = new Locale(lang);
            // Changes the default locale for the whole process, which affects every later
            // Locale.getDefault() call in the app, not just this map.
            Locale.setDefault(locale);
            getBaseContext().getResources().getConfiguration().setLocale(locale);
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    map = googleMap;
                    map.getUiSettings().setZoomControlsEnabled(true);
                    map.getUiSettings().setMyLocationButtonEnabled(true);
                    map.getUiSettings().setCompassEnabled(true);
                    map.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                        @Override
                        public boolean onMyLocationButtonClick() {
                            showLoadingDialog();
                            checkLocationSettings();
                            // Returning false also lets the map run its own centering on the
                            // device location.
                            return false;
                        }
                    });
                    map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng position) {
                            // Once the user taps the map, an existing pin becomes draggable.
                            if (marker != null) {
                                marker.setDraggable(true);
                            }
                            presenter.updateLocation(position);
                            map.moveCamera(CameraUpdateFactory.newLatLng(position));
                        }
                    });
                    map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                        @Override
                        public void onCameraIdle() {
                            // After onLocationFound moves the camera, the first idle only clears
                            // locationSet so the pin stays fixed; later idles make it draggable.
                            // Either way the camera centre is reported.
                            if (locationSet || marker == null) {
                                locationSet = false;
                            } else {
                                marker.setDraggable(true);
                            }
                            presenter.updateLocation(map.getCameraPosition().target);
                        }
                    });
                }
            });
        }
        // Runs the same settings-then-permission chain as the map's my-location button, but
        // without showing the loading dialog first.
        location.setOnClickListener(view -> checkLocationSettings());
        use.setOnClickListener(view -> {
            showLoadingDialog();
            presenter.saveAddress();
        });
    }


    /**
     * With fine location granted, the presenter fetches a fix and reports back through
     * LocationCallback. Otherwise fixed fallback coordinates are stored in the session as strings
     * and permission is requested with code 1, whose grant leads back here.
     */
    public void requestLocation() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            presenter.fetchLocation(new LocationCallback(this));
        } else {
            AppSession.getInstance().setLatitude(String.valueOf(24.7193534));
            AppSession.getInstance().setLongitude(String.valueOf(46.4861749));
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    /**
     * Used both as the minimum length of the grant results and as the index of the first result.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void preloadImage(String url, RequestListener<Drawable> image) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only when there is at least one result and the first is granted; an empty array or
        // a denial does nothing. Code 1 retries requestLocation, and code 2 tells the presenter.
        if (grantResults.length > DEFAULT_VALUE && grantResults[DEFAULT_VALUE] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 1: {
                    // If request is cancelled, the result arrays are empty.
                    requestLocation();
                    break;
                }
                case 2: {
                    // If request is cancelled, the result arrays are empty.
                    presenter.onLocationPermissionGranted();
                    break;
                }
            }
        }
    }

    @Override
    public void showToast(String toast) {
        // Closes any loading dialog so the toast is not hidden behind it.
        dismissDialogs();
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String string) {
        // Shows the alert with an empty title.
        showAlertDialog("", string);
    }

    @Override
    public void showMessage(String message) {
        // Posted to the UI thread so the presenter can call this from any thread.
        runOnUiThread(() -> {
            showSnackbar(AddressActivity.this, message, findViewById(android.R.id.content).getRootView());
        });
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onOrderTypes(Set<OrderType> orderTypes) {
    }

    @Override
    public void onStores(ArrayList<Store> stores, ArrayList<Store> allStores) {
    }

    @Override
    public void onStoreDetails(Store store) {

    }

    @Override
    public void onStoreChosen(Store store, String storeName) {
    }

    @Override
    public void onStoreSelected(int position, Store store, boolean selected) {
    }

    @Override
    public void onAddressesLoaded(ArrayList<com.ixravel.solosdk.api.models.objects.Address> addresses, ArrayList<com.ixravel.solosdk.api.models.objects.Address> localAdresses) {
        // Ends the loading started in onResume. The list shows only the first address list.
        dismissDialogs();
        // A saved address, once tapped, is handed on as a picked one.
        ((RecyclerView) findViewById(R.id.saved_addresses)).setAdapter(new AddressListAdapter(addresses, (position, address) -> {
            // Tapping a saved address shows loading again until the presenter's reply arrives.
            showLoadingDialog();
            presenter.updateAddress(false, address, false);
        }, false));
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onItemRemoved() {
        showToast(AppSession.getInstance().getString("removed_item_cart_successfully","Item removed from cart"));
        // Reloads the cart so it reflects the removal.
        presenter.refreshCart();
    }

    @Override
    public void onOrderStatus(OrderStatus status) {

    }

    @Override
    public void onDeliveryArea(OrderType orderType, LatLng nearestArea, LatLng nearestLocation, LatLngBounds bounds) {
    }

    @Override
    public void onLocationSelected(LatLng latLng) {
    }

    @Override
    public void onOrderDetails(OrderDetails order) {
    }

    @Override
    public void onAddressPicked(Address address) {
        // Only the attributes' line1 is passed on as the address text.
        finishWithAddress(address.getAttributes().getLine1());
    }

    @Override
    public void onAddressSelected(String extra) {
        finishWithAddress(extra);
    }

    @Override
    public void onAddressChanged(com.ixravel.solosdk.api.models.objects.Address address, boolean changed) {
    }

    @Override
    public void onAddressUpdated(com.ixravel.solosdk.api.models.objects.Address address, boolean success) {
    }

    @Override
    public void onAddressAdded(com.ixravel.solosdk.api.models.objects.Address address) {
    }

    @Override
    public void onAddressDeleted(com.ixravel.solosdk.api.models.objects.Address address) {

    }

    @Override
    public void onAddressUpdateError(String error) {
        // With no open address dialog, the error is dropped.
        if (addressDialog != null) {
            addressDialog.onAddressUpdateError(error);
        }
    }

    @Override
    public void logEvent(String eventName, HashMap<String, String> params, String pageName, double value) {
        logEventAttributesMetric(eventName, params, pageName, value);
    }

    @Override
    public void onLocationFound(com.google.android.gms.maps.model.LatLng latLng, String address) {
        // Switches the button to its enabled icon, tinted in the session's primary colour.
        location.setImageResource(R.drawable.ic_location_enabled);
        location.setColorFilter(Color.parseColor(AppSession.getInstance().getPrimaryColor()));
        if (marker != null) {
            marker.remove();
        }


        // Builds a replacement pin at the found position.
        MarkerOptions builder = new MarkerOptions();
        builder.position(latLng);
        // The resource must be a BitmapDrawable for this cast to work.
        BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(this, R.drawable.marker_location);
        Bitmap bitmap = drawable.getBitmap();
        // Scales the marker to 110 by 110 pixels.
        bitmap = Bitmap.createScaledBitmap(bitmap, 110, 110, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // SRC_IN keeps the shape's alpha and fills every visible pixel with the primary colour.
        paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(
                AppSession.getInstance().getPrimaryColor()), PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        builder.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        // Anchoring at 0.5, 0.5 centres the icon on the coordinate. The pin starts fixed until the
        // user interacts with the map.
        builder.anchor(0.5f, 0.5f);
        builder.draggable(false);
        marker = map.addMarker(builder);
        // Set before the camera moves so that the idle this move triggers does not make the pin
        // draggable.
        locationSet = true;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
        dismissDialogs();
    }

    @Override
    public void onOrderStatuses(ArrayList<OrderStatus> orderStatuses) {

    }

    @Override
    public void onValidation(String key, String message) {

    }

    @Override
    public void onOrderRated(OrderStatus status, List<Rating> rating) {
    }

    @Override
    public void onShowCart() {
        dismissDialogs();
        // The cart dialog shares this screen's presenter, so changes there go through the same
        // state.
        CartDialogFragment dialog = CartDialogFragment.newInstance(presenter);
        dialog.show(getSupportFragmentManager(), "CartDialogFragment");
    }

    /**
     * Closes the address dialog and any loading dialog, then finishes with RESULT_OK. Launches
     * from subscriptions or account use the closing animation and log nothing. Other launches log
     * an "OrderTypeSelection" event with {"Delivery": address} and use the opening animation, and
     * launches from the cart also set PaymentSettings.updateRequired.
     */
    @Override
    public void finishWithAddress(String address) {
        if (addressDialog != null) {
            addressDialog.dismiss();
        }
        dismissDialogs();
        int enter;
        int exit;
        if (fromSubs || fromAccount) {
            enter = AnimationResources.getCloseEnterAnim();
            exit = AnimationResources.getCloseExitAnim();
        } else {
            HashMap<String, String> payload = new HashMap<>();
            payload.put("Delivery", address);
            logEventAttributesMetric("OrderTypeSelection", payload, null, 0);
            if(fromCart){
                PaymentSettings.updateRequired = true;
            }
            enter = AnimationResources.getOpenEnterAnim();
            exit = AnimationResources.getOpenExitAnim();
        }
        setResult(RESULT_OK);
        overridePendingTransition(enter, exit);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the caller gets the default RESULT_CANCELED, and uses the
        // closing animation.
        overridePendingTransition(AnimationResources.getCloseEnterAnim(), AnimationResources.getCloseExitAnim());
        finish();
    }

    @Override
    public void onAddressFound(Address address) {
        // Opens the add/update dialog wired to the shared presenter, the found address and an
        // AddressUpdateCallback. fromAccount is copied to a static field, so it applies to every
        // instance of that dialog. The dialog is stored before show, so addressDialog is set even
        // if showing throws, and any exception is only logged.
        dismissDialogs();
        try {
            AddressUpdateCallback helper = new AddressUpdateCallback(this, address);
            UpdateAddAddressDialogFragment dialog = new UpdateAddAddressDialogFragment();
            dialog.presenter = presenter;
            dialog.address = address;
            UpdateAddAddressDialogFragment.fromAccount = fromAccount;
            dialog.helper = helper;
            addressDialog = dialog;
            addressDialog.show(getSupportFragmentManager(), "UpdateAddAddressDialogFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
