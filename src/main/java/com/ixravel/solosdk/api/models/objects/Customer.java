package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in customer's account.
 */
public class Customer {

    private String id;

    private Attributes attributes;

    private String token;

    public String getId() {
        return id;
    }

    /**
     * The token the server gave at sign-in, which the app's calls carry.
     */
    public String getToken() {
        return token;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * The server fields of a customer.
     */
    public static class Attributes {

        @SerializedName("first_name")
        private String firstName;

        @SerializedName("last_name")
        private String lastName;

        private String email;

        private String mobile;

        @SerializedName("account_type")
        private String accountType;

        private String gender;

        @SerializedName("date_of_birth")
        private String dateOfBirth;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * "full" for a registered account, else a guest one.
         */
        public String getAccountType() {
            return accountType;
        }

        public String getGender() {
            return gender;
        }

        /**
         * "yyyy-MM-dd", or null.
         */
        public String getDateOfBirth() {
            return dateOfBirth;
        }
    }
}
