package network;

import com.ixravel.solosdk.api.models.objects.Customer;

import core.CustomerProvider;

/**
 * The headers the app's server calls carry.
 */
public class ApiHeaders {

    public static final ApiHeaders instance = new ApiHeaders();

    /**
     * "Bearer" and the signed-in customer's token, or null (no header) while no one is signed in.
     */
    public String getAuthorization() {
        Customer customer = CustomerProvider.getInstance().getCustomer();
        return customer != null && customer.getToken() != null ? "Bearer " + customer.getToken() : null;
    }
}
