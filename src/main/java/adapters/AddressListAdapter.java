/*
 * Binds a list of addresses to cards and sends every card tap back through this adapter, which is
 * the cards' AddressPresenter. A tap writes the session's selected address, redraws all rows so
 * the highlight moves, and only then forwards to the optional listener. The highlight is not
 * stored per row; each bind recomputes it from the session.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import addresscontract.AddressPresenter;

import com.charrmuhammar.androidapp.R;
import com.ixravel.addresses.viewholders.AddressViewHolder;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.List;

import core.AppSession;
import mvp.AccountPresenter;

/**
 * The customer's saved addresses (account screens and the address screen): one AddressViewHolder
 * card each, the session's delivery address highlighted. A tap chooses the address as the
 * session's and hands it to the listener, when there is one.
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressViewHolder> implements AddressPresenter {

    public final List<Address> addresses;
    public final AddressPresenter listener;
    public final boolean editable;

    /**
     * Account screens pass no listener, so a tap there only changes the session's address and the
     * highlight.
     */
    public AddressListAdapter(AccountPresenter presenter, boolean editable) {
        this(presenter.getAddresses(), null, editable);
    }

    public AddressListAdapter(List<Address> addresses, AddressPresenter listener, boolean editable) {
        this.addresses = addresses;
        this.listener = listener;
        this.editable = editable;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder gets this adapter rather than the outer listener, so every tap runs
        // onAddressClicked here first.
        return new AddressViewHolder(parent.getContext(), this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        Address address = addresses.get(position);
        Address chosen = AppSession.getInstance().getSelectedAddress();
        // A row is highlighted only when the session has an address and both ids are non-null and
        // equal; an address without an id is never highlighted.
        holder.updateSelectionStyle(address, chosen != null && address.getId() != null && address.getId().equals(chosen.getId()));
    }

    @Override
    public void onAddressClicked(int position, Address address) {
        AppSession.getInstance().setSelectedAddress(address);
        // Refreshes the whole list, because the row that was highlighted before may be anywhere in
        // it.
        notifyDataSetChanged();
        if (listener != null) {
            // The listener runs after the session has changed, so it already sees the new
            // selection.
            listener.onAddressClicked(position, address);
        }
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }
}
