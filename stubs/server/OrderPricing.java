package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's own server (see StubServer): the check of an order body as
 * the app builds it (type, location, items with modifiers, ingredients and combo items, coupons,
 * campaign-id, points, payment, scheduled-time). It prices every line from the menu (a size's
 * price replaces the item's, options add theirs, a group's free allowance costs nothing), then
 * takes off the campaign and coupon discounts, adds the delivery charge and VAT by the concept,
 * takes off redeemed loyalty points ("points" is their value in money, as the app sends it) and
 * works out the points the order earns. The answer is the order back with these figures; or
 * {"error": text}; or {"messages": {field: [texts]}}.
 */
final class OrderPricing {

    static final DateTimeFormatter SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    private final JsonObject seed;

    final Map<String, JsonObject> menuItems = new HashMap<>();

    OrderPricing(JsonObject seed) {
        this.seed = seed;
        for (JsonElement category : seed.getAsJsonArray("menu")) {
            for (JsonElement item : category.getAsJsonObject().getAsJsonObject("attributes").getAsJsonArray("menu_items")) {
                menuItems.put(item.getAsJsonObject().get("id").getAsString(), item.getAsJsonObject());
            }
        }
    }

    /**
     * The answer to the order: status 200 with the priced order, else 422 with the reason. An
     * empty cart is priced at zero, but can't be placed.
     *
     * @param customer the signed-in customer's record, or null
     * @param placing  whether the order is being placed rather than only priced
     */
    StubServer.Reply validate(JsonObject order, JsonObject customer, Instant now, boolean placing) {
        Map<String, JsonArray> messages = new HashMap<>();
        JsonObject concept = seed.getAsJsonObject("concept");
        JsonObject priced = order.deepCopy();

        String orderType = orderType(string(order, "type"));
        JsonObject store = store(order, orderType);
        if (orderType == null || !contains(seed.getAsJsonObject("application").getAsJsonObject("attributes").getAsJsonArray("order_types"), orderType)) {
            add(messages, "type", "This order type is not offered.");
        } else if (store == null) {
            add(messages, "location", "Choose a store that takes this order.");
        } else {
            priced.addProperty("location", store.get("id").getAsString());
        }

        JsonObject promotion = null;
        JsonObject campaign = null;
        if (order.has("campaign-id")) {
            campaign = find(seed.getAsJsonArray("campaigns"), "id", string(order, "campaign-id"));
            if (campaign == null) {
                add(messages, "campaign-id", "This offer has ended.");
            } else {
                promotion = campaign.getAsJsonObject("promotion").getAsJsonObject("attributes");
            }
        }

        double subtotal = 0;
        JsonArray items = order.has("items") ? order.getAsJsonArray("items") : new JsonArray();
        JsonArray pricedItems = new JsonArray();
        if (items.size() == 0 && placing) {
            add(messages, "items", "The cart is empty.");
        }
        for (JsonElement element : items) {
            JsonObject line = element.getAsJsonObject().deepCopy();
            Double unit = unitPrice(line, store, promotion, messages);
            if (unit != null) {
                int quantity = line.has("quantity") ? line.get("quantity").getAsInt() : 1;
                subtotal += unit * quantity;
            }
            pricedItems.add(line);
        }
        priced.add("items", pricedItems);

        if (order.has("scheduled-time")) {
            checkScheduledTime(string(order, "scheduled-time"), concept, now, messages);
        }
        if (!messages.isEmpty()) {
            JsonObject body = new JsonObject();
            JsonObject fields = new JsonObject();
            messages.forEach(fields::add);
            body.add("messages", fields);
            return new StubServer.Reply(422, body);
        }

        double discount = 0;
        boolean freeDelivery = false;
        if (promotion != null) {
            for (JsonElement rule : promotion.getAsJsonArray("rules")) {
                String unmet = unmetRule(rule.getAsJsonObject(), subtotal, orderType);
                if (unmet != null) {
                    return StubServer.error(422, campaign.getAsJsonObject("attributes").get("name").getAsString() + ": " + unmet);
                }
            }
            String kind = promotion.get("type").getAsString();
            if (kind.equals("discount")) {
                discount += discount(promotion, subtotal);
            } else if (kind.equals("delivery")) {
                freeDelivery = true;
            }
        }
        if (order.has("coupons")) {
            for (JsonElement code : order.getAsJsonArray("coupons")) {
                JsonObject coupon = find(seed.getAsJsonArray("coupons"), "code", code.getAsString().toUpperCase(Locale.ENGLISH));
                if (coupon == null) {
                    return StubServer.error(422, "The coupon code " + code.getAsString() + " is not valid.");
                }
                discount += discount(coupon, subtotal);
            }
        }
        discount = Math.min(discount, subtotal);

        double deliveryCharge = 0;
        if ("delivery".equals(orderType) && !freeDelivery && items.size() > 0) {
            double freeFrom = concept.get("minimum_order_amount_free_delivery").getAsDouble();
            deliveryCharge = freeFrom > 0 && subtotal >= freeFrom
                    ? concept.get("special_delivery_price").getAsDouble()
                    : concept.get("delivery_charge").getAsDouble();
        }

        double gross = subtotal - discount + deliveryCharge;
        double rate = concept.get("vat_rate").getAsDouble() / 100.0;
        String vatType = string(concept, "vat_type");
        double vat = 0;
        double total = gross;
        if ("exclusive".equalsIgnoreCase(vatType)) {
            vat = round(gross * rate);
            total = gross + vat;
        } else if ("inclusive".equalsIgnoreCase(vatType)) {
            vat = round(gross - gross / (1 + rate));
        }

        JsonObject loyalty = seed.getAsJsonObject("loyalty");
        double conversion = Double.parseDouble(loyalty.get("point_conversion").getAsString());
        int points = order.has("points") ? order.get("points").getAsInt() : 0;
        if (points > 0) {
            if (customer == null) {
                return StubServer.error(401, "Sign in to use your loyalty points.");
            }
            if (points > customer.get("loyalty_points").getAsInt() * conversion) {
                return StubServer.error(422, "You do not have enough loyalty points.");
            }
            double redeemed = round(Math.min(points, Math.min(subtotal, total)));
            total -= redeemed;
            priced.addProperty("redeemed-amount", redeemed);
            priced.addProperty("redeemed-points", (int) Math.round(redeemed / conversion));
        }
        total = round(Math.max(0, total));

        if (order.has("payment")) {
            String unpaid = paymentProblem(order.getAsJsonObject("payment"), orderType, total, concept);
            if (unpaid != null) {
                return StubServer.error(422, unpaid);
            }
            priced.getAsJsonObject("payment").addProperty("amount", total);
        }

        priced.addProperty("subtotal", round(subtotal));
        priced.addProperty("discount", round(discount));
        priced.addProperty("discount-display", round(discount));
        priced.addProperty("delivery-charge", round(deliveryCharge));
        priced.addProperty("vat-amount", vat);
        priced.addProperty("total", total);
        priced.add("charges", new JsonArray());
        priced.addProperty("loyalty-points-earnable", customer == null ? 0
                : (int) Math.floor((subtotal - discount) * loyalty.get("points_per_currency_unit").getAsDouble()));
        return new StubServer.Reply(200, priced);
    }

