/*
 * Lists the makers it is given in a RecyclerView and sets the translated title, plus the label,
 * hint and button text of the field for another maker's name. The list adapter gets this dialog,
 * not the listener, so row taps come to the dialog first. listener is the one that receives the
 * final choice through onCarMakerSelected.
 */
package com.ixravel.curbside.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.curbside.adapter.CarMakerListAdapter;
import com.ixravel.solosdk.api.models.objects.curbside.CarMaker;

import java.util.List;

import localization.ButtonLocalizer;
import translation.TranslationUtils;

/**
 * The car maker picker: the server's makers and "Other", which asks for the maker's name.
 */
public class CarMakerDialog extends DialogFragment {

    /**
     * The caller's list is kept as it is; the "Other" entry is whatever the caller appended to it.
     */
    public final List<CarMaker> makers;
    public final CarMakerListener listener;
    /**
     * These views are kept in fields rather than locals so they stay reachable after onCreateView
     * returns.
     */
    public TextView customMakerLabel;
    public EditText customMakerInput;
    public TextView customMakerHint;
    public ScrollView scrollView;
    public MaterialButton confirmButton;

    public CarMakerDialog(List<CarMaker> makers, CarMakerListener listener) {
        this.makers = makers;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_car_maker, container, false);
        scrollView = view.findViewById(R.id.car_maker_scroll);
        customMakerLabel = view.findViewById(R.id.custom_maker_label);
        customMakerInput = view.findViewById(R.id.custom_maker_input);
        customMakerHint = view.findViewById(R.id.custom_maker_hint);
        confirmButton = view.findViewById(R.id.car_maker_confirm);
        TranslationUtils.setTranslatedText("select_car_maker", "SELECT CAR MAKER", (TextView) view.findViewById(R.id.car_maker_title));
        TranslationUtils.setTranslatedText("car_maker_name", "Car maker", customMakerLabel);
        TranslationUtils.setTranslatedText("enter_car_maker", "Type the name of your car's maker", customMakerHint);
        ButtonLocalizer.setText("confirm_caps", "CONFIRM", confirmButton);
        RecyclerView list = view.findViewById(R.id.car_maker_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is made each time the view is created, over the same makers list.
        list.setAdapter(new CarMakerListAdapter(makers, this));
        return view;
    }

    /**
     * Told the chosen maker, or null and the name typed for another maker.
     */
    public interface CarMakerListener {
        void onCarMakerSelected(CarMaker maker, String customName);
    }
}
