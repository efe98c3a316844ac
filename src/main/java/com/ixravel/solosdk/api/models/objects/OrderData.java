package com.ixravel.solosdk.api.models.objects;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The totals of an order as the server's validation answers them: subtotal, discount, delivery
 * charge, VAT, total, and the extra charge lines. Read from the same keys the checkout copies back
 * into the order ("delivery-charge", "vat-amount", "discount-display", "charges").
 */
public class OrderData {

    private double subtotal;

    private double discount;

    private double discountDisplay;

    private double deliverCharge;

    private double vatAmount;

    private double total;

    private final ArrayList<JSONObject> charges = new ArrayList<>();

    /**
     * Reads the totals of a validation answer; a missing key reads as zero, missing charges as none.
     */
    public static OrderData parse(JSONObject response) {
        OrderData data = new OrderData();
        data.subtotal = response.optDouble("subtotal", 0);
        data.discount = response.optDouble("discount", 0);
        data.discountDisplay = response.optDouble("discount-display", data.discount);
        data.deliverCharge = response.optDouble("delivery-charge", 0);
        data.vatAmount = response.optDouble("vat-amount", 0);
        data.total = response.optDouble("total", 0);
        JSONArray charges = response.optJSONArray("charges");
        if (charges != null) {
            for (int i = 0; i < charges.length(); i++) {
                JSONObject charge = charges.optJSONObject(i);
                if (charge != null) {
                    data.charges.add(charge);
                }
            }
        }
        return data;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getDiscount() {
        return discount;
    }

    /**
     * The discount as shown to the customer; the discount when the answer gives none apart.
     */
    public double getDiscountDisplay() {
        return discountDisplay;
    }

    public double getDeliverCharge() {
        return deliverCharge;
    }

    public double getVatAmount() {
        return vatAmount;
    }

    public double getTotal() {
        return total;
    }

    /**
     * The extra charge lines (each a JSON object of the answer), never null.
     */
    public ArrayList<JSONObject> getCharges() {
        return charges;
    }
}
