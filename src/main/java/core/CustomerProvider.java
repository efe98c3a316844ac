package core;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Loyalty;

/**
 * The signed-in customer and their loyalty account. The customer survives a restart in the
 * session's preferences, so the customer stays signed in; the loyalty account is fetched again.
 */
public class CustomerProvider {

    private static final String KEY_CUSTOMER = "Customer";

    private static CustomerProvider instance;

    private final Gson gson = new Gson();

    private SharedPreferences loadedFrom;

    private Customer customer;

    private Loyalty loyalty;

    CustomerProvider() {
    }

    /**
     * The customer provider of the app.
     */
    public static synchronized CustomerProvider getInstance() {
        if (instance == null) {
            instance = new CustomerProvider();
        }
        return instance;
    }

    public static CustomerProvider instance() {
        return getInstance();
    }

    /**
     * Reads the stored customer again whenever the session has moved to other preferences.
     */
    private synchronized void sync() {
        SharedPreferences preferences = AppSession.getInstance().preferences;
        if (preferences != loadedFrom) {
            loadedFrom = preferences;
            String json = preferences.getString(KEY_CUSTOMER, null);
            try {
                customer = json != null ? gson.fromJson(json, Customer.class) : null;
            } catch (JsonParseException e) {
                customer = null;
            }
        }
    }

    /**
     * The signed-in customer, or null.
     */
    public Customer getCustomer() {
        sync();
        return customer;
    }

    /**
     * Signs the customer in, or out with null.
     */
    public synchronized void setCustomer(Customer customer) {
        sync();
        this.customer = customer;
        loadedFrom.edit().putString(KEY_CUSTOMER, customer != null ? gson.toJson(customer) : null).apply();
        if (customer == null) {
            loyalty = null;
        }
    }

    public boolean isLoggedIn() {
        return getCustomer() != null;
    }

    /**
     * Favourites are the signed-in customer's, so they are enabled exactly when signed in.
     */
    public boolean isFavoritesEnabled() {
        return isLoggedIn();
    }

    /**
     * Whether an address may go without its own phone number: the signed-in customer has one.
     */
    public boolean isPhoneOptional() {
        Customer current = getCustomer();
        return current != null && current.getAttributes() != null
                && current.getAttributes().getMobile() != null && !current.getAttributes().getMobile().isEmpty();
    }

    /**
     * The customer's loyalty account, or null until it is fetched.
     */
    public Loyalty getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }
}
