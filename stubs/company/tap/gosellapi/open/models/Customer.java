/* Stand-in for the Tap goSell Android SDK (company.tap.gosellapi), which no registry here serves: the members the app calls. */
package company.tap.gosellapi.open.models;

import company.tap.gosellapi.internal.api.models.PhoneNumber;

/**
 * The paying customer, made with CustomerBuilder.
 */
public class Customer {

    public String id;
    public String email;
    public String firstName;
    public String lastName;
    public String metadata;
    public PhoneNumber phone;

    /**
     * Builds a Customer; the id is null for a customer new to the gateway.
     */
    public static class CustomerBuilder {

        private final Customer customer = new Customer();

        public CustomerBuilder(String id) {
            customer.id = id;
        }

        public CustomerBuilder email(String email) {
            customer.email = email;
            return this;
        }

        public CustomerBuilder firstName(String firstName) {
            customer.firstName = firstName;
            return this;
        }

        public CustomerBuilder lastName(String lastName) {
            customer.lastName = lastName;
            return this;
        }

        public CustomerBuilder metadata(String metadata) {
            customer.metadata = metadata;
            return this;
        }

        public CustomerBuilder phone(PhoneNumber phone) {
            customer.phone = phone;
            return this;
        }

        public Customer build() {
            return customer;
        }
    }
}
