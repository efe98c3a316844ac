/*
 * Shows one order fetched by its id and keeps its status current. onViewCreated reads "orderId",
 * labels and wires the cancel, reorder and loyalty buttons, then calls load, which asks
 * OrderHistoryService for the order. showOrder fills in the number, total and item lines. It
 * builds a status JSON from the attributes for applyStatus, then subscribes to the order's
 * realtime channel, whose messages go through that same applyStatus on the UI thread.
 * onDestroyView clears the channel's subscriptions and nulls the binding, which applyStatus checks
 * before doing anything.
 */
package com.ixravel.history.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;

import org.json.JSONArray;
import org.json.JSONObject;

import app.realtime.RealtimeOrderChannel;
import app.ui.dialogs.ClickHandler;
import app.ui.listeners.ClickDispatcher;
import core.AppSession;
import core.PriceFormatter;
import databinding.OrderFragmentBinding;
import io.ably.lib.types.Message;
import kotlin.Unit;
import network.ResponseCallback;
import orders.OrdersPresenterImpl;
import services.OrderHistoryService;

/**
 * One placed order (argument "orderId"): its number, status, items and total from the server,
 * then its status changes from the order's realtime update channel while it is shown.
 */
public class OrderFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    public OrderFragmentBinding binding;

    public String driverMobile;

    /**
     * Holds the item adapter that showOrder sets. It is null until an order has loaded.
     */
    @Nullable
    public RecyclerView.Adapter<?> adapter;

    public String orderId;

    public orders.OrdersPresenter ordersPresenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = OrderFragmentBinding.inflate(inflater, container);
        binding.items.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without "orderId" nothing is wired or fetched, and the view stays as it was inflated.
        orderId = getArguments() != null ? getArguments().getString("orderId") : null;
        if (orderId == null) {
            return;
        }
        AppSession session = AppSession.getInstance();
        binding.cancelButton.setText(session.getTranslation("cancel_order_caps", "CANCEL ORDER"));
        binding.cancelButton.setOnClickListener(v -> {
            CancelOrderDialog dialog = new CancelOrderDialog();
            dialog.orderId = orderId;
            // After a successful cancel the dialog calls load, so the order is fetched and drawn
            // again with its new status.
            dialog.listener = this::load;
            dialog.show(getChildFragmentManager(), "CancelOrderDialog");
        });
        binding.reorderButton.setText(session.getTranslation("re_order_this_caps", "REORDER"));
        binding.reorderButton.setOnClickListener(new ClickHandler(this, 8));
        binding.loyaltyLink.setText(session.getTranslation("view_loyalty_points", "View loyalty points"));
        binding.loyaltyLink.setOnClickListener(new ClickDispatcher(this, 9));
        load();
    }

    /**
     * Fetches the order and shows it.
     */
    private void load() {
        OrderHistoryService.getInstance().fetchOrder(orderId, new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                // The response is dropped once the fragment is detached, or if it is not a
                // JSONObject. The order itself sits under "data".
                if (isAdded() && json instanceof JSONObject) {
                    showOrder(((JSONObject) json).optJSONObject("data"));
                }
            }

            @Override
            public void onError(Object error) {
                // Errors use the same message handling as the order list.
                OrdersFragment.showError(OrderFragment.this, error);
            }
        });
    }

    private void showOrder(JSONObject order) {
        JSONObject attributes = order.optJSONObject("attributes");
        // Each time an order is shown, a new presenter is built over that order's attributes.
        ordersPresenter = new OrdersPresenterImpl(this, attributes);
        binding.orderNumber.setText(AppSession.getInstance().getTranslation("order_number", "Order #") + order.optString("id"));
        binding.orderTotal.setText(PriceFormatter.format(attributes.optDouble("total", 0), true));
        // A null listener leaves the item rows without tap handling.
        OrderLinesAdapter lines = new OrderLinesAdapter(null);
        JSONArray items = attributes.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            // Each line takes the quantity (default 1) and name from the item's attributes. For
            // example, quantity 2 and name "Fries" give "2 x Fries".
            JSONObject item = items.optJSONObject(i).optJSONObject("attributes");
            lines.lines.add(item.optInt("quantity", 1) + " x " + item.optString("name"));
        }
        adapter = lines;
        binding.items.setAdapter(lines);
        // The first status is built in the same JSON shape that applyStatus parses for realtime
        // messages, so both go one way. The sequence defaults to 1 when "status-sequence" is
        // missing.
        JsonObject status = new JsonObject();
        status.addProperty("sequence", attributes.optInt("status-sequence", 1));
        status.addProperty("delivery_option", attributes.optString("delivery_option"));
        status.addProperty("status", attributes.optString("status"));
        status.addProperty("is_reorderable", attributes.optBoolean("is_reorderable"));
        applyStatus(status.toString());
        // Each message's data is cast to String, so the channel must deliver JSON text. The
        // message is applied on the UI thread and skipped once the fragment has no activity or
        // view. Returning Unit.INSTANCE satisfies the Kotlin function type.
        RealtimeOrderChannel.Companion.getInstance().subscribeOrderUpdates(orderId, (Message message) -> {
            FragmentActivity activity = getActivity();
            if (activity != null && binding != null) {
                activity.runOnUiThread(() -> applyStatus((String) message.data));
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Applies an order's status and details, given as one JSON text with "sequence" and the
     * OrderDetails keys.
     */
    private void applyStatus(String json) {
        // Realtime messages posted to the UI thread can run after onDestroyView has cleared the
        // binding. This check makes them return without effect.
        if (binding == null) {
            return;
        }
        Gson gson = new Gson();
        // The same text is parsed twice, once as OrderDetails and once as OrderStatus. Both go to
        // an OrderDetailsUpdater that applies them to this fragment.
        new OrderDetailsUpdater(gson.fromJson(json, OrderDetails.class), this, gson.fromJson(json, OrderStatus.class)).run();
    }

    /**
     * Shows the driver's row with the number and turns the host's tracking on.
     */
    public void showDriverDetails(String driverPhone) {
        driverMobile = driverPhone;
        binding.driverRow.setText(driverPhone);
        FragmentActivity activity = getActivity();
        // Only a MainActivity or NavigationActivity host has tracking turned on. Any other host
        // just shows the number.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setTrackingActive(true);
        } else if (activity instanceof NavigationActivity) {
            ((NavigationActivity) activity).setTrackingActive(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A subscription exists only when an id was read. unsubscribeAll is called on the shared
        // channel instance.
        if (orderId != null) {
            RealtimeOrderChannel.Companion.getInstance().unsubscribeAll();
        }
        // Clearing the binding lets late callbacks see that the view is gone.
        binding = null;
    }
}
