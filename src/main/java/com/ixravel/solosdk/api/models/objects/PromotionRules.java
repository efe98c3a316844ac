package com.ixravel.solosdk.api.models.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * A condition a promotion sets for the cart: its type ("minimum_subtotal", "order_types") and
 * value (a number or a list of names).
 */
public class PromotionRules {

    private String type;

    private Object value;

    public String getType() {
        return type;
    }

    /**
     * The value as a number; 0 when it is not one.
     */
    public double getNumber() {
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    /**
     * The value as a list of names; empty when it is not one.
     */
    public List<String> getValues() {
        List<String> values = new ArrayList<>();
        if (value instanceof List) {
            for (Object name : (List<?>) value) {
                values.add(String.valueOf(name));
            }
        }
        return values;
    }
}
