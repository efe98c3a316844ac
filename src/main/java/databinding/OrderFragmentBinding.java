/*
 * Wraps the order screen layout. inflate builds the view tree, and the constructor then looks up
 * each id once under the new root and keeps the results in final fields. Callers read these fields
 * instead of repeating findViewById, and a new inflation needs a new binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;

/**
 * The views of fragment_order: the order's number, status, items and total, its driver block and
 * row, the progress view, the loyalty link and the cancel and reorder buttons.
 */
public final class OrderFragmentBinding {

    public final View root;
    public final View contentView;
    public final TextView orderNumber;
    public final TextView orderStatus;
    public final View progressView;
    public final View driverContainer;
    public final TextView driverNameLabel;
    public final TextView driverNameValue;
    public final TextView driverNumberLabel;
    public final TextView driverNumberValue;
    public final View driverCallButton;
    public final TextView driverRow;
    public final View driverRowSpacer;
    public final RecyclerView items;
    public final TextView orderTotal;
    public final TextView loyaltyLink;
    public final TextView cancelButton;
    public final TextView reorderButton;

    /**
     * findViewById's result is cast to each field's declared type through generic inference. A
     * view of another class under an id throws ClassCastException here, while a missing id leaves
     * that field null.
     */
    public OrderFragmentBinding(View root) {
        this.root = root;
        contentView = root.findViewById(R.id.contentView);
        orderNumber = root.findViewById(R.id.tvOrderNumber);
        orderStatus = root.findViewById(R.id.tvOrderStatus);
        progressView = root.findViewById(R.id.progressView);
        driverContainer = root.findViewById(R.id.driverContainer);
        driverNameLabel = root.findViewById(R.id.tvDriverNameLabel);
        driverNameValue = root.findViewById(R.id.tvDriverName);
        driverNumberLabel = root.findViewById(R.id.tvDriverNumberLabel);
        driverNumberValue = root.findViewById(R.id.tvDriverNumber);
        driverCallButton = root.findViewById(R.id.btnCallDriver);
        driverRow = root.findViewById(R.id.driverRow);
        driverRowSpacer = root.findViewById(R.id.driverRowSpacer);
        items = root.findViewById(R.id.rvOrderItems);
        orderTotal = root.findViewById(R.id.tvOrderTotal);
        loyaltyLink = root.findViewById(R.id.tvLoyaltyLink);
        cancelButton = root.findViewById(R.id.btnCancelOrder);
        reorderButton = root.findViewById(R.id.btnReorder);
    }

    public static OrderFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout parameters and the returned
        // root is not added to it. That is what a fragment's onCreateView needs, since the
        // fragment adds the view itself.
        return new OrderFragmentBinding(inflater.inflate(R.layout.fragment_order, parent, false));
    }
}
