package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Set;

/**
 * The brand's concept in one country: currency, VAT, delivery charges, ordering and sign-in rules,
 * and the app settings that go with them.
 */
public class Concept {

    private String id;

    private Attributes attributes;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("currency_symbol")
    private String currencySymbol;

    @SerializedName("dialing_code")
    private String dialingCode;

    @SerializedName("allowed_countries")
    private List<AllowedCountries> allowedCountries;

    @SerializedName("otp_length")
    private int otpLength;

    @SerializedName("vat_type")
    private String vatType;

    @SerializedName("vat_rate")
    private double vatRate;

    @SerializedName("vat_number")
    private String vatNumber;

    @SerializedName("vat_certificate_url")
    private String vatCertificateUrl;

    @SerializedName("delivery_charge")
    private double deliveryCharge;

    @SerializedName("minimum_order_amount_free_delivery")
    private double minimumOrderAmountFreeDelivery;

    @SerializedName("special_delivery_price")
    private double specialDeliveryPrice;

    @SerializedName("maximum_order_amount_cash")
    private double maximumOrderAmountCash;

    @SerializedName("default_schedule_delivery_time")
    private int defaultScheduleDeliveryTime;

    @SerializedName("max_days_allowed_in_advance_order")
    private int maxDaysAllowedInAdvanceOrder;

    @SerializedName("cart_notes_enabled")
    private boolean cartNotesEnabled;

    @SerializedName("order_cancellation_max_status")
    private int orderCancellationMaxStatus;

    @SerializedName("prompt_rating_seconds")
    private int promptRatingSeconds;

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * The ISO currency code ("SAR").
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * The country's phone dialing code ("+966").
     */
    public String getDialingCode() {
        return dialingCode;
    }

    public List<AllowedCountries> getAllowedCountries() {
        return allowedCountries;
    }

    /**
     * The number of digits of a verification code.
     */
    public int getOtpLength() {
        return otpLength;
    }

    /**
     * "exclusive", "inclusive", or null for no VAT.
     */
    public String getVatType() {
        return vatType;
    }

    /**
     * The VAT rate in percent.
     */
    public double getVatRate() {
        return vatRate;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public String getVatCertificateUrl() {
        return vatCertificateUrl;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    /**
     * The subtotal from which delivery is charged at the special price.
     */
    public double getMinimumOrderAmountFreeDelivery() {
        return minimumOrderAmountFreeDelivery;
    }

    public double getSpecialDeliveryPrice() {
        return specialDeliveryPrice;
    }

    /**
     * The largest total payable in cash; 0 or less for no limit.
     */
    public double getMaximumOrderAmountCash() {
        return maximumOrderAmountCash;
    }

    /**
     * The least time, in minutes, from now to a scheduled order.
     */
    public int getDefaultScheduleDeliveryTime() {
        return defaultScheduleDeliveryTime;
    }

    public int getMaxDaysAllowedInAdvanceOrder() {
        return maxDaysAllowedInAdvanceOrder;
    }

    /**
     * Whether the customer may add notes to the order and its items.
     */
    public boolean isCartNotesEnabled() {
        return cartNotesEnabled;
    }

    public boolean isCartItemsNotesEnabled() {
        return isCartNotesEnabled();
    }

    /**
     * The last order status sequence at which an order may still be cancelled.
     */
    public int getOrderCancellationMaxStatus() {
        return orderCancellationMaxStatus;
    }

    /**
     * Seconds after an order to ask for an app rating; 0 or less never asks.
     */
    public int getPromptRatingSeconds() {
        return promptRatingSeconds;
    }

    /**
     * The app settings of the concept.
     */
    public static class Attributes {

        @SerializedName("menu_only")
        private boolean menuOnly;

        @SerializedName("home_screen_design")
        private String homeScreenDesign;

        @SerializedName("force_location")
        private int forceLocation;

        @SerializedName("deliver_payment_types")
        private Set<PaymentType> deliverPaymentTypes;

        @SerializedName("pickup_payment_types")
        private Set<PaymentType> pickupPaymentTypes;

        /**
         * Whether the app only shows the menu and takes no orders.
         */
        public boolean getMenuOnly() {
            return menuOnly;
        }

        /**
         * The home page layout ("option-1" ... "option-4").
         */
        public String getHomeScreenDesign() {
            return homeScreenDesign;
        }

        /**
         * Not 0 when a store must be chosen before the home page is used.
         */
        public int getForceLocation() {
            return forceLocation;
        }

        /**
         * The payment types allowed for delivery orders.
         */
        public Set<PaymentType> getDeliverPaymentTypes() {
            return deliverPaymentTypes;
        }

        /**
         * The payment types allowed for every other order type.
         */
        public Set<PaymentType> getPickupPaymentTypes() {
            return pickupPaymentTypes;
        }
    }
}
