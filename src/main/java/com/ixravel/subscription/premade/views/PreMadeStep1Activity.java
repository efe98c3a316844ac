/*
 * Builds the step's screen from two RecyclerViews with vertical LinearLayoutManagers: the meal
 * times and the delivery times. It then hands loading to PreMadeStep1Presenter, to which it passes
 * itself, as it also does to MealTimeAdapter. showMealTimes fills the meal time list, and
 * selectMealTime records a choice and marks its row.
 */
package com.ixravel.subscription.premade.views;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.subscription.premade.adapter.DeliveryTimeAdapter;
import com.ixravel.subscription.premade.adapter.MealTimeAdapter;

import java.util.ArrayList;
import java.util.List;

import app.mealplan.MealTime;
import subscription.PreMadeStep1Presenter;

/**
 * Meal-plan step 1: the plan's meal times, each picked up or delivered at a chosen time.
 */
public class PreMadeStep1Activity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The same list instance MealTimeAdapter holds; it is refilled in place and never replaced, so
     * the adapter keeps seeing its contents.
     */
    public List<MealTime> mealTimes = new ArrayList<>();
    public MealTime selectedMealTime;
    public boolean isPickupSelected;
    public boolean hasSelection;
    /**
     * Row of the chosen meal time, -1 until selectMealTime runs.
     */
    public int selectedPosition = -1;
    public int pickupPosition = -1;

    public ScrollView scrollView;
    public TextView slidingTitle;
    public RecyclerView deliveryTimeList;
    public View deliveryAddressLayout;
    public View pickupTimeLayout;
    public MealTimeAdapter mealTimeAdapter;
    public DeliveryTimeAdapter deliveryTimeAdapter;
    public PreMadeStep1Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premade_step1);
        scrollView = findViewById(R.id.premade_scroll);
        slidingTitle = findViewById(R.id.sliding_title);
        deliveryTimeList = findViewById(R.id.delivery_time_list);
        deliveryAddressLayout = findViewById(R.id.delivery_address_layout);
        pickupTimeLayout = findViewById(R.id.pickup_time_layout);
        RecyclerView mealTimeList = findViewById(R.id.meal_time_list);
        mealTimeAdapter = new MealTimeAdapter(mealTimes, this);
        mealTimeList.setLayoutManager(new LinearLayoutManager(this));
        mealTimeList.setAdapter(mealTimeAdapter);
        // The delivery time list starts empty; its strings go into the adapter's public times
        // list.
        deliveryTimeAdapter = new DeliveryTimeAdapter();
        deliveryTimeList.setLayoutManager(new LinearLayoutManager(this));
        deliveryTimeList.setAdapter(deliveryTimeAdapter);
        // Must stay after both adapters are set, because showMealTimes and selectMealTime use
        // mealTimeAdapter and may be reached from the presenter.
        presenter = new PreMadeStep1Presenter(this);
        presenter.loadMealTimes();
    }

    public void showMealTimes(List<MealTime> times) {
        // Clears and refills the shared list instead of assigning a new one; e.g. three meal times
        // from the presenter give three rows.
        mealTimes.clear();
        mealTimes.addAll(times);
        mealTimeAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the meal time as the plan's chosen one.
     */
    public void selectMealTime(MealTime mealTime, int position) {
        selectedMealTime = mealTime;
        selectedPosition = position;
        hasSelection = true;
        // The adapter holds its own copy of the position, so both must be set together for the row
        // to show as selected.
        mealTimeAdapter.selectedPosition = position;
        mealTimeAdapter.notifyDataSetChanged();
    }
}
