package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.solosdk.api.models.objects.Address;

import mvp.AccountPresenter;

/**
 * The customer's bookmarked addresses on the account screens: label and address line.
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressHolder> {

    public final AccountPresenter presenter;
    public final boolean editable;

    public AddressListAdapter(AccountPresenter presenter, boolean editable) {
        this.presenter = presenter;
        this.editable = editable;
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_address, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressHolder holder, int position) {
        Address address = presenter.getAddresses().get(position);
        holder.label.setText(address.getAttributes().getLabel());
        holder.line.setText(address.getAttributes().getLine1());
    }

    @Override
    public int getItemCount() {
        return presenter.getAddresses().size();
    }

    public static class AddressHolder extends RecyclerView.ViewHolder {

        public final TextView label;
        public final TextView line;

        public AddressHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.address_label);
            line = itemView.findViewById(R.id.address_line);
        }
    }
}
