/*
 * Holds one place row, with a name and an address line, for a list driven by AddressPresenter. The
 * constructor binds the widgets, stores the context and presenter, and sets fonts. Nothing here
 * writes text or attaches listeners, so the code that binds rows must fill name and address. Like
 * AddressViewHolder, it implements AddressView with empty callbacks.
 */
package com.ixravel.addresses.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import addresscontract.AddressPresenter;
import addresscontract.AddressView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;

import fonts.AppFonts;

public class PlaceViewHolder extends RecyclerView.ViewHolder implements AddressView {

    public Context context;

    @BindView(com.charrmuhammar.androidapp.R.id.card)
    public MaterialCardView card;

    @BindView(company.tap.gosellapi.R.id.container)
    public ConstraintLayout container;

    @BindView(com.charrmuhammar.androidapp.R.id.name)
    public TextView name;

    @BindView(com.charrmuhammar.androidapp.R.id.address)
    public TextView address;

    public AddressPresenter presenter;


    /**
     * Binding precedes setupFonts because setupFonts uses the name and address fields.
     */
    public PlaceViewHolder(Context context, AddressPresenter presenter, View v)
    {
        super(v);
        ButterKnife.bind(this,v);

        this.context = context;
        this.presenter = presenter;

        setupFonts();
    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void setupFonts() {

        // The name is set in the bold face and the address line in the regular face.
        name.setTypeface(AppFonts.current.bold);
        address.setTypeface(AppFonts.current.regular);
    }

    @Override
    public final void setupViews() {

    }

    /**
     * Replaces the presenter stored by the constructor; the cast throws ClassCastException for a
     * non-null argument of another type.
     */
    @Override
    public final void setPresenter(Object presenter) {
        this.presenter = (AddressPresenter) presenter;
    }

    /**
     * None of the AddressView callbacks change this row.
     */
    @Override
    public final void onAddressSaved(Address address) {

    }

    @Override
    public final void showPredictions(ArrayList<AutocompletePrediction> results) {

    }

    @Override
    public final void onPlaceFetched(Place place) {

    }

    @Override
    public final void updateDeliveryCount(int count) {

    }

    @Override
    public final void updatePickupCount(int count) {

    }

    @Override
    public final void onPlaceAddressCreated(Place place, Address address) {

    }

    @Override
    public final void onPlaceGeocoded(Place place, android.location.Address address) {

    }

    @Override
    public final void onLocationChanged(LatLng address) {

    }

    @Override
    public final void showAddresses(ArrayList<Address> curdelAddresses, ArrayList<Address> curpickAddresses, ArrayList<Address> masterAddresses) {

    }

    @Override
    public final void showError(String message) {

    }

    @Override
    public final void updateSavedCount(int count) {

    }

    @Override
    public final void updateRecentCount(int count) {

    }

}
