/*
 * Shows the presenter's order items as summary rows. The presenter binds each row by position and
 * is also handed to every holder. The row count is the size of getMenuItems, so the presenter's
 * list decides what appears.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.summary.OrderSummaryMenuItemViewHolder;

import app.checkout.OrderSummaryPresenter;

/**
 * The order summary's rows: one per item of the presenter's order, bound by the presenter.
 */
public class OrderSummaryAdapter extends RecyclerView.Adapter<OrderSummaryMenuItemViewHolder> {

    public final OrderSummaryPresenter presenter;

    public OrderSummaryAdapter(OrderSummaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public OrderSummaryMenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context and not attached yet, because RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_summary, parent, false);
        return new OrderSummaryMenuItemViewHolder(presenter, view);
    }

    @Override
    public void onBindViewHolder(OrderSummaryMenuItemViewHolder holder, int position) {
        // Binding is left entirely to the presenter.
        presenter.bindOrderItem(position, holder);
    }

    @Override
    public int getItemCount() {
        return presenter.getMenuItems().size();
    }
}
