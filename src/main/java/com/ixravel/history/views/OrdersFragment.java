/*
 * Lists the customer's orders and opens one on a tap. onCreateView makes the RecyclerView with an
 * OrderLinesAdapter whose taps call openOrder. onViewCreated fetches the orders and fills two
 * parallel lists, the adapter's lines and orderIds, so a row's position is also the index of its
 * order id. openOrder passes that id as "orderId" to the order screen. showError is shared with
 * OrderFragment.
 */
package com.ixravel.history.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import core.AppSession;
import core.ErrorMessages;
import core.PriceFormatter;
import network.ResponseCallback;
import services.OrderHistoryService;

/**
 * The signed-in customer's past orders from the server, newest first; a tap opens the order.
 */
public class OrdersFragment extends Fragment {

    public static final int defaultValue = 0;

    public RecyclerView list;

    public OrderLinesAdapter adapter;

    /**
     * The ids of the listed orders, in list order.
     */
    public final List<String> orderIds = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root of the layout is itself the RecyclerView, hence the cast and returning it as
        // the view.
        list = (RecyclerView) inflater.inflate(R.layout.fragment_orders, container, false);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new OrderLinesAdapter(this::openOrder);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        OrderHistoryService.getInstance().fetchOrders(new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                // Responses are dropped once the fragment is detached, or if they are not a
                // JSONObject.
                if (!isAdded() || !(json instanceof JSONObject)) {
                    return;
                }
                JSONArray orders = ((JSONObject) json).optJSONArray("data");
                // Both lists are cleared and refilled together, so the positions keep matching the
                // ids.
                orderIds.clear();
                adapter.lines.clear();
                String title = AppSession.getInstance().getTranslation("order_number", "Order #");
                for (int i = 0; orders != null && i < orders.length(); i++) {
                    JSONObject order = orders.optJSONObject(i);
                    JSONObject attributes = order.optJSONObject("attributes");
                    orderIds.add(order.optString("id"));
                    // A row joins the title, id and total. With id 42 and the fallback title it
                    // reads "Order #42" plus two spaces and the formatted total, and a missing
                    // total is formatted as 0.
                    adapter.lines.add(title + order.optString("id") + "  " + PriceFormatter.format(attributes.optDouble("total", 0), true));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Object error) {
                showError(OrdersFragment.this, error);
            }
        });
    }

    /**
     * Shows the server's message for a failed load, as the other screens do.
     */
    static void showError(Fragment fragment, Object error) {
        // The message appears only when the host is a BaseActivity. It uses the server's text,
        // with "An error occurred" as the fallback.
        if (fragment.getActivity() instanceof BaseActivity) {
            ((BaseActivity) fragment.getActivity()).showErrorMessage(
                    ErrorMessages.extract(error, AppSession.getInstance().translate("an_error_occurred", "An error occurred"), null));
        }
    }

    private void openOrder(int position) {
        // Positions outside orderIds are ignored, such as -1 (RecyclerView.NO_POSITION) from a row
        // no longer bound.
        if (position < 0 || position >= orderIds.size()) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("orderId", orderIds.get(position));
        NavHostFragment.findNavController(this).navigate(R.id.nav_order, args);
    }
}
