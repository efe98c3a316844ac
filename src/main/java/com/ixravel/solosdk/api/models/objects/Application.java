package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The brand's app settings: its order types, payment types and payment gateway.
 */
public class Application {

    private String id;

    private Attributes attributes;

    /**
     * The brand's id on the server (its merchant id).
     */
    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * The server fields of the app settings.
     */
    public static class Attributes {

        @SerializedName("order_types")
        private List<OrderType> orderTypes;

        @SerializedName("deliver_payment_types")
        private List<PaymentType> deliverPaymentTypes;

        @SerializedName("pickup_payment_types")
        private List<PaymentType> pickupPaymentTypes;

        @SerializedName("allowed_payments_deliver")
        private List<String> allowedPaymentsDeliver;

        @SerializedName("allowed_payments_pickup")
        private List<String> allowedPaymentsPickup;

        @SerializedName("payment_gateway")
        private String paymentGateway;

        public List<OrderType> getOrderTypes() {
            return orderTypes;
        }

        /**
         * The payment types offered for delivery orders.
         */
        public List<PaymentType> getDeliverPaymentTypes() {
            return deliverPaymentTypes;
        }

        /**
         * The payment types offered for every other order type.
         */
        public List<PaymentType> getPickupPaymentTypes() {
            return pickupPaymentTypes;
        }

        /**
         * The payment providers ("alrajhi" ...) allowed for delivery orders.
         */
        public List<String> getAllowedPaymentsDeliver() {
            return allowedPaymentsDeliver;
        }

        /**
         * The payment providers allowed for every other order type.
         */
        public List<String> getAllowedPaymentsPickup() {
            return allowedPaymentsPickup;
        }

        /**
         * The card gateway ("checkout", "moyasar", "tap", "money-hash" ...).
         */
        public String getPaymentGateway() {
            return paymentGateway;
        }
    }
}