    /**
     * The app's order type for the body's "type".
     */
    static String orderType(String type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case "deliver":
                return "delivery";
            case "pickup":
            case "to-go":
                return "pickup";
            case "eat-in":
                return "dine_in";
            case "curbside":
                return "curbside";
            default:
                return null;
        }
    }

    /**
     * The store of the order: its "location", or for delivery (which names none) the first store
     * that delivers.
     */
    private JsonObject store(JsonObject order, String orderType) {
        JsonArray stores = seed.getAsJsonArray("stores");
        if (order.has("location")) {
            return find(stores, "id", string(order, "location"));
        }
        if ("delivery".equals(orderType)) {
            for (JsonElement store : stores) {
                if (store.getAsJsonObject().getAsJsonObject("attributes").get("delivery_enabled").getAsInt() != 0) {
                    return store.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * The price of one unit of the line with its options, filling in the line's menu price and
     * name; null, with a message, when the line does not match the menu.
     */
    private Double unitPrice(JsonObject line, JsonObject store, JsonObject promotion, Map<String, JsonArray> messages) {
        JsonObject item = menuItems.get(string(line, "id"));
        if (item == null) {
            add(messages, "items", "Item " + string(line, "id") + " is not on the menu.");
            return null;
        }
        JsonObject attributes = item.getAsJsonObject("attributes");
        String name = attributes.get("name").getAsString();
        String storeId = store != null ? store.get("id").getAsString() : null;
        if (storeId != null && contains(attributes.getAsJsonArray("out_of_stock_locations"), storeId)) {
            add(messages, "items", name + " is sold out at this store.");
            return null;
        }
        JsonObject locationPrices = attributes.getAsJsonObject("location_prices");
        double base = storeId != null && locationPrices != null && locationPrices.has(storeId)
                ? locationPrices.get(storeId).getAsDouble() : attributes.get("price").getAsDouble();
        boolean promo = line.has("is-promotion") && line.get("is-promotion").getAsBoolean();

        JsonObject menuFields = new JsonObject();
        menuFields.addProperty("name", name);
        menuFields.addProperty("price", base);
        menuFields.addProperty("quantity", line.has("quantity") ? line.get("quantity").getAsInt() : 1);
        line.add("attributes", menuFields);
        line.addProperty("is_promotion", promo);
        line.addProperty("price", base);

        if (promo) {
            if (promotion == null || !promotion.get("type").getAsString().equals("item")) {
                add(messages, "items", name + " is not part of an offer.");
                return null;
            }
            return promotion.get("item_price").getAsDouble();
        }

        double unit = base;
        boolean sized = false;
        Map<JsonObject, Integer> freeUsed = new IdentityHashMap<>();
        for (JsonElement element : array(line, "modifiers")) {
            JsonObject chosen = element.getAsJsonObject();
            String id = string(chosen, "id");
            int quantity = chosen.has("quantity") ? Math.max(1, chosen.get("quantity").getAsInt()) : 1;
            JsonObject size = item.has("sizes") ? find(item.getAsJsonObject("sizes").getAsJsonArray("modifier_items"), "id", id) : null;
            if (size != null) {
                if (!sized) {
                    unit = size.getAsJsonObject("attributes").get("price").getAsDouble();
                    sized = true;
                }
                continue;
            }
            JsonObject group = groupOf(array(item, "modifier_groups"), id);
            if (group == null) {
                add(messages, "items", "Option " + id + " is not offered with " + name + ".");
                return null;
            }
            int allowance = group.getAsJsonObject("attributes").get("free_modifiers_count").getAsInt();
            int used = freeUsed.getOrDefault(group, 0);
            int free = Math.min(quantity, Math.max(0, allowance - used));
            freeUsed.put(group, used + free);
            unit += price(find(group.getAsJsonArray("modifier_items"), "id", id)) * (quantity - free);
        }
        for (JsonElement element : array(line, "combo-items")) {
            JsonObject chosen = element.getAsJsonObject();
            JsonObject part = comboPart(item, string(chosen, "id"));
            if (part == null) {
                add(messages, "items", "Combo choice " + string(chosen, "id") + " is not offered with " + name + ".");
                return null;
            }
            if (!item.has("is_sandwich_only") || !item.get("is_sandwich_only").getAsBoolean()) {
                unit += part.get("price").getAsDouble();
            }
            for (JsonElement modifier : array(chosen, "modifiers")) {
                JsonObject group = groupOf(array(part, "modifier_groups"), string(modifier.getAsJsonObject(), "id"));
                if (group == null) {
                    add(messages, "items", "Option " + string(modifier.getAsJsonObject(), "id") + " is not offered with " + name + ".");
                    return null;
                }
                int quantity = modifier.getAsJsonObject().has("quantity") ? modifier.getAsJsonObject().get("quantity").getAsInt() : 1;
                unit += price(find(group.getAsJsonArray("modifier_items"), "id", string(modifier.getAsJsonObject(), "id"))) * quantity;
            }
        }
        for (JsonElement removed : array(line, "ingredients")) {
            if (find(array(item, "ingredients"), "id", string(removed.getAsJsonObject(), "id")) == null) {
                add(messages, "items", name + " has no ingredient " + string(removed.getAsJsonObject(), "id") + ".");
                return null;
            }
        }
        return unit;
    }

    private static JsonObject groupOf(JsonArray groups, String modifierId) {
        for (JsonElement group : groups) {
            if (find(group.getAsJsonObject().getAsJsonArray("modifier_items"), "id", modifierId) != null) {
                return group.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject comboPart(JsonObject item, String id) {
        for (JsonElement combo : array(item, "combo")) {
            for (JsonElement component : combo.getAsJsonObject().getAsJsonArray("components")) {
                JsonObject part = find(component.getAsJsonObject().getAsJsonArray("items"), "id", id);
                if (part != null) {
                    return part;
                }
            }
        }
        return null;
    }

    private static double price(JsonObject modifierItem) {
        return modifierItem.getAsJsonObject("attributes").get("price").getAsDouble();
    }

    /**
     * A fixed or percentage discount on the subtotal; a percentage one stops at its
     * "discount_max" unless that is null or -1.
     */
    private static double discount(JsonObject offer, double subtotal) {
        double value = offer.get("discount_value").getAsDouble();
        if (!"percentage".equals(offer.get("discount_type").getAsString())) {
            return value;
        }
        double amount = subtotal * value / 100.0;
        JsonElement max = offer.get("discount_max");
        if (max != null && !max.isJsonNull() && max.getAsDouble() != -1) {
            amount = Math.min(amount, max.getAsDouble());
        }
        return amount;
    }

    /**
     * What a promotion rule asks that the order lacks, or null when it is met: a
     * "minimum_subtotal" value, or the "order_types" it is for.
     */
    private static String unmetRule(JsonObject rule, double subtotal, String orderType) {
        switch (rule.get("type").getAsString()) {
            case "minimum_subtotal":
                double minimum = rule.get("value").getAsDouble();
                return subtotal < minimum ? String.format(Locale.ENGLISH, "needs a subtotal of at least %.2f.", minimum) : null;
            case "order_types":
                return contains(rule.getAsJsonArray("value"), orderType) ? null : "not offered for this order type.";
            default:
                return null;
        }
    }

    /**
     * Why the payment cannot be taken, or null: a method the order type does not take, or cash
     * above the concept's cash limit.
     */
    private String paymentProblem(JsonObject payment, String orderType, double total, JsonObject concept) {
        String method = string(payment, "method");
        JsonObject application = seed.getAsJsonObject("application").getAsJsonObject("attributes");
        JsonArray accepted = application.getAsJsonArray("delivery".equals(orderType) ? "deliver_payment_types" : "pickup_payment_types");
        if (!contains(accepted, method)) {
            return "This payment method is not accepted for this order.";
        }
        double cashLimit = concept.get("maximum_order_amount_cash").getAsDouble();
        if ("cash".equals(method) && cashLimit > 0 && total > cashLimit) {
            return String.format(Locale.ENGLISH, "Cash is accepted up to %.2f %s.", cashLimit, concept.get("currency_symbol").getAsString());
        }
        return null;
    }

    /**
     * A scheduled time (UTC) must leave the preparation time and lie within the days allowed
     * in advance.
     */
    private static void checkScheduledTime(String text, JsonObject concept, Instant now, Map<String, JsonArray> messages) {
        try {
            Instant time = LocalDateTime.parse(text, SERVER_TIME).toInstant(ZoneOffset.UTC);
            // A minute of slack for the time the request takes.
            Instant earliest = now.plusSeconds(60L * (concept.get("default_schedule_delivery_time").getAsInt() - 1));
            Instant latest = now.plusSeconds(86400L * concept.get("max_days_allowed_in_advance_order").getAsInt());
            if (time.isBefore(earliest) || time.isAfter(latest)) {
                add(messages, "scheduled-time", "Choose a time the store can prepare the order for.");
            }
        } catch (DateTimeParseException e) {
            add(messages, "scheduled-time", "The scheduled time is not a date.");
        }
    }

    static JsonObject find(JsonArray array, String key, String value) {
        if (array != null && value != null) {
            for (JsonElement element : array) {
                JsonElement field = element.getAsJsonObject().get(key);
                if (field != null && !field.isJsonNull() && value.equals(field.getAsString())) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static boolean contains(JsonArray array, String value) {
        if (array != null && value != null) {
            for (JsonElement element : array) {
                if (value.equals(element.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonArray array(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static void add(Map<String, JsonArray> messages, String field, String text) {
        messages.computeIfAbsent(field, k -> new JsonArray()).add(text);
    }

    static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
