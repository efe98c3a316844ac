package addresscontract;

import com.ixravel.solosdk.api.models.objects.Address;

/**
 * The presenter of the saved-address and place rows: a tap on a row.
 */
public interface AddressPresenter {

    void onAddressClicked(int position, Address address);
}
