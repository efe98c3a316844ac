package com.ixravel.order.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import core.AppSession;
import core.CustomerProvider;
import addresses.CartPresenterImpl;
import addresses.CartView;
import presenters.CartState;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import localization.ButtonLocalizer;
import translation.TranslationUtils;

/**
 * The order-type screen (destination nav_order_type): delivery, or pickup, dine-in or curbside
 * at a store chosen from the server's stores. The choice is recorded in the session; the screen
 * then hands the fragment result {checkout} back under RESULT_KEY and closes. Arguments:
 * selectedOrderType (a type chosen beforehand), fromCart, checkout, storeId.
 */
public class OrderTypeFragment extends Fragment {

    /**
     * The request key of the result the cart listens for after sign-in and the order type.
     */
    public static final String RESULT_KEY = "cartResult";

    public View view;

    /**
     * The type whose store is being chosen, or null.
     */
    public OrderType pendingType;

    /**
     * The order/address presenter that saves the label of a bookmarked address.
     */
    public CartState orderPresenter = new CartPresenterImpl(new CartView() {
        @Override
        public void onAddressPicked(Address address) {
            ((BaseActivity) requireActivity()).dismissDialogs();
            close();
        }
    });

    /**
     * The address screen for delivery: its OK records delivery with the session's address and the
     * store that delivers; the address is bookmarked first when the customer saved it without a label.
     */
    public final ActivityResultLauncher<Intent> addressScreen = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Address address = AppSession.getInstance().getSelectedAddress();
        if (result.getResultCode() != Activity.RESULT_OK || address == null) {
            return;
        }
        AppSession.getInstance().setOrderType(OrderType.DELIVERY);
        // The order goes to the first of the brand's stores that delivers.
        for (Store store : AppSession.getInstance().getStores()) {
            if (store.getAttributes().getDeliveryEnabled() != 0) {
                AppSession.getInstance().setSelectedStore(store);
                break;
            }
        }
        if (CustomerProvider.getInstance().isLoggedIn() && TextUtils.isEmpty(address.getAttributes().getLabel())) {
            bookmark(address);
        } else {
            close();
        }
    });

    /**
     * Bookmark an address: the chosen label is saved on the server.
     */
    public void bookmark(Address address) {
        BookmarkAddressDialogFragment dialog = new BookmarkAddressDialogFragment();
        dialog.listener = new AddressLabelCallback((BaseActivity) requireActivity(), address, this);
        dialog.show(getChildFragmentManager(), "BookmarkAddressDialogFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_type, container, false);
        TranslationUtils.setTranslatedText("select_order_type", "SELECT ORDER TYPE", (TextView) view.findViewById(R.id.order_type_title));
        bind(R.id.order_type_delivery, "delivery_caps", "DELIVERY", OrderType.DELIVERY);
        bind(R.id.order_type_pickup, "pickup_caps", "PICKUP", OrderType.PICKUP);
        bind(R.id.order_type_dine_in, "dine_in_caps", "DINE-IN", OrderType.DINE_IN);
        bind(R.id.order_type_curbside, "curbside_caps", "CURBSIDE", OrderType.CURBSIDE);
        String preselected = getArguments() != null ? getArguments().getString("selectedOrderType") : null;
        for (OrderType type : OrderType.values()) {
            if (type != OrderType.DELIVERY && type.getValue().equals(preselected)) {
                showStores(type);
            }
        }
        return view;
    }

    private void bind(int id, String key, String fallback, OrderType type) {
        MaterialButton button = view.findViewById(id);
        ButtonLocalizer.setText(key, fallback, button);
        button.setOnClickListener(v -> choose(type));
    }

    /**
     * Delivery asks for its address on the address screen; the other types ask for a store first.
     */
    public void choose(OrderType type) {
        if (type == OrderType.DELIVERY) {
            addressScreen.launch(new Intent(requireContext(), AddressActivity.class)
                    .putExtra("fromCart", getArguments() != null && getArguments().getBoolean("fromCart", false)));
        } else {
            showStores(type);
        }
    }

    private void showStores(OrderType type) {
        pendingType = type;
        TextView title = view.findViewById(R.id.store_list_title);
        TranslationUtils.setTranslatedText("select_branch", "SELECT A BRANCH", title);
        title.setVisibility(View.VISIBLE);
        LinearLayout list = view.findViewById(R.id.store_list);
        list.removeAllViews();
        for (Store store : AppSession.getInstance().getStores()) {
            MaterialButton row = new MaterialButton(requireContext());
            row.setText(store.getAttributes() != null ? store.getAttributes().getName() : store.getId());
            row.setOnClickListener(v -> chooseStore(store));
            list.addView(row);
        }
    }

    /**
     * Records the pending type with its store and closes.
     */
    public void chooseStore(Store store) {
        AppSession.getInstance().setOrderType(pendingType);
        AppSession.getInstance().setSelectedStore(store);
        close();
    }

    private void close() {
        Bundle result = new Bundle();
        result.putBoolean("checkout", getArguments() != null && getArguments().getBoolean("checkout", false));
        getParentFragmentManager().setFragmentResult(RESULT_KEY, result);
        FragmentActivity activity = getActivity();
        if (!NavHostFragment.findNavController(this).popBackStack() && activity != null) {
            activity.finish();
        }
    }
}
