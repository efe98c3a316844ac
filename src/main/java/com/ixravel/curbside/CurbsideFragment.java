/*
 * Lets the customer pick or add a car for curbside pickup. customerCars is the same list instance
 * the adapter shows, so the server callbacks change it in place and then notify the adapter.
 * selectedCarId on the adapter is the only record of which car is chosen. Adding a car runs in
 * order: a non-empty plate, then the makers fetched into CarMakerDialog with an extra "Other"
 * entry, then onCarMakerSelected posting the car and selecting it. Errors from any call go to
 * showError as a toast.
 */
package com.ixravel.curbside;

import app.ui.dialogs.ClickHandler;
import app.ui.listeners.ClickDispatcher;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ixravel.curbside.adapter.CustomerCarAdapter;
import com.ixravel.curbside.dialog.CarMakerDialog;
import com.ixravel.solosdk.api.models.objects.curbside.CarMaker;
import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;

import java.util.ArrayList;
import java.util.List;

import core.AppSession;
import core.CustomerProvider;
import localization.ButtonLocalizer;
import network.ResponseCallback;
import services.CurbsideService;
import translation.TranslationUtils;

/**
 * The curbside car chooser (destination nav_curbside): the signed-in customer's cars from the
 * server, ADD CAR (plate number, then the maker from CarMakerDialog) and CONFIRM, which keeps the
 * selected car as the session's customer car and closes.
 */
public class CurbsideFragment extends Fragment implements CustomerCarAdapter.CarSelectionListener, CarMakerDialog.CarMakerListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Shared by reference with customerCarAdapter, so it is filled and cleared in place, never
     * replaced.
     */
    public final List<CustomerCar> customerCars = new ArrayList<>();
    public CustomerCarAdapter customerCarAdapter;
    public View view;
    public CarMakerDialog carMakerDialog;
    private final CurbsideService service = new CurbsideService();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_curbside, container, false);
        TranslationUtils.setTranslatedText("your_cars", "YOUR CARS", (TextView) view.findViewById(R.id.curbside_title));
        ((EditText) view.findViewById(R.id.curbside_plate_number)).setHint(AppSession.getInstance().getStringOrDefault("plate_number", "Plate number"));
        MaterialButton add = view.findViewById(R.id.curbside_add_car);
        MaterialButton confirm = view.findViewById(R.id.curbside_confirm);
        ButtonLocalizer.setText("add_car_caps", "ADD CAR", add);
        ButtonLocalizer.setText("confirm_caps", "CONFIRM", confirm);
        add.setOnClickListener(new ClickDispatcher(this, 5));
        confirm.setOnClickListener(new ClickHandler(this, 7));
        customerCarAdapter = new CustomerCarAdapter(customerCars, this);
        CustomerCar current = AppSession.getInstance().getSelectedCar();
        // Starts with the car the session already holds as selected, or with none.
        customerCarAdapter.selectedCarId = current != null ? current.id : null;
        RecyclerView list = view.findViewById(R.id.curbside_cars);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(customerCarAdapter);
        // A signed-out user gets no fetch, so the list stays empty.
        if (CustomerProvider.getInstance().isLoggedIn()) {
            service.fetchCars(CustomerProvider.getInstance().getCustomer().getId(), new ResponseCallback() {
                @Override
                public void onSuccess(Object json) {
                    // The cars are read from the "data" member of the response. The whole list is
                    // replaced rather than merged, so a second fetch does not duplicate rows.
                    List<CustomerCar> cars = new Gson().fromJson(JsonParser.parseString(json.toString()).getAsJsonObject().get("data"),
                            new TypeToken<List<CustomerCar>>() {}.getType());
                    customerCars.clear();
                    customerCars.addAll(cars);
                    customerCarAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Object error) {
                    showError(error);
                }
            });
        }
        return view;
    }

    /**
     * ADD CAR: asks for the maker of the car whose plate is typed.
     */
    public void onActionButtonClick() {
        // plateNumber trims, so a plate of only spaces counts as empty and stops here before any
        // request.
        if (plateNumber().isEmpty()) {
            showError(AppSession.getInstance().getStringOrDefault("enter_plate_number", "Please enter the plate number."));
            return;
        }
        service.fetchCarMakers(new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                List<CarMaker> makers = new Gson().fromJson(JsonParser.parseString(json.toString()).getAsJsonObject().get("data"),
                        new TypeToken<List<CarMaker>>() {}.getType());
                // The "Other" entry is built locally with only a name and goes last, after the
                // server's makers.
                CarMaker other = new CarMaker();
                other.attributes = new CarMaker.Attributes();
                other.attributes.name = AppSession.getInstance().getStringOrDefault("other", "Other");
                makers.add(other);
                // The response can arrive after the fragment has left its activity, when
                // getChildFragmentManager would fail, so the dialog is shown only while the
                // fragment is added.
                if (isAdded()) {
                    carMakerDialog = new CarMakerDialog(makers, CurbsideFragment.this);
                    carMakerDialog.show(getChildFragmentManager(), CarMakerDialog.class.toString());
                }
            }

            @Override
            public void onError(Object error) {
                showError(error);
            }
        });
    }

    /**
     * Registers the typed plate with the chosen maker (or the typed maker name), then selects the
     * new car.
     */
    @Override
    public void onCarMakerSelected(CarMaker maker, String customName) {
        // The dialog may already be gone, so it is dismissed only while it is still added.
        if (carMakerDialog != null && carMakerDialog.isAdded()) {
            carMakerDialog.dismiss();
        }
        // Without a signed-in customer there is no id to attach the car to, so the choice is
        // dropped.
        if (!CustomerProvider.getInstance().isLoggedIn()) {
            return;
        }
        // The plate is read again at this point, so an edit made while the dialog was open is what
        // gets registered. A null maker sends a null maker id along with the typed name.
        service.addCar(CustomerProvider.getInstance().getCustomer().getId(), plateNumber(),
                maker != null ? maker.id : null, customName, new ResponseCallback() {
                    @Override
                    public void onSuccess(Object json) {
                        CustomerCar car = new Gson().fromJson(JsonParser.parseString(json.toString()).getAsJsonObject().get("data"), CustomerCar.class);
                        customerCars.add(car);
                        // The new car is appended and selected in one step, replacing any earlier
                        // selection.
                        customerCarAdapter.selectedCarId = car.id;
                        customerCarAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Object error) {
                        showError(error);
                    }
                });
    }

    @Override
    public void onCarSelected(CustomerCar car, boolean alreadySelected) {
        // Tapping the selected car clears the selection and tapping another one selects it, so at
        // most one car is selected.
        customerCarAdapter.selectedCarId = alreadySelected ? null : car.id;
        customerCarAdapter.notifyDataSetChanged();
    }

    private String plateNumber() {
        return ((EditText) view.findViewById(R.id.curbside_plate_number)).getText().toString().trim();
    }

    private void showError(Object error) {
        // A toast needs a context, so errors that arrive after the fragment has detached are
        // dropped.
        if (getContext() != null) {
            // A String error is shown as it is; any other error object gets the generic translated
            // message.
            String message = error instanceof String ? (String) error : AppSession.getInstance().getStringOrDefault("error_message", "Something went wrong.");
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }
}
