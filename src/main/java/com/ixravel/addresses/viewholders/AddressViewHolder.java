/*
 * Shows one saved address in a list row and turns taps on it into presenter calls. The constructor
 * binds the row's widgets with ButterKnife and sets fonts. updateSelectionStyle sets the card
 * border, icon, text and click listener from an Address and a selected flag. The holder implements
 * AddressView, but its other callbacks are empty, and tap events reach the presenter given at
 * construction.
 */
package com.ixravel.addresses.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import addresscontract.AddressPresenter;
import addresscontract.AddressView;

import com.charrmuhammar.androidapp.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;

import utils.DimensionUtils;
import fonts.AppFonts;

public class AddressViewHolder extends RecyclerView.ViewHolder implements AddressView {

    public Context context;

    @BindView(R.id.card)
    public MaterialCardView card;

    @BindView(company.tap.gosellapi.R.id.container)
    public ConstraintLayout container;

    @BindView(com.checkout.R.id.icon)
    public ImageView icon;

    @BindView(R.id.line)
    public TextView line;

    @BindView(R.id.instructions)
    public TextView instructions;

    /**
     * Receives onAddressClicked for this row; only the constructor assigns it.
     */
    public AddressPresenter presenter;


    /**
     * ButterKnife.bind must come before setupFonts, since it fills the line and instructions
     * fields that setupFonts dereferences.
     */
    public AddressViewHolder(Context context, AddressPresenter presenter, View v)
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

        line.setTypeface(AppFonts.current.regular);
        instructions.setTypeface(AppFonts.current.light);
    }

    @Override
    public final void setupViews() {

    }

    /**
     * Rebuilds the whole row state on each call, so a recycled holder shows nothing left from a
     * previous address. Border, icon, listener, text and instructions visibility are all reset.
     */
    public final void updateSelectionStyle(Address address, boolean selected) {

        // The label is read on every call but compared only in the unselected branch, where a null
        // label would throw at equalsIgnoreCase.
        String type = address.getAttributes().getLabel();

        if(selected)
        {
            // A selected card gets a primary-colour border 2 dp wide, converted to pixels for this
            // context, and the selected icon whatever its label.
            card.setStrokeColor(DimensionUtils.getPrimaryColor(context));
            card.setStrokeWidth(DimensionUtils.dpToPx(context,2));

            icon.setImageResource(R.drawable.address_selected);
            icon.setVisibility(View.VISIBLE);
        }
        else
        {
            // Unselected cards fall back to a grey 1 dp border, and the icon then depends on the
            // label. For example, "HOME" takes the first branch because the comparison ignores
            // case.
            card.setStrokeColor(Color.parseColor("#BEBEBE"));
            card.setStrokeWidth(DimensionUtils.dpToPx(context,1));

            // Labels are matched in English and Arabic
            if(type.equalsIgnoreCase("Home") || type.equalsIgnoreCase("الصفحة الرئيسية"))
            {
                icon.setImageResource(R.drawable.address_home);
                icon.setVisibility(View.VISIBLE);
            }
            else if(type.equalsIgnoreCase("Work") || type.equalsIgnoreCase("عمل"))
            {
                icon.setImageResource(R.drawable.address_work);
                icon.setVisibility(View.VISIBLE);
            }
            else
            {
                // Any other label hides the icon and releases its space.
                icon.setVisibility(View.GONE);
            }
        }

        // A new listener replaces the previous one on each call, capturing the address just shown.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The position is read when the tap happens, not at bind time, so it reflects
                // moves since binding. It can be RecyclerView.NO_POSITION while the row is being
                // removed.
                presenter.onAddressClicked(getAdapterPosition(),address);
            }
        });

        //set address text
        line.setText(address.getAttributes().getLine1());
        String instructiontxt = address.getAttributes().getInstructions();

        // Null and empty instructions both collapse the text view, leaving only the address line.
        if(instructiontxt != null && !instructiontxt.isEmpty()) {
            instructions.setText(instructiontxt);
            instructions.setVisibility(View.VISIBLE);
        }else{
            instructions.setVisibility(View.GONE);
        }


    }

    @Override
    public final void setPresenter(Object presenter) {
        AddressPresenter addressPresenter = (AddressPresenter) presenter;
    }

    /**
     * These AddressView callbacks do nothing for a single row.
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
