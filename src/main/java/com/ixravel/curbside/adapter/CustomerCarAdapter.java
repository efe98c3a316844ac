/*
 * Shows the cars of the list it is given. Each row holds the maker name and plate, with the car
 * whose id equals selectedCarId in green and the rest in black. The adapter only reads
 * selectedCarId; its owner sets it and calls notifyDataSetChanged. Each row's click listener is
 * built with this adapter, the car and its position.
 */
package com.ixravel.curbside.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.SelectionClickListener;

import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;

import java.util.List;

/**
 * The customer's cars on the curbside screen; the selected one is highlighted.
 */
public class CustomerCarAdapter extends RecyclerView.Adapter<CustomerCarAdapter.CarHolder> {

    public final List<CustomerCar> items;
    public final CarSelectionListener listener;
    /**
     * Null selects no row.
     */
    public String selectedCarId;
    public boolean selectionDisabled;

    public CustomerCarAdapter(List<CustomerCar> items, CarSelectionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public CarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 24, 24, 24);
        return new CarHolder(row);
    }

    @Override
    public void onBindViewHolder(CarHolder holder, int position) {
        CustomerCar car = items.get(position);
        TextView row = (TextView) holder.itemView;
        // A car without a maker name shows only its plate, after two spaces.
        String maker = car.attributes.carMakerName != null ? car.attributes.carMakerName : "";
        row.setText(maker + "  " + car.attributes.plateNumber);
        // Comparing from car.id makes a null selectedCarId match no row.
        row.setTextColor(car.id.equals(selectedCarId) ? Color.rgb(0, 110, 60) : Color.BLACK);
        row.setOnClickListener(new SelectionClickListener(this, car, position, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Told when a car row is tapped.
     */
    public interface CarSelectionListener {
        void onCarSelected(CustomerCar car, boolean alreadySelected);
    }

    /**
     * One car row.
     */
    public static class CarHolder extends RecyclerView.ViewHolder {
        public CarHolder(TextView view) {
            super(view);
        }
    }
}
