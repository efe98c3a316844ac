/*
 * Runs checkout: prices the cart locally, has the server validate the order, keeps the server's
 * figures, then creates the order and either hands payment to the configured card gateway or
 * finishes it directly. Session cart items plus the reward and campaign items, flagged as promo,
 * form menuItems, which buildOrderRequest turns into a request body in one of two modes. The usual
 * path is checkStoreStatus, then placeOrder, then processCardPayment, then a gateway or
 * submitOrder. The total fields are written by each successful validation and read by the later
 * steps, and start must run before loadPrayerTime because it caches the store.
 */
package app.checkout;

import helpers.DateFormatter;

import android.text.Html;
import android.util.Pair;
import android.view.View;


import analytics.OrderAnalytics;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.kotlin.MoneyHashRequestIntent;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.summary.OrderSummaryMenuItemViewHolder;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import core.AppSession;
import core.CustomerProvider;
import core.ErrorMessages;
import core.LocaleConfig;
import core.LogLevel;
import core.OrderLogger;
import core.PaymentLog;
import core.PriceFormatter;

import endpoints.MoyasarEndpoints;
import endpoints.OrderEndpoints;
import endpoints.PrayerTimeEndpoints;

import network.ApiClient;
import network.ApiHeaders;
import network.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import reporting.ErrorReporter;

import services.CheckoutService;
import services.CustomerService;
import services.FoodicsPaymentService;
import services.MoyasarService;
import services.PrayerTimeService;
import services.ResponseHandler;
import services.StoreService;


/**
 * Most state is public and mutable, and nearly every method also reads or writes the AppSession
 * singleton, so the order in which methods run matters as much as their arguments.
 */
public final class CheckoutPresenter implements OrderSummaryPresenter {
    public final OrderSummaryView view;
    /**
     * Money the customer hands over for a cash payment; buildOrderRequest sends it rounded to two
     * decimals as cash-presented. Set through setCashPresented or setPaidAmount.
     */
    public double cashPresented = 0f;
    /**
     * Copied from the session order type by calculateTotal, by order creation and by submitOrder;
     * calculateTotal uses it to decide whether a delivery fee applies.
     */
    public OrderType orderType;

    /**
     * Id from the create-order response (data.id). Gateways, the upsell update and the order logs
     * use it; verifyTapPayment parses it as an int and throws NumberFormatException if it is not
     * numeric.
     */
    public String orderId;
    /**
     * Cart items plus the reward and campaign items flagged promo. The constructor and every
     * buildOrderRequest call rebuild it from the session, and placeOrder writes server prices into
     * it.
     */
    public ArrayList<MenuItem> menuItems = new ArrayList<>();
    public ArrayList<MenuItem> originalItems = new ArrayList<>();
    /**
     * Pending loyalty transaction id; when non-empty, buildOrderRequest adds a loyalty block with
     * it. reloadOrder sets it to an empty string after starting the cancel.
     */
    public String transactionId;
    /**
     * Points the server says this order earns, kept from the last validation that carried the
     * field and saved per order id when the order is created.
     */
    public int loyaltyPointsEarnable;
    /**
     * Price and quantity of the promotion line in the last validation response.
     * getSubtotalWithPromo and calculateTotalWithPromo subtract their product, e.g. 8.0 × 2 takes
     * 16.0 off.
     */
    public double promoPrice = 0;
    public int promoQuantity = 0;
    /**
     * Store cached by start; loadPrayerTime reads its coordinates, so it is null until start has
     * run.
     */
    public Store store;
    /**
     * Local estimate from calculateTotal at the moment the order is created, not the server total.
     */
    public double payableTotal;
    /**
     * Server subtotal from the last validation, before the promotion line is removed and the
     * reward or campaign item is added back.
     */
    public double subtotal;
    /**
     * Server VAT; buildOrderRequest sends it in local-price mode when VAT is exclusive and it is
     * above zero, so the first validation sends none.
     */
    public double vatAmount;
    /**
     * Server discount; buildOrderRequest sends it in server-figure mode and zero in local-price
     * mode.
     */
    public double discount;
    /**
     * Server delivery charge; in server-figure mode buildOrderRequest uses it instead of the
     * concept's charge.
     */
    public double deliveryCharge = 0;
    /**
     * Points chosen for the current order. placeOrder sets it from its argument before building
     * the request, because buildOrderRequest's payment choice, calculateTotal and
     * isPaidWithLoyaltyPoints read the field rather than a parameter.
     */
    public int pointsToRedeem;
    /**
     * Server total from the last successful validation, zero until then. buildOrderRequest and
     * isPaidWithLoyaltyPoints test it.
     */
    public double total;

    /**
     * Registers itself with the view, then seeds menuItems from the session cart and appends the
     * reward and campaign items with their promo flag set, so the summary lists them from the
     * first bind. Any exception while reading them is printed and construction still completes.
     */
    public CheckoutPresenter(OrderSummaryView view) {
        this.view = view;
        view.setPresenter(this);
        menuItems = AppSession.getInstance().getCartItems();
        try {
            if (AppSession.getInstance().getRewardItem() != null) {
                MenuItem item = AppSession.getInstance().getRewardItem();
                item.setPromo(true);
                menuItems.add(item);
            }
            if (AppSession.getInstance().getCampaignItem() != null) {
                MenuItem item = AppSession.getInstance().getCampaignItem();
                item.setPromo(true);
                menuItems.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updatePaymentTypes() {
        Application application = AppSession.getInstance().getApplication();
        PaymentType selectedPaymentType = AppSession.getInstance().getPaymentType();
        ArrayList<PaymentType> paymentTypesList = new ArrayList<>();

        // calculateTotal also pushes the VAT line to the view, so this method refreshes that
        // display as a side effect, once or twice per call.
        if (calculateTotal() == 0) {
            paymentTypesList.add(PaymentType.CASH);
        } else {
            List<PaymentType> appPaymentTypes = AppSession.getInstance().getOrderType() == OrderType.DELIVERY ? application.getAttributes().getDeliverPaymentTypes() : application.getAttributes().getPickupPaymentTypes();
            paymentTypesList.addAll(appPaymentTypes);

            // A cap of zero or less means no cash limit.
            double maxOrderCashAmount = AppSession.getInstance().getConcept().getMaximumOrderAmountCash();
            if (maxOrderCashAmount > 0) {
               if (calculateTotal() > maxOrderCashAmount) {
                   paymentTypesList.remove(PaymentType.CASH);
               }
            }
        }

        // Removing then inserting at index 0 keeps the list free of duplicates while putting the
        // current choice first.
        if(paymentTypesList.contains(selectedPaymentType)) {
            paymentTypesList.remove(selectedPaymentType);
            paymentTypesList.add(0, selectedPaymentType);
        }
        view.showPaymentTypes(paymentTypesList);
    }

    /**
     * Subtotal shown to the customer: the server subtotal minus the promotion line, plus the
     * locally priced reward item, or the campaign item when there is no reward. Example: 50.0 −
     * 10.0 × 1 + 0.0 for a free reward gives 40.0. At most one of the two items is added.
     */
    public double getSubtotalWithPromo() {
        double sub = subtotal - promoPrice * promoQuantity;
        if (AppSession.getInstance().getRewardItem() != null) {
            MenuItem item = AppSession.getInstance().getRewardItem();
            sub += calculateItemPrice(false, item);
        } else if (AppSession.getInstance().getCampaignItem() != null) {
            MenuItem item = AppSession.getInstance().getCampaignItem();
            sub += calculateItemPrice(false, item);
        }
        return sub;
    }

    @Override
    public double getDeliveryCharge() {
        return deliveryCharge;
    }


    @Override
    public void start() {
        transactionId = AppSession.getInstance().getMukafaaTransactionId();

        view.setupTranslations();
        view.setupFonts();

        store = AppSession.getInstance().getSelectedStore();
        // The customer's saved cards, which a card payment offers first.
        loadCustomerCards();
    }

    @Override
    public void checkStoreStatus(final boolean scheduledOrder, final String date) {
        if (AppSession.getInstance().getSelectedStore() != null) {
            new StoreService().checkStatus(AppSession.getInstance().getSelectedStore().getId(), date, new ResponseCallback() {
                @Override
                public void onError(Object err) {
                    ErrorReporter.report(err);
                    view.showError(ErrorMessages.extract(err, "", AppSession.getInstance().translate("store_is_closed")));
                }

                @Override
                public void onSuccess(Object result) {
                    try {
                        JSONObject jsonObject = ((JSONObject) result).getJSONObject("data");
                        OrderType selectedOrderType = AppSession.getInstance().getOrderType();
                        // The data object is parsed into a separate Store only to read its status
                        // flags; the session's selected store is left as it is.
                        Store storeStatus = Store.parseStore(jsonObject);

                        // A delivery order needs the branch open for delivery; any other order
                        // type needs it open for pickup.
                        if (selectedOrderType == OrderType.DELIVERY ? storeStatus.getAttributes().getOpenDeliver()
                                : storeStatus.getAttributes().getOpenPickup()) {
                            // A delivery order also needs delivery enabled at the branch;
                            // otherwise the not-delivering message is shown.
                            if (AppSession.getInstance().getOrderType() != OrderType.DELIVERY || storeStatus.getAttributes().getDeliveryEnabled() != 0) {
                                // Any other order type needs pickup enabled, with a translated
                                // default message when it is off.
                                if (AppSession.getInstance().getOrderType() != OrderType.DELIVERY && !(storeStatus.getAttributes().getPickupEnabled() != 0)) {
                                    view.showError(AppSession.getInstance().translateOrDefault("location_pickup_disabled", "Your selected branch is no longer accepting orders. Please select another branch."));
                                } else {
                                    // All checks passed: validate with order editing allowed,
                                    // which on success goes on to create the order.
                                    placeOrder(true, AppSession.getInstance().getSelectedStore(), scheduledOrder ? date : null, pointsToRedeem, false);
                                }

                            } else {
                                view.showError(AppSession.getInstance().translate("we_do_not_deliver_to_your_area"));
                            }
                        } else {
                            view.showError(AppSession.getInstance().translate("store_is_closed"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onError(e);
                    }
                }
            });
        }
    }

    @Override
    public void refreshOrder() {
        reloadOrder();
    }

    @Override
    public void placeOrder(final boolean orderEditAllowed, final Store store, final String date, final int pointsToRedeemLocal, final boolean clearLoyaltyPoints) {
        pointsToRedeem = pointsToRedeemLocal;

        CheckoutService.getInstance().validateOrder(buildOrderRequest(true, orderEditAllowed, store, date, pointsToRedeemLocal, null).first, new ResponseCallback() {
            @Override
            public void onError(Object err) {
                // Failures are reported first, then turned into a message by the body's shape: an
                // error field, a messages object, or anything else.
                ErrorReporter.report(err);
                if (err instanceof JSONObject) {
                    try {
                        JSONObject res = (JSONObject) err;
                        if (res.has("error") && !res.isNull("error")) {
                            view.showError(ErrorMessages.extract(res, AppSession.getInstance().translate("an_error_occurred"), null));
                            return;
                        } else if (res.has("messages") && !res.isNull("messages")) {
                            Object messagesObject = res.get("messages");
                            if (messagesObject instanceof JSONObject) {
                                JSONObject jsonObject = (JSONObject) messagesObject;

                                ArrayList<String> messages = new ArrayList<>();

                                for (Iterator<String> iter = jsonObject.keys(); iter.hasNext(); ) {
                                    String key = iter.next();
                                    Object messageObject = jsonObject.get(key);
                                    if (messageObject instanceof JSONArray) {
                                        JSONArray innerJsonObject = (JSONArray) jsonObject.get(key);

                                        // The type token keeps the List<String> element type that
                                        // Gson would otherwise lose to erasure.
                                        Type type = new StringListTypeToken().getType();
                                        messages.addAll((List<String>) DateFormatter.gson().fromJson(innerJsonObject.toString(), type));
                                    }
                                }
                                view.showValidationMessages(messages);
                            }
                            return;
                        }

                        view.showError(AppSession.getInstance().translate("an_error_occurred"));
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // A JSONException while reading the body, or a non-JSON error such as an exception
                // passed on from onSuccess, ends at the generic message.
                view.showError(AppSession.getInstance().translate("an_error_occurred"));
            }

            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject res = (JSONObject) result;
                    // The items array lists the priced lines, including a line flagged as the
                    // promotion.
                    JSONArray items = res.getJSONArray("items");
                    boolean hasUpdate = false;
                    // Reset once per response. After the loop they hold the promotion line's
                    // values, or zero if the response has none or the cart is empty.
                    promoPrice = 0;
                    promoQuantity = 0;

                    for (int i = 0; i < items.length(); i++) {
                        JSONObject data = items.getJSONObject(i);
                        // Each line is mapped onto MenuItem with the app's Gson, then compared
                        // with every cart entry.
                        MenuItem tempItem = DateFormatter.gson().fromJson(data.toString(), MenuItem.class);

                        for (MenuItem item : menuItems) {
                            if (tempItem.getIsPromotion()) {
                                promoPrice = tempItem.getPrice();
                                promoQuantity = tempItem.getQuantity();
                            }

                            // A non-promotion line with the same id as a cart entry replaces that
                            // entry's price with the server price and zeroes its stored total;
                            // hasUpdate records that at least one entry changed.
                            if (!tempItem.getIsPromotion() && item.getId().equals(tempItem.getId())) {
                                menuItems.get(menuItems.indexOf(item)).setTotal(0.0);
                                menuItems.get(menuItems.indexOf(item)).setPrice(tempItem.getPrice(null));
                                menuItems.get(menuItems.indexOf(item)).setPrice(tempItem.getPrice(null));
                                hasUpdate = true;
                            }
                        }
                    }
                    // Promo entries are filtered out before the list is written back as the
                    // session cart, so the reward and campaign items stay outside the cart and are
                    // re-added by the next buildOrderRequest.
                    if (hasUpdate) {
                        ArrayList<MenuItem> temp = new ArrayList<>();
                        for (MenuItem item : menuItems) {
                            if (!item.isPromo()) {
                                temp.add(item);
                            }
                        }
                        AppSession.getInstance().setCartItems(temp);
                        view.onCartUpdated();
                    }

                    // Totals come from OrderData and overwrite the fields the later steps read;
                    // total drives the payment decision and the gateway amount.
                    OrderData data = OrderData.parse(res);

                    // Kept only when present, so a response without it leaves the previous value.
                    if (res.has("loyalty-points-earnable")) {
                        loyaltyPointsEarnable = res.getInt("loyalty-points-earnable");
                    }

                    subtotal = data.getSubtotal();
                    discount = data.getDiscount();
                    deliveryCharge = data.getDeliverCharge();
                    vatAmount = data.getVatAmount();
                    total = data.getTotal();

                    // The loyalty amount, when the response gives one, is stored in the session.
                    if (res.has("loyalty")) {
                        JSONObject loyaltyObj = res.getJSONObject("loyalty");
                        if (loyaltyObj.has("amount")) {
                            double loyaltyAmount = loyaltyObj.getDouble("amount");

                            AppSession.getInstance().setLoyaltyAmount(loyaltyAmount);
                        }
                    }

                    // Negative point values are shown as zero. The next argument converts points
                    // at the customer's loyalty conversion, truncated to int. parseDouble throws
                    // if the conversion is not numeric, and the catch below then ends processing
                    // with an error message.
                    double points = pointsToRedeemLocal > 0 ? pointsToRedeemLocal : 0;
                    view.showOrderTotals(getSubtotalWithPromo(), data.getDiscountDisplay(), calculateTotalWithPromo(),
                            deliveryCharge, points, (int)(pointsToRedeemLocal * Double.parseDouble(CustomerProvider.getInstance().getLoyalty().getAttributes().getPointConversion())), data.getCharges());

                    // hasPromo decides which payload is sent when the order is created.
                    boolean hasPromo = (AppSession.getInstance().getRewardItem() != null || AppSession.getInstance().getCampaignItem() != null);

                    // A successful reply may still carry an error field; it is shown and no order
                    // is created.
                    if(res.has("error") && !res.isNull("error")) {
                        view.showError(res.getString("error"));
                    } else if (orderEditAllowed) {
                        // Without a promo item the validation response itself becomes the
                        // create-order body. With one, a server-figure request is built (first
                        // argument false) and filled through extras with the response's totals,
                        // charges and taxes, so the promo lines are sent with is-promotion set.
                        if (!hasPromo) {
                            processCardPayment(store, date, result.toString(), pointsToRedeemLocal);
                        } else {
                            orderPayload = buildOrderRequest(false, false, store, date, pointsToRedeemLocal,
                                    JsonParser.parseString(res.toString()).getAsJsonObject()).first;
                            processCardPayment(store, date, orderPayload.toString(), pointsToRedeemLocal);
                        }
                    } else {
                        // Recalculation only: dialogs close, and the checkout resets when loyalty
                        // points are being cleared.
                        view.dismissDialogs();
                        if (clearLoyaltyPoints) {
                            view.resetCheckout();
                        }
                    }
                    // The payload kept for getOrderJson is the raw response when there is no
                    // promo, or the request built above when there is; with a promo and no order
                    // creation, the previous payload stays.
                    if (!hasPromo) {
                        orderPayload = (JsonObject) new JsonParser().parse(result.toString());
                    }
                } catch (Exception e) {
                    // Any failure here, including a non-numeric point conversion or a missing
                    // field, goes to onError and ends at the generic message.
                    e.printStackTrace();
                    onError(e);
                }

            }
        });
    }


    /**
     * Body of the last order request, returned by getOrderJson and getCartJson; null until a
     * validation has succeeded.
     */
    public JsonObject orderPayload = null;
    /**
     * Creates the order on the server for every payment type, not just cards, then routes payment.
     * The body sent is the JSON string passed in; buildOrderRequest runs here for the item-details
     * map used by the purchase event, and as a side effect it rebuilds menuItems and may change
     * the session payment type.
     */
    public void processCardPayment(final Store store, final String scheduledDate, final String orderPayloadString, final int pointsToRedeem) {
        Pair<JsonObject, HashMap> orderRequest = buildOrderRequest(false, true, store, scheduledDate, pointsToRedeem, null);
        final HashMap itemsMap = orderRequest.second;

        final JsonObject orderPayloadObject = DateFormatter.gson().fromJson(orderPayloadString, JsonObject.class);

        OrderEndpoints service = ApiClient.serviceFactory.create(OrderEndpoints.class);
        service.createOrder(ApiHeaders.instance.getAuthorization(), orderPayloadObject).enqueue(new ResponseHandler.CallbackAdapter(new ResponseCallback() {
            @Override
            public void onError(Object err) {
                ErrorReporter.report(err);
                view.showError(ErrorMessages.extract(err, AppSession.getInstance().translate("sorry_error_payment"), null));
            }

            @Override
            public void onSuccess(Object result) {
                if (result instanceof JSONObject) {
                    try {
                        // The new order's id is read from data.id; a missing field throws
                        // JSONException, which falls through to the payment error below.
                        JSONObject jsonRes = ((JSONObject) result).getJSONObject("data");
                        orderId = jsonRes.getString("id");
                        orderType = AppSession.getInstance().getOrderType();
                        // payableTotal is the local estimate, while the analytics events below use
                        // the server total.
                        payableTotal = calculateTotal();

                        PaymentType paymentType = AppSession.getInstance().getPaymentType();
                        view.logEvent("ItemPurchased", itemsMap, "Price", total);
                        view.trackPurchaseValue(String.valueOf(total));
                        view.trackPurchaseAmount(total);
                        applyCouponAndCampaign();

                        double orderSubtotal = payableTotal;

                        // Notes are cleared once the order exists, so the next order starts with
                        // none.
                        AppSession.getInstance().setOrderNotes("");
                        // commit writes synchronously, storing the earnable points under a key per
                        // order, e.g. LoyaltyPointsEarnable_1042.
                        AppSession.getInstance().preferences.edit().putInt("LoyaltyPointsEarnable_" + orderId, loyaltyPointsEarnable).commit();

                        view.onOrderCreated(orderId);

                        // The order type string is read from the payload that was sent, so it
                        // matches what the server received.
                        OrderAnalytics.instance.logOrder(orderId, store, orderPayloadObject.get("type").getAsString(), paymentType.getValue());

                        OrderLogger.log(LogLevel.INFO, orderId, paymentType.getValue(), "Order Successful");

                        // Only a card payment with a positive server total goes to a gateway;
                        // cash, other methods and fully discounted orders finish at once through
                        // submitOrder.
                        if (paymentType == PaymentType.CARD && !(total <= 0)) {
                            // The gateway name comes from the application attributes. Two names
                            // open the card screen, or the saved-card list when the session has
                            // cards; one fetches the gateway's config; two spellings of one create
                            // a payment intent with the total and order id; one starts its card
                            // screen with the total; an unknown name shows an error.
                            switch (AppSession.getInstance().getApplication().getAttributes().getPaymentGateway()) {
                                case "checkout":
                                case "foodics-online":
                                    if (AppSession.getInstance().getSavedCards().isEmpty()) {
                                        view.startCardPayment(orderId);
                                    } else {
                                        view.showSavedCards(orderId);
                                    }
                                    break;
                                case "moyasar":
                                    MoyasarService moyasarService = MoyasarService.getInstance();
                                    moyasarService.execute(((MoyasarEndpoints) moyasarService.api).getConfig(ApiHeaders.instance.getAuthorization()),
                                            new MoyasarPaymentCallback(CheckoutPresenter.this));
                                    break;
                                case "payfort":
                                    break;
                                case "money-hash":
                                case "moneyhash":
                                    OrderEndpoints moneyHashService = ApiClient.serviceFactory.create(OrderEndpoints.class);
                                    MoneyHashRequestIntent moneyHashRequestIntent = new MoneyHashRequestIntent(total, orderId);
                                    moneyHashService.createMoneyHashIntent(ApiHeaders.instance.getAuthorization(), moneyHashRequestIntent)
                                            .enqueue(new MoneyHashIntentCallback(CheckoutPresenter.this, orderId));
                                    break;
                                case "tap":
                                    view.startTapPayment(orderId, total);
                                    break;
                                default:
                                    view.showError("Payment gateway not found");
                                    break;
                            }
                        } else {
                            submitOrder();
                        }
                        // Returning here skips the generic payment error that follows for non-JSON
                        // results or unreadable bodies.
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                view.showError(AppSession.getInstance().translate("sorry_error_payment"));
            }
        }));
    }

    /**
     * Builds the order request body in one of two modes. With orderEditAllowed true, used for
     * validation, prices, discount and total are computed locally from the cart and promo items
     * are left out; with false, the figures from the last validation are used, fields are copied
     * from extras and promo items are included. Returns the body with a map of item, modifier and
     * ingredient names.
     */
    public Pair<JsonObject, HashMap> buildOrderRequest(final boolean orderEditAllowed, final boolean buildItemsMap, final Store store, final String date, final int pointsToRedeemLocal, final JsonObject extras) {
        Customer customer = CustomerProvider.getInstance().getCustomer();
        Concept concept = AppSession.getInstance().getConcept();
        // menuItems is rebuilt from the session on each call and the reward and campaign items are
        // appended again with their promo flag.
        menuItems = AppSession.getInstance().getCartItems();
        originalItems = AppSession.getInstance().getCartItems();
        try {
            if (AppSession.getInstance().getRewardItem() != null) {
                MenuItem item = AppSession.getInstance().getRewardItem();
                item.setPromo(true);
                menuItems.add(item);
            }
            if (AppSession.getInstance().getCampaignItem() != null) {
                MenuItem item = AppSession.getInstance().getCampaignItem();
                item.setPromo(true);
                menuItems.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Local-price mode uses the cart total; server-figure mode swaps in the shown subtotal
        // with promos applied.
        double subtotal = calculateCartTotal();

        if(!orderEditAllowed) {
            subtotal = getSubtotalWithPromo();
        }

        // The concept's delivery charge is replaced by the special price once the subtotal reaches
        // a non-zero free-delivery threshold, e.g. threshold 100 and subtotal 120; server-figure
        // mode then overrides both with the validated charge.
        double deliveryCharge = concept.getDeliveryCharge();

        try {
            double minimumOrderForFreeDelivery = concept.getMinimumOrderAmountFreeDelivery();

            if (minimumOrderForFreeDelivery != 0 && subtotal >= minimumOrderForFreeDelivery) {
                deliveryCharge = concept.getSpecialDeliveryPrice();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if(!orderEditAllowed) {
            deliveryCharge = this.deliveryCharge;
        }

        JsonObject params = new JsonObject();

        // Fields are added only when known: the customer id when set, and the scheduled time only
        // for scheduled orders.
        if (customer.getId() != null) {
            params.addProperty("customer", customer.getId());
        }

        if (date != null) {
            params.addProperty("scheduled-time", date);
        }

        // adding mukafaa
        if (transactionId != null && !transactionId.isEmpty()) {
            // The loyalty block names a fixed provider and carries the pending transaction id.
            JsonObject loyalty = new JsonObject();
            loyalty.addProperty("provider", "alrajhi");
            loyalty.addProperty("transaction-id", transactionId);

            params.add("loyalty", loyalty);
        }

        // Points are sent as their converted value, e.g. 150 points at a conversion of "0.1" gives
        // 15; a non-numeric conversion throws NumberFormatException out of this method.
        if(pointsToRedeemLocal > 0) {
            params.addProperty("points", (int) (pointsToRedeemLocal * Double.parseDouble(CustomerProvider.getInstance().getLoyalty().getAttributes().getPointConversion())));
        }

        params.addProperty("source", "Android");
        params.addProperty("notes", AppSession.getInstance().getOrderNotes());

        // Locale.ENGLISH forces a dot decimal separator so parseDouble can read the formatted text
        // back whatever the device language; the pair rounds to two decimals, e.g. 12.3456 becomes
        // 12.35.
        params.addProperty("subtotal", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", subtotal)));

        HashMap analyticsMap = new HashMap();

        // The coupon is sent as a one-element array.
        if (AppSession.getInstance().getCouponCode() != null) {
            JsonArray couponArray = new JsonArray();
            couponArray.add(AppSession.getInstance().getCouponCode());

            params.add("coupons", couponArray);

            analyticsMap.put("coupons", couponArray);
        }

        // A campaign id is sent only when both a campaign and its promotion are in the session.
        if (AppSession.getInstance().getCampaign() != null && AppSession.getInstance().getPromotion() != null) {
            params.addProperty("campaign-id", AppSession.getInstance().getCampaign().getId());
            analyticsMap.put("campaign-id", AppSession.getInstance().getCampaign().getId());
        }

        // Local-price mode sends no discount; server-figure mode sends the validated one.
        double discount = orderEditAllowed ? 0 : this.discount;
        double total = subtotal - discount;

        // The running total is clamped at zero, e.g. 20 − 25 gives 0.
        if (total < 0) {
            total = 0;
            discount = subtotal;
        }

        params.addProperty("discount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", orderEditAllowed ? discount : this.discount)));

        // Server-figure mode copies these computed fields from the validation response when they
        // are present, so the created order carries the server's figures rather than local ones.
        if (!orderEditAllowed && extras != null) {
            if(extras.has("loyalty-points-earnable")) {
                params.add("loyalty-points-earnable", extras.get("loyalty-points-earnable"));
            }
            if(extras.has("location")) {
                params.add("location", extras.get("location"));
            }
            if(extras.has("delivery-charge")) {
                params.add("delivery-charge", extras.get("delivery-charge"));
            }
            if(extras.has("charges")) {
                params.add("charges", extras.get("charges"));
            }
            if(extras.has("taxes")) {
                params.add("taxes", extras.get("taxes"));
            }
            if(extras.has("taxes")) {
                params.add("taxes", extras.get("taxes"));
            }
            if(extras.has("discount-display")) {
                params.add("discount-display", extras.get("discount-display"));
            }
            if(extras.has("round")) {
                params.add("round", extras.get("round"));
            }
            if(extras.has("vat-amount")) {
                params.add("vat-amount", extras.get("vat-amount"));
            }
        }

        // deliveryFee stays zero except for delivery orders and the default branch, so the other
        // order types pay no fee here.
        double deliveryFee = 0;

        // Maps the session order type to the API's type name and adds the fields that type needs:
        // address, location, table label or car.
        switch (AppSession.getInstance().getOrderType()) {
            case DELIVERY:
                params.addProperty("type", "deliver");

                Address address = AppSession.getInstance().getSelectedAddress();

                if (address != null) {
                    params.addProperty("address", address.getId());
                }

                deliveryFee = deliveryCharge;
                break;
            case PICKUP:
                // Pickup is sent as to-go when the application also offers dine-in, otherwise as
                // pickup.
                params.addProperty("type", AppSession.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN) ? "to-go" : "pickup");
                if (store != null) {
                    params.addProperty("location", store.getId());
                }
                break;
            case DINE_IN:
                params.addProperty("type", "eat-in");
                if (store != null) {
                    params.addProperty("location", store.getId());
                    params.addProperty("table-label", AppSession.getInstance().getTableLabel());
                }
                break;
            case CURBSIDE:
                if (store != null) {
                    params.addProperty("location", AppSession.getInstance().getSelectedStore().getId());
                }

                // The car id is sent only when a car is selected.
                if ((AppSession.getInstance().getSelectedCar() != null)) {
                    params.addProperty("car-id", AppSession.getInstance().getSelectedCar().id);
                }

                params.addProperty("type", "curbside");
                break;
            default:
                deliveryFee = deliveryCharge;
                break;
        }

        // In local-price mode an exclusive VAT figure from the previous validation is sent when
        // above zero; the first validation has none to send.
        if(orderEditAllowed) {
            if (concept.getVatType() != null && concept.getVatType().equalsIgnoreCase("exclusive") && this.vatAmount > 0) {
                params.addProperty("vat-amount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", vatAmount)));
            }
        }

        // The delivery fee is added after the discount, so a discount never reduces it.
        total += deliveryFee;

        // Rounds to two decimals.
        total = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", total));

        if (total < 0) {
            total = 0;
        }

        // Server-figure mode discards the local total and sends the server total adjusted for
        // promos instead.
        if(!orderEditAllowed) {
            total = calculateTotalWithPromo();
        }

        params.addProperty("total", total);

        analyticsMap.put("total", total);

        // When points are chosen (this field, set by placeOrder) and the last server total is zero
        // or less, the session payment switches to cash so a cash payment block can be sent.
        if ((pointsToRedeem > 0) && this.total <= 0) {
            AppSession.getInstance().setPaymentType(PaymentType.CASH);
        }

        JsonObject paymentObject;
        PaymentType selectedPaymentType = AppSession.getInstance().getPaymentType();
        // No payment block is sent for no method or for card; card is paid later through a
        // gateway, and only its name goes into the analytics map.
        if (selectedPaymentType == PaymentType.NONE || selectedPaymentType == PaymentType.CARD) {
            if (selectedPaymentType == PaymentType.CARD) {
                analyticsMap.put("paymentType", selectedPaymentType.getValue());
            }
        } else {
            PaymentType paymentType = AppSession.getInstance().getPaymentType();
            Application application = AppSession.getInstance().getApplication();
            List<PaymentType> appPaymentTypes = AppSession.getInstance().getOrderType() == OrderType.DELIVERY ? application.getAttributes().getDeliverPaymentTypes() : application.getAttributes().getPickupPaymentTypes();

            // A method the application does not allow for this order type resets the session
            // choice to none and is left out; an allowed one sends the method, an amount equal to
            // the total and the cash presented, e.g. 45.5 and 50.0.
            if(!appPaymentTypes.contains(paymentType)) {
                AppSession.getInstance().setPaymentType(PaymentType.NONE);
            } else {
                paymentObject = new JsonObject();
                paymentObject.addProperty("method", AppSession.getInstance().getPaymentType().getValue());
                paymentObject.addProperty("amount", total);
                paymentObject.addProperty("cash-presented", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", cashPresented)));

                params.add("payment", paymentObject);

                paymentType = AppSession.getInstance().getPaymentType();
                analyticsMap.put("paymentType", paymentType.getValue());
            }
        }

        JsonArray itemsArray = new JsonArray();

        HashMap itemsInMap = new HashMap();
        ArrayList itemsInList = new ArrayList();


        // Item prices are looked up for the selected branch, or with null when none is selected.
        String branchId = (AppSession.getInstance().getSelectedStore() != null ? AppSession.getInstance().getSelectedStore().getId() : null);
        for (MenuItem item : menuItems) {

            // Local-price mode leaves promo items out; server-figure mode includes them with
            // is-promotion true.
            if (orderEditAllowed && item.isPromo())
                continue;

            // itemsInMap is shared by all items, so each key ends up holding the last value
            // written to it.
            itemsInMap.put("Item Name", item.getAttributes().getName());
            itemsInMap.put("Item Quantity", String.valueOf(item.getAttributes().getQuantity()));


            HashMap itemsMap = new HashMap();
            itemsMap.put("item-id", item.getId());
            itemsMap.put("item-name", item.getName(LocaleConfig.getInstance().getLanguage()));
            itemsMap.put("item-price", String.format(Locale.ENGLISH, "%.2f", item.getPrice(branchId)));
            itemsMap.put("item-quantity", String.format(Locale.ENGLISH, "%.2f", item.getPrice(branchId)));


            itemsInList.add(itemsMap);


            // Each item carries price, quantity, reorder and promotion flags and notes, then its
            // selected modifiers and removed ingredients.
            JsonObject jsonItem = new JsonObject();
            JsonArray modifiers = new JsonArray();
            JsonArray ingredients = new JsonArray();

            jsonItem.addProperty("id", item.getId());
            jsonItem.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", item.getPrice(branchId))));
            jsonItem.addProperty("quantity", item.getAttributes().getQuantity());
            jsonItem.addProperty("is-reorder", item.getAttributes().isReorder());
            jsonItem.addProperty("is-promotion", item.isPromo());
            jsonItem.addProperty("notes", item.getAttributes().getNotes());

            // Index of the selected size, used to pick the combo
            int selectedSizeIndex = 0;
            int i = 0;
            // Each selected size becomes a modifier; if several are selected, selectedSizeIndex
            // ends at the last one.
            for (ModifierItem modifierItem : item.getSizes().getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    JsonObject jsonModifierItem = new JsonObject();
                    jsonModifierItem.addProperty("id", modifierItem.getId());
                    jsonModifierItem.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierItem.getAttributes().getPrice())));
                    jsonModifierItem.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                    modifiers.add(jsonModifierItem);

                    itemsInMap.put("Modifier Name", modifierItem.getAttributes().getTranslatedName().getValue(LocaleConfig.getInstance().getLanguage()));
                    itemsInMap.put("Modifier Quantity", String.valueOf(modifierItem.getAttributes().getQuantity()));
                    selectedSizeIndex = i;
                }
                i++;
            }

            // Every selected first and second option is sent as a modifier with its own price and
            // quantity.
            Iterator firstOptions = item.getFirstOptions().iterator();
            while (firstOptions.hasNext()) {
                ModifierItem modifierItem = (ModifierItem) firstOptions.next();
                if (modifierItem.getAttributes().isSelected()) {
                    JsonObject jsonModifierItem = new JsonObject();
                    jsonModifierItem.addProperty("id", modifierItem.getId());
                    jsonModifierItem.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierItem.getAttributes().getPrice())));
                    jsonModifierItem.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                    modifiers.add(jsonModifierItem);

                    itemsInMap.put("Modifier Name", modifierItem.getAttributes().getTranslatedName().getValue(LocaleConfig.getInstance().getLanguage()));
                    itemsInMap.put("Modifier Quantity", String.valueOf(modifierItem.getAttributes().getQuantity()));
                }
            }

            Iterator secondOptions = item.getSecondOptions().iterator();
            while (secondOptions.hasNext()) {
                ModifierItem modifierItem = (ModifierItem) secondOptions.next();
                if (modifierItem.getAttributes().isSelected()) {
                    JsonObject jsonModifierItem = new JsonObject();
                    jsonModifierItem.addProperty("id", modifierItem.getId());
                    jsonModifierItem.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierItem.getAttributes().getPrice())));
                    jsonModifierItem.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                    modifiers.add(jsonModifierItem);

                    itemsInMap.put("Modifier Name", modifierItem.getAttributes().getTranslatedName().getValue(LocaleConfig.getInstance().getLanguage()));
                    itemsInMap.put("Modifier Quantity", String.valueOf(modifierItem.getAttributes().getQuantity()));
                }
            }

            // Groups whose visibility starts as hidden, compared case-insensitively, are left out.
            for (ModifierGroup group : item.getModifierGroups()) {
                VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
                if (visibilityConfig != null && visibilityConfig.getInitialValue() != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                    continue;
                }

                // freeModifierCount counts free pieces used in this group. Selected items use up
                // the allowance in order: one that fits is sent at price 0, one that crosses the
                // limit is split. With allowance 3: A×2 is free (count 2); B×2 reaches 4, so 1
                // free and 1 paid, count 3; C×1 is sent at full price.
                int freeModifierCount = 0;
                for (ModifierItem modifierItem : group.getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        JsonObject jsonModifierItem = null;

                        if (group.getAttributes().getFreeModifiersCount() > 0 && freeModifierCount < group.getAttributes().getFreeModifiersCount()) {
                            int piecesCount = freeModifierCount + modifierItem.getAttributes().getQuantity();
                            if (piecesCount <= group.getAttributes().getFreeModifiersCount()) {
                                freeModifierCount = freeModifierCount + modifierItem.getAttributes().getQuantity();

                                //Add as a free modifier
                                jsonModifierItem = new JsonObject();
                                jsonModifierItem.addProperty("id", modifierItem.getId());
                                jsonModifierItem.addProperty("price", 0);
                                jsonModifierItem.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                            } else {
                                int allowance = group.getAttributes().getFreeModifiersCount();

                                //Part of the quantity that is still free
                                JsonObject freeItem = new JsonObject();
                                freeItem.addProperty("id", modifierItem.getId());
                                freeItem.addProperty("price", 0);
                                // The free part is the quantity minus the overflow, e.g. 2 − (4 −
                                // 3) = 1.
                                freeItem.addProperty("quantity", modifierItem.getAttributes().getQuantity() - (piecesCount - group.getAttributes().getFreeModifiersCount()));


                                //Modifier has priced quantity
                                JsonObject paidItem = new JsonObject();
                                paidItem.addProperty("id", modifierItem.getId());
                                paidItem.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierItem.getAttributes().getPrice())));
                                paidItem.addProperty("quantity", piecesCount - group.getAttributes().getFreeModifiersCount());
                                modifiers.add(freeItem);
                                modifiers.add(paidItem);

                                itemsInMap.put("Modifier Name", modifierItem.getAttributes().getTranslatedName().getValue(LocaleConfig.getInstance().getLanguage()));
                                itemsInMap.put("Modifier Quantity", String.valueOf(modifierItem.getAttributes().getQuantity()));


                                // The allowance is now used up, so later items in the group go to
                                // the full-price branch.
                                freeModifierCount = allowance;

                                // continue skips the single-line add below, since both parts were
                                // already added.
                                continue;
                            }
                        } else {
                            jsonModifierItem = new JsonObject();
                            jsonModifierItem.addProperty("id", modifierItem.getId());
                            jsonModifierItem.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierItem.getAttributes().getPrice())));
                            jsonModifierItem.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                        }

                        if (jsonModifierItem != null) {
                            modifiers.add(jsonModifierItem);
                        }

                        itemsInMap.put("Modifier Name", modifierItem.getAttributes().getTranslatedName().getValue(LocaleConfig.getInstance().getLanguage()));
                        itemsInMap.put("Modifier Quantity", String.valueOf(modifierItem.getAttributes().getQuantity()));
                    }
                }
            }

            // Only the selected entries of getModifierItems are sent.
            for (ModifierItem modifierItem : item.getModifierItems()) {
                if (!modifierItem.getAttributes().isSelected())
                    continue;
                JsonObject jsonModifierItem = new JsonObject();
                jsonModifierItem.addProperty("id", modifierItem.getId());
                jsonModifierItem.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierItem.getAttributes().getPrice())));
                jsonModifierItem.addProperty("quantity", modifierItem.getAttributes().getQuantity());

                modifiers.add(jsonModifierItem);

                itemsInMap.put("Modifier Name", modifierItem.getAttributes().getTranslatedName().getValue(LocaleConfig.getInstance().getLanguage()));
                itemsInMap.put("Modifier Quantity", String.valueOf(modifierItem.getAttributes().getQuantity()));
            }

            // Ingredients that are not selected are the ones the customer removed, and only those
            // are sent; bindOrderItem lists the same ones after the remove label.
            for (Ingredient ingredient : item.getIngredients()) {
                if (!ingredient.getAttributes().isSelected()) {
                    JsonObject jsonIngredient = new JsonObject();
                    jsonIngredient.addProperty("id", ingredient.getId());
                    jsonIngredient.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ingredient.getAttributes().getPrice())));
                    jsonIngredient.addProperty("quantity", ingredient.getAttributes().getQuantity());
                    ingredients.add(jsonIngredient);

                    itemsInMap.put("Ingredient Name", ingredient.getAttributes().getName());
                    itemsInMap.put("Ingredient Quantity", String.valueOf(ingredient.getAttributes().getQuantity()));
                }
            }

            // A combo uses the entry at selectedSizeIndex; each selected component goes with
            // quantity 1, an empty ingredients list and its selected modifiers. Any exception,
            // such as an index outside the combo list, is printed and the item is sent without
            // combo-items.
            try {
                if (item.isCombo) {
                    JsonArray comboItems = new JsonArray();
                    for (MenuItemComponents mi_item : item.combo.get(selectedSizeIndex).components) {
                        for (ComponentModifierItem comboItem : mi_item.items) {
                            if (comboItem.selected) {
                                JsonObject mi_comboItem = new JsonObject();
                                mi_comboItem.addProperty("id", comboItem.id);
                                mi_comboItem.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", comboItem.price)));
                                mi_comboItem.addProperty("quantity", 1);
                                mi_comboItem.add("ingredients", new JsonArray());

                                JsonArray modifiersArray = new JsonArray();
                                if (!comboItem.modifierGroups.isEmpty()) {
                                    for (ModifierGroup modifierGroup : comboItem.modifierGroups) {
                                        for (int j = 0; j < modifierGroup.getModifierItems().size(); j++) {
                                            if (modifierGroup.getModifierItems().get(j).getAttributes().isSelected()) {
                                                JsonObject modifier = new JsonObject();
                                                modifier.addProperty("id", modifierGroup.getModifierItems().get(j).getId());
                                                modifier.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierGroup.getModifierItems().get(j).getAttributes().getPrice())));
                                                modifier.addProperty("quantity", modifierGroup.getModifierItems().get(j).getAttributes().getQuantity());
                                                modifiersArray.add(modifier);
                                            }
                                        }
                                    }
                                }
                                mi_comboItem.add("modifiers", modifiersArray);
                                comboItems.add(mi_comboItem);
                            }
                        }
                    }
                    jsonItem.add("combo-items", comboItems);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            jsonItem.add("ingredients", ingredients);
            jsonItem.add("modifiers", modifiers);
            itemsArray.add(jsonItem);
        }

        params.add("items", itemsArray);

        if (buildItemsMap) {
            String locationCurrency = AppSession.getInstance().getConcept().getCurrencySymbol();

            analyticsMap.put("currency", locationCurrency);

            analyticsMap.put("items", itemsInList);
        }

        // The second value is itemsInMap, e.g. for a burger with cheese followed by a plain tea it
        // holds Item Name tea, Item Quantity 1 and Modifier Name cheese.
        return new Pair<JsonObject, HashMap>(params, itemsInMap);
    }

    @Override
    public void submitOrder() {
        // The order has taken the pending loyalty transaction, so it is forgotten, not cancelled.
        AppSession.getInstance().clearMukafaaTransactionId();
        AppSession.getInstance().clearCart();

        ArrayList<MenuItem> upselledItems = new ArrayList<>();

        for (MenuItem item : menuItems) {
            if (item.getAttributes().isUpsell())
                upselledItems.add(item);
        }

        if (upselledItems.size() > 0) {
            JsonObject updateSaleObject = new JsonObject();

            JsonArray itemsArray = new JsonArray();
            double total = 0;
            for (MenuItem item : upselledItems) {
                JsonObject itemObject = new JsonObject();
                // Integer.valueOf throws NumberFormatException for a non-numeric item id.
                itemObject.addProperty("id", Integer.valueOf(item.getId()));
                itemObject.addProperty("quantity", Math.min(item.getAttributes().getUpsellQuantity(), item.getAttributes().getQuantity()));

                total += calculateItemPrice(true, item);

                itemsArray.add(itemObject);
            }

            updateSaleObject.addProperty("value", total);
            updateSaleObject.add("items", itemsArray);

            OrderEndpoints apiService = ApiClient.serviceFactory.create(OrderEndpoints.class);
            apiService.updateUpsellItems(ApiHeaders.instance.getAuthorization(), orderId, updateSaleObject)
                    .enqueue(new ResponseHandler.CallbackAdapter(new UpsellUpdateCallback(this)));
        } else {
            AppSession.getInstance().setOrderPlaced(true);
            orderType = AppSession.getInstance().getOrderType();
            view.onOrderCompleted(orderId);
        }
    }

    @Override
    public double getCashPresented() {
        return cashPresented;
    }

    @Override
    public void setCashPresented(double cashPresented) {
        this.cashPresented = cashPresented;
    }

    @Override
    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void saveTransactionId(String mukafaaId) {
        // The id is kept in the field and in preferences; apply writes asynchronously.
        transactionId = mukafaaId;
        AppSession.getInstance().preferences.edit().putString("MukafaaTransactionId", mukafaaId).apply();
    }

    @Override
    public boolean hasTransactionId() {
        // Null and empty both count as no transaction.
        return transactionId != null && !transactionId.isEmpty();
    }

    @Override
    public void loadCustomerCards() {
        // The callback stores the cards in the session; order creation then shows the saved-card
        // list for two of the gateways when any exist.
        CustomerService.getInstance().fetchCards(CustomerProvider.getInstance().getCustomer().getId(), new CustomerCardsCallback());
    }

    @Override
    public boolean isPaidWithLoyaltyPoints() {
        // True only when points were chosen and the last server total is zero or less, e.g. 200
        // points with total 0.0; before any validation it is false because pointsToRedeem starts
        // at zero.
        return pointsToRedeem > 0 && total <= 0;
    }

    @Override
    public void loadPrayerTime() {
        // Reads the store cached by start, which must have run first. Errors are ignored, so the
        // prayer time is simply not shown; a parse failure is printed.
        PrayerTimeService prayerTimeService = new PrayerTimeService(2);
        String longitude = String.valueOf(store.getAttributes().getLng());
        String latitude = String.valueOf(store.getAttributes().getLat());
        prayerTimeService.execute(
                ((PrayerTimeEndpoints) prayerTimeService.api).getPrayerTimes(ApiHeaders.instance.getAuthorization(), longitude, latitude),

        new ResponseCallback() {
                    @Override
                    public void onError(Object err) {

                    }

                    @Override
                    public void onSuccess(Object result) {
                        try {
                            PrayerTime prayerTime = DateFormatter.gson().fromJson(result.toString(), PrayerTime.class);

                            view.showPrayerTime(prayerTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void resetLoyaltyPoints() {
        // Only the field is cleared; totals change on the next validation.
        pointsToRedeem = 0;
    }

    @Override
    public void getLoyalty() {
        // Fetches the customer's loyalty record into CustomerProvider, then rebuilds the views.
        // The getJSONObject("attributes") call only checks the field exists: when it is missing
        // the JSONException is reported, the old record is kept and setupViews still runs. On a
        // failed request only the report happens.
        CustomerService.getInstance().fetchLoyalty(CustomerProvider.getInstance().getCustomer().getId(), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString())
                            .getJSONObject("data");
                    jsonObject.getJSONObject("attributes");
                    Loyalty loyalty = DateFormatter.gson().fromJson(
                   jsonObject.toString(), Loyalty.class);

                    CustomerProvider.getInstance().setLoyalty(loyalty);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ErrorReporter.report(e);
                }
                view.setupViews();
            }
            
            @Override
            public void onError(Object err) {
                ErrorReporter.report(err);
            }
        });
    }

    @Override
    public boolean isAlrajhiAllowed() {
        // Checks a fixed provider name in the allowed-payments list for delivery or, for any other
        // order type, pickup.
        List<String> paymentProviders = AppSession.getInstance().getOrderType() == OrderType.DELIVERY ? AppSession.getInstance().getApplication().getAttributes().getAllowedPaymentsDeliver() : AppSession.getInstance().getApplication().getAttributes().getAllowedPaymentsPickup();

        return paymentProviders.contains("alrajhi");
    }

    @Override
    public String getOrderJson() {
        // Returns the payload saved by placeOrder; it is null until a validation succeeds.
        return orderPayload.toString();
    }

    @Override
    public String getPaymentGatewayName() {
        String paymentGateway = AppSession.getInstance().getApplication().getAttributes().getPaymentGateway();
        // Maps the gateway setting to the display name used in order logs; both spellings of one
        // gateway give the same name.
        switch (paymentGateway) {
            case "moneyhash":
            case "money-hash":
                return "Money Hash";
            case "payfort":
                return "Payfort";
            case "tap":
                return "Tap";
            case "foodics-online":
                return "Foodics Online";
            case "moyasar":
                return "Moyasar";
            case "checkout":
                return "Checkout";
            default:
                return "Unknown";
        }
    }

    @Override
    public void verifyTapPayment(final boolean isPaid, String chargeId) {
        FoodicsPaymentService foodicsPayments = new FoodicsPaymentService();

        final int orderIdNumber = Integer.parseInt(this.orderId);

        JsonObject chargeObject = new JsonObject();
        chargeObject.addProperty("order-id", orderIdNumber);
        chargeObject.addProperty("charge-id", chargeId);

        foodicsPayments.execute(foodicsPayments.api.verifyTapCharge(ApiHeaders.instance.getAuthorization(), chargeObject),

        new ResponseCallback() {
                    @Override
                    public void onError(Object err) {
                        PaymentLog.error("Sam Rivera - Order ID: " + orderId + " -> Verify Tap Error");

                        // A JSON error body is logged whole as the reason; anything else gets a
                        // fixed reason.
                        if(err instanceof JSONObject) {
                            JSONObject jsonObject = (JSONObject) err;
                            OrderLogger.log(LogLevel.ERROR, orderId, getPaymentGatewayName(), "Card Payment Failed (Reason: " + jsonObject + ")");
                        } else {
                            OrderLogger.log(LogLevel.ERROR, orderId, getPaymentGatewayName(), "Card Payment Failed (Reason: Verify Tap Error)");
                        }

                        ErrorReporter.report(err);
                        CheckoutPresenter.this.view.resetCheckout();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (isPaid) {
                            PaymentLog.info("Sam Rivera - Order ID: " + orderId + " -> Verify Tap Success");
                            submitOrder();
                        } else {
                            PaymentLog.error("Sam Rivera - Order ID: " + orderId + " -> Verify Tap Failed");
                            CheckoutPresenter.this.view.resetCheckout();
                        }
                    }
                });
    }

    @Override
    public void validateScheduledTime(Calendar minCalendar, Calendar toBeValidated, boolean isASAP) {
        int preparationTime = AppSession.getInstance().getConcept().getDefaultScheduleDeliveryTime();
        int daysAhead = AppSession.getInstance().getConcept().getMaxDaysAllowedInAdvanceOrder();

        if(preparationTime == 0) {
            preparationTime = 15;
        }

        if(daysAhead == 0) {
            daysAhead = 1;
        }

        Calendar minCalendarPrepTime = Calendar.getInstance();
        minCalendarPrepTime.setTime(minCalendar.getTime());
        minCalendarPrepTime.add(Calendar.MINUTE, preparationTime);


        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.setTime(minCalendar.getTime());
        maxCalendar.add(Calendar.DAY_OF_MONTH, daysAhead);


        // Seconds are pushed to 59 so a time in the minimum minute is not rejected for its
        // seconds; this changes the caller's Calendar.
        toBeValidated.set(Calendar.SECOND, 59);
        if (toBeValidated.before(minCalendarPrepTime) &&
                !toBeValidated.equals(minCalendarPrepTime)) {
            // The message's (x) is replaced by the preparation minutes.
            view.showScheduleError(AppSession.getInstance().translateOrDefault("minimum_scheduled_order", "Unable to process order, scheduled order is allowed minimum of (x) min from current time.").replace("(x)", "" + preparationTime));
        } else if (toBeValidated.after(maxCalendar)) {
            // One day uses its own translated message; longer windows put the day count into (x).
            view.showScheduleError(daysAhead == 1 ? AppSession.getInstance().translate("scheduled_order_maximum") : AppSession.getInstance().translateOrDefault("maximum_scheduled_order", "Unable to process order, scheduled order is allowed maximum of (x) days from current time.").replace("(x)", "" + daysAhead));
        } else {
            // An ASAP order continues without a store check or a date.
            if (isASAP) {
                view.proceedWithAsapOrder();
            } else {
                view.showLoading();
                Calendar defaultSchedulePrepTime = Calendar.getInstance();
                defaultSchedulePrepTime.setTime(new Date());
                defaultSchedulePrepTime.add(Calendar.MINUTE, 15);
                defaultSchedulePrepTime.add(Calendar.SECOND, 30);

                // The English locale keeps digits ASCII in the formatted date before
                // DateFormatter.convertDate runs.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

                String date = formatter.format(toBeValidated.getTime());
                String newDate = DateFormatter.convertDate(date);

                // A time equal to the minimum is replaced by now plus 15 minutes 30 seconds;
                // otherwise the chosen time is sent.
                checkStoreStatus(true, toBeValidated.equals(minCalendarPrepTime) ? DateFormatter.convertDate(formatter.format(defaultSchedulePrepTime.getTime())) : newDate);
            }
        }
    }

    public void reloadOrder() {
        // Cancels a pending loyalty transaction and re-validates without it; nothing happens when
        // none is pending. The id is cleared locally before the cancel call, so a failed cancel
        // still leaves it detached. On success placeOrder runs with order editing off, which only
        // refreshes the totals and closes dialogs.
        String pendingTransactionId = AppSession.getInstance().getMukafaaTransactionId();
        if (pendingTransactionId == null || pendingTransactionId.isEmpty()) return;

        AppSession.getInstance().clearMukafaaTransactionId();
        transactionId = "";
        CustomerService.getInstance().cancelLoyaltyTransaction(pendingTransactionId, new ResponseCallback() {
            @Override
            public void onError(Object err) {}

            @Override
            public void onSuccess(Object result) {
                placeOrder(false, AppSession.getInstance().getSelectedStore(), null, pointsToRedeem, false);
            }
        });
    }

    /**
     * Local estimate of the payable total, used for the payment options and stored as
     * payableTotal. It takes the cart total, applies a campaign discount or free delivery, adds
     * delivery and exclusive VAT, subtracts redeemed points, clamps at zero, pushes the VAT line
     * to the view and rounds to two decimals.
     */
    public double calculateTotal() {
        double subtotal = calculateCartTotal();

        double discount = 0;
        boolean isDeliveryFree = false;

        // A campaign counts only with its promotion in the session. A discount promotion is fixed
        // or a percentage of the subtotal with an optional cap, e.g. 10% of 300 is 30, capped to
        // 25 when the maximum is 25; a maximum of null or -1 means no cap.
        if (AppSession.getInstance().getCampaign() != null && AppSession.getInstance().getPromotion() != null) {
            Promotion promotion = AppSession.getInstance().getPromotion();
            if (promotion.getAttributes().getType().equalsIgnoreCase("discount")) {

                if (promotion.getAttributes().getDiscountType().equalsIgnoreCase("fixed")) {
                    discount = promotion.getAttributes().getDiscountValue();
                } else if (promotion.getAttributes().getDiscountType().equalsIgnoreCase("percentage")) {
                    discount = (promotion.getAttributes().getDiscountValue() / 100.0) * subtotal;

                    if (promotion.getAttributes().getDiscountMax() != null && promotion.getAttributes().getDiscountMax() != -1 && discount > promotion.getAttributes().getDiscountMax()) {
                        discount = promotion.getAttributes().getDiscountMax();
                    }
                }
            } else {
                // Otherwise a delivery-type promotion makes delivery free; item promotions change
                // nothing here.
                Campaign campaign = AppSession.getInstance().getCampaign();
                if (campaign != null && !campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("item")) {
                    if (campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("delivery")) {
                        isDeliveryFree = true;
                    }
                }
            }
        }

        Concept concept = AppSession.getInstance().getConcept();

        double deliveryFee = 0;

        orderType = AppSession.getInstance().getOrderType();

        // A fee applies to delivery orders and also when the order type is null.
        if (orderType != null && orderType != OrderType.DELIVERY) {
            deliveryFee = 0;
        } else {
            deliveryFee = concept.getDeliveryCharge();

            try {
                double minimumOrderForFreeDelivery = concept.getMinimumOrderAmountFreeDelivery();

                if (minimumOrderForFreeDelivery != 0 && subtotal >= minimumOrderForFreeDelivery) {
                    deliveryFee = concept.getSpecialDeliveryPrice();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (isDeliveryFree) deliveryFee = 0;

        double total = subtotal - discount;

        // If total less than zero, make total zero
        if (total < 0) {
            total = 0;
        }

        double vatAmount = 0;
        double vatAmountDisplay = 0;

        // Exclusive VAT is added on top: 100 after discount plus 10 delivery at 15% gives VAT 16.5
        // and total 126.5. Otherwise VAT is only extracted for display: 115 at 15% shows 115 − 115
        // / 1.15 = 15 and the total stays 115.
        if (concept.getVatType() != null && concept.getVatType().equalsIgnoreCase("exclusive")) {
            total = total + deliveryFee;
            vatAmount = total * (concept.getVatRate() / 100.0);
            vatAmountDisplay = total * (concept.getVatRate() / 100.0);
        } else {
            total = total + deliveryFee;
            vatAmountDisplay = total - (total / (1.0 + (concept.getVatRate() / 100.0)));
        }
        total = (total + vatAmount) + 0;

        // Points reduce the total by points divided by the conversion, capped at the cart total,
        // e.g. 150 points at "10" take off 15.
        if (pointsToRedeem > 0) {
            total = total - Math.min(pointsToRedeem / Double.parseDouble(CustomerProvider.getInstance().getLoyalty().getAttributes().getPointConversion()), calculateCartTotal());
        }

        if (total < 0) {
            total = 0;
        }

        if (vatAmountDisplay <= 0) {
            vatAmountDisplay = 0;
        }

        boolean vatIncluded = concept.getVatType() != null && concept.getVatType().equalsIgnoreCase("inclusive");


        if (concept.getVatType() != null && concept.getVatType().equalsIgnoreCase("inclusive")) {
            vatIncluded = concept.getVatType().equalsIgnoreCase("inclusive");
        }
        // Every call updates the VAT line in the view, even when the caller only wants the number.
        view.showVatAmount(vatIncluded, PriceFormatter.formatPrice(vatAmountDisplay));

        return Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", total));
    }

    @Override
    public double calculateTotalWithPromo() {
        double total = this.total - promoPrice * promoQuantity;
        if (AppSession.getInstance().getRewardItem() != null) {
            MenuItem item = AppSession.getInstance().getRewardItem();
            total += calculateItemPrice(false, item);
        } else if (AppSession.getInstance().getCampaignItem() != null) {
            MenuItem item = AppSession.getInstance().getCampaignItem();
            total += calculateItemPrice(false, item);
        }
        return total;
    }

    public void applyCouponAndCampaign() {
        // Logs the coupon and the campaign as promotions on the view after an order is created;
        // each is logged only when set.
        if (AppSession.getInstance().getCouponCode() != null) {
            String couponCode = AppSession.getInstance().getCouponCode();
            String couponName = AppSession.getInstance().getCouponName();

            view.logPromotion(couponCode, couponName);
        }

        if (AppSession.getInstance().getCampaign() != null && AppSession.getInstance().getPromotion() != null) {
            String campaignId = AppSession.getInstance().getCampaign().getId();
            String name = AppSession.getInstance().getCampaign().getAttributes().getName();

            view.logPromotion(campaignId, name);
        }
    }

    @Override
    public double getMukafaaAmount() {
        double mukafaaAmount = AppSession.getInstance().preferences.getFloat("MukafaaTransactionAmount", 0);

        return mukafaaAmount < 0 ? 0 : mukafaaAmount;
    }

    @Override
    public double calculateItemPrice(boolean upsellOnly, MenuItem item) {
        double price;

        // Base price for the selected branch, or with null when none is selected.
        price = item.getPrice(AppSession.getInstance().getSelectedStore() != null ? AppSession.getInstance().getSelectedStore().getId() : null);
        // Index of the selected size, used to pick the combo
        int sizeIndex = 0;

        // When the item has sizes, a non-promo item's base price is replaced by the first
        // selected size. Promo items keep their base price and add that size.
        // sizeIndex then selects the combo entry.
        if (item.getSizes().getModifierItems().size() > 0) {
            if (!item.isPromo()) {
                price = 0;
            }
            int i = 0;
            Iterator sizes = item.getSizes().getModifierItems().iterator();
            while (sizes.hasNext()) {
                ModifierItem modifierItem = (ModifierItem) sizes.next();
                if (modifierItem.getAttributes().isSelected()) {
                    price += modifierItem.getAttributes().getPrice();
                    sizeIndex = i;
                    break;
                }
                i++;
            }
        }

        // Only the first selected first option and the first selected second option are priced,
        // each once whatever its quantity.
        Iterator firstOptions = item.getFirstOptions().iterator();
        while (firstOptions.hasNext()) {
            ModifierItem modifierItem = (ModifierItem) firstOptions.next();
            if (modifierItem.getAttributes().isSelected()) {
                price += modifierItem.getAttributes().getPrice();
                break;
            }
        }

        Iterator secondOptions = item.getSecondOptions().iterator();
        while (secondOptions.hasNext()) {
            ModifierItem modifierItem = (ModifierItem) secondOptions.next();
            if (modifierItem.getAttributes().isSelected()) {
                price += modifierItem.getAttributes().getPrice();
                break;
            }
        }

        // Hidden groups are skipped. Each group has a free allowance used up in order, and pieces
        // beyond it are charged. With allowance 3: A×2 stays free (count 2); B×2 reaches 4, so B
        // is charged for 1 and the count becomes 3; C×1 is charged in full.
        for (ModifierGroup group : item.getModifierGroups()) {
            VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
            if (visibilityConfig != null && visibilityConfig.getInitialValue() != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                continue;
            }

            int freeModifierCount = 0;
            for (ModifierItem modifierItem : group.getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {

                    if (group.getAttributes().getFreeModifiersCount() > 0 && freeModifierCount < group.getAttributes().getFreeModifiersCount()) {
                        int piecesCount = freeModifierCount + modifierItem.getAttributes().getQuantity();
                        if (piecesCount < group.getAttributes().getFreeModifiersCount()) {
                            freeModifierCount = freeModifierCount + modifierItem.getAttributes().getQuantity();
                        } else {
                            freeModifierCount = group.getAttributes().getFreeModifiersCount();

                            //Modifier has priced quantity
                            price += modifierItem.getAttributes().getPrice() * (piecesCount - group.getAttributes().getFreeModifiersCount());
                        }
                    } else {
                        price += modifierItem.getAttributes().getPrice() * modifierItem.getAttributes().getQuantity();
                    }
                }
            }
        }

        // ingredients
        for (Ingredient ingredient : item.getIngredients()) {
            if (ingredient.getAttributes().isSelected()) {
                price += ingredient.getAttributes().getPrice();
            }
        }

        // Combo components are priced from the entry at the size index; with isSandwichOnly their
        // prices are skipped but their modifiers are still charged. Any exception is printed and
        // the price so far is kept.
        try {
            if (item.isCombo) {
                for (MenuItemComponents mi_item : item.combo.get(sizeIndex).components) {
                    for (ComponentModifierItem comboItem : mi_item.items) {
                        if (comboItem.selected) {
                            if (!item.isSandwichOnly) {
                                price += comboItem.price;
                            }

                            if (!comboItem.modifierGroups.isEmpty()) {
                                for (ModifierGroup modifierGroup : comboItem.modifierGroups) {
                                    for (int i = 0; i < modifierGroup.getModifierItems().size(); i++) {
                                        if (modifierGroup.getModifierItems().get(i).getAttributes().isSelected()) {
                                            price += modifierGroup.getModifierItems().get(i).getAttributes().getPrice() * modifierGroup.getModifierItems().get(i).getAttributes().getQuantity();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // In upsell mode a non-promo item is counted at its upsell quantity when that does not
        // exceed the quantity, e.g. 12.0 with quantity 3 and upsell 2 gives 24.0, against 36.0
        // otherwise.
        int quantity = upsellOnly && !item.isPromo() && item.getAttributes().getUpsellQuantity() <= item.getAttributes().getQuantity() ? item.getAttributes().getUpsellQuantity() : item.getAttributes().getQuantity();

        return price * quantity;
    }

    @Override
    public double calculateCartTotal() {
        double total = 0;

        for(MenuItem item : AppSession.getInstance().getCartItems()) {
            total += calculateItemPrice(false, item);
        }

        try {
            if (AppSession.getInstance().getRewardItem() != null) {
                MenuItem item = AppSession.getInstance().getRewardItem();
                total += calculateItemPrice(false, item);
            }
            if (AppSession.getInstance().getCampaignItem() != null) {
                total += AppSession.getInstance().getCampaign().getPromotion().getAttributes().getItemPrice();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return total;
    }

    @Override
    public void bindOrderItem(int index, OrderSummaryMenuItemViewHolder holder) {
        MenuItem item = menuItems.get(index);

        AppDatabase.getInstance();
        String locationId = (AppSession.getInstance().getSelectedStore() != null ? AppSession.getInstance().getSelectedStore().getId() : null);

        // NAME
        String itemColor = "#1E1E1E";
        // The primary color gets exactly one leading #, e.g. "#FF0000" and "FF0000" both give
        // #FF0000.
        String mainColor = "#" + AppSession.getInstance().getPrimaryColor().replace("#", "");

        holder.name.setText(Html.fromHtml("<font color=" + itemColor + ">" + item.getName(LocaleConfig.getInstance().getLanguage()) + "</font>" + " <font color=" + mainColor + ">x" + PriceFormatter.localizeDigits(String.valueOf(item.getAttributes().getQuantity())) + "</font>"));

        double price = holder.presenter.calculateItemPrice(item.getAttributes().isUpsell(), item);

        if (item.isPromo() && price == 0) {
            holder.price.setText(AppSession.getInstance().translateOrDefault("free_caps", "FREE"));
        } else {
            holder.price.setText(PriceFormatter.formatPrice(price));
        }

        StringBuilder sb = new StringBuilder();
        int index1 = 0;
        // comma stays true until the first entry, so no separator precedes it.
        boolean comma = true;
        int i = 0;
        Iterator sizes = item.getSizes().getModifierItems().iterator();
        while (sizes.hasNext()) {
            ModifierItem modifierItem = (ModifierItem) sizes.next();
            if (modifierItem.getAttributes().isSelected()) {
                if (!comma) {
                    sb.append(", ");
                } else {
                    comma = false;
                }
                sb.append(modifierItem.getAttributes().getTranslatedName().getValue(LocaleConfig.getInstance().getLanguage()) + "(" + PriceFormatter.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
                index1 = i;
            }
            i++;
        }

        Iterator firstOptions = item.getFirstOptions().iterator();
        while (firstOptions.hasNext()) {
            ModifierItem modifierItem = (ModifierItem) firstOptions.next();
            if (modifierItem.getAttributes().isSelected()) {
                if (!comma) {
                    sb.append(", ");
                } else {
                    comma = false;
                }
                sb.append(modifierItem.getAttributes().getTranslatedName().getValue(LocaleConfig.getInstance().getLanguage()) + "(" + PriceFormatter.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
            }
        }

        Iterator secondOptions = item.getSecondOptions().iterator();
        while (secondOptions.hasNext()) {
            ModifierItem modifierItem = (ModifierItem) secondOptions.next();
            if (modifierItem.getAttributes().isSelected()) {
                if (!comma) {
                    sb.append(", ");
                } else {
                    comma = false;
                }
                sb.append(modifierItem.getAttributes().getTranslatedName().getValue(LocaleConfig.getInstance().getLanguage()) + "(" + PriceFormatter.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
            }
        }


        // With a branch selected, groups and modifiers whose location ids include that branch are
        // left out of this text.
        boolean applyLocationModifiers = AppSession.getInstance().getSelectedStore() != null;

        for (ModifierGroup group : item.getModifierGroups()) {
            VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
            if (applyLocationModifiers && group.getLocationIds().contains(AppSession.getInstance().getSelectedStore().getId())) {
                continue;
            } else if (visibilityConfig != null && visibilityConfig.getInitialValue() != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                continue;
            }

            for (ModifierItem modifierItem : group.getModifierItems()) {
                if (applyLocationModifiers && modifierItem.getLocationIds().contains(AppSession.getInstance().getSelectedStore().getId())) {
                    continue;
                }

                if (modifierItem.getAttributes().isSelected()) {
                    if (!comma) {
                        sb.append(", ");
                    } else {
                        comma = false;
                    }
                    sb.append(modifierItem.getAttributes().getTranslatedName().getValue(LocaleConfig.getInstance().getLanguage()) + "(" + PriceFormatter.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
                }
            }
        }

        for (ModifierItem modifierItem : item.getModifierItems()) {
            if (applyLocationModifiers && modifierItem.getLocationIds().contains(AppSession.getInstance().getSelectedStore().getId())) {
                continue;
            }

            if (modifierItem.getAttributes().isSelected()) {
                if (!comma) {
                    sb.append(", ");
                } else {
                    comma = false;
                }
                sb.append(modifierItem.getAttributes().getTranslatedName().getValue(LocaleConfig.getInstance().getLanguage()) + "(" + PriceFormatter.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
            }
        }

        try {
            if (item.isCombo) {
                // The combo entry follows the last selected size, and component names use English
                // for en-us, French for fr and Arabic otherwise; a sandwich-only combo lists just
                // the component modifiers.
                for (MenuItemComponents mi_item : item.combo.get(index1).components) {
                    for (ComponentModifierItem comboItem : mi_item.items) {
                        if (comboItem.selected) {
                            if (!item.isSandwichOnly) {
                                if (!comma) {
                                    sb.append(", ");
                                } else {
                                    comma = false;
                                }

                                String language = LocaleConfig.getInstance().getLanguage();
                                sb.append((language.equalsIgnoreCase("en-us") ? comboItem.name.getEnglish() : language.equalsIgnoreCase("fr") ? comboItem.name.getFrench() : comboItem.name.getArabic()) + "(" + PriceFormatter.localizeDigits(String.valueOf(1)) + ")");
                            }


                            if (!comboItem.modifierGroups.isEmpty()) {
                                for (ModifierGroup modifierGroup : comboItem.modifierGroups) {
                                    for (int j = 0; j < modifierGroup.getModifierItems().size(); j++) {
                                        if (modifierGroup.getModifierItems().get(j).getAttributes().isSelected()) {
                                            if (!comma) {
                                                sb.append(", ");
                                            } else {
                                                comma = false;
                                            }

                                            sb.append(modifierGroup.getModifierItems().get(j).getAttributes().getTranslatedName().getValue(LocaleConfig.getInstance().getLanguage()) + "(" + PriceFormatter.localizeDigits(String.valueOf(modifierGroup.getModifierItems().get(j).getAttributes().getQuantity())) + ")");

                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The modifier line is hidden when nothing was appended.
        if (sb.toString().length() > 0) {
            holder.modifierItems.setText((sb.toString()));
            holder.modifierItems.setVisibility(View.VISIBLE);
        } else {
            holder.modifierItems.setVisibility(View.GONE);
        }

        int unselectedIngredientsCount = 0;
        StringBuilder ingredientsBuilder = new StringBuilder();

        // The translated remove label, with its colon stripped, heads the list of unselected
        // ingredients; the line shows only when at least one is unselected.
        if (item.getIngredients().size() > 0) {
            ingredientsBuilder.append(AppSession.getInstance().translate("remove").replace(":", "") + " ");
            for (Ingredient ingredient : item.getIngredients()) {
                if (ingredient.getAttributes().isSelected() == false) {
                    unselectedIngredientsCount++;
                    ingredientsBuilder.append(ingredient.getAttributes().getName()).append((item.getIngredients().indexOf(ingredient) != item.getIngredients().size() - 1) ? ", " : "");
                }
            }
        }

        if (unselectedIngredientsCount > 0) {
            holder.ingredients.setText((ingredientsBuilder.toString()));
            holder.ingredients.setVisibility(View.VISIBLE);
        } else {
            holder.ingredients.setVisibility(View.GONE);
        }
    }

    // The names the screens call for the methods above.

    @Override
    public void refreshPaymentTypes() {
        updatePaymentTypes();
    }

    @Override
    public void calculateTotals(boolean orderEditAllowed, Store store, String date, int pointsToRedeem, boolean clearLoyaltyPoints) {
        // With orderEditAllowed true this validation goes on to create the order.
        placeOrder(orderEditAllowed, store, date, pointsToRedeem, clearLoyaltyPoints);
    }

    @Override
    public void placeOrder(boolean scheduledOrder, String date) {
        // Runs the branch status check before validation.
        checkStoreStatus(scheduledOrder, date);
    }

    @Override
    public void confirmOrderClicked() {
        // Confirms an immediate order: the status check runs with no schedule.
        checkStoreStatus(false, null);
    }

    @Override
    public void validateSchedule(Calendar minCalendar, Calendar toBeValidated, boolean isASAP) {
        validateScheduledTime(minCalendar, toBeValidated, isASAP);
    }

    @Override
    public void placeScheduledOrder(Calendar minCalendar, Calendar toBeValidated, boolean isASAP) {
        validateScheduledTime(minCalendar, toBeValidated, isASAP);
    }

    /**
     * The payment screen's onResume has already recalculated the totals. A pending Mokafa'a
     * transaction stays attached: the OTP screen's result attaches it just before this runs.
     */
    @Override
    public void resume() {
    }

    @Override
    public void onCardPaymentSuccess() {
        // A gateway's success finishes the order through submitOrder.
        submitOrder();
    }

    @Override
    public void setPaidAmount(double paidAmount) {
        setCashPresented(paidAmount);
    }

    @Override
    public double getTotal() {
        // The server total from the last validation, before promo adjustments.
        return total;
    }

    @Override
    public void setMukafaaTransactionId(String mukafaaId) {
        saveTransactionId(mukafaaId);
    }

    @Override
    public boolean isMukafaaApplied() {
        return hasTransactionId();
    }

    @Override
    public boolean isMukafaaEnabled() {
        return isAlrajhiAllowed();
    }

    @Override
    public String getCartJson() {
        return getOrderJson();
    }

    @Override
    public String getLogDetails() {
        return getPaymentGatewayName();
    }

    @Override
    public void confirmCardPayment(boolean isPaid, String chargeId) {
        verifyTapPayment(isPaid, chargeId);
    }

    /**
     * The most that redeemed points can take off: the money value of the customer's balance.
     */
    @Override
    public double getLoyaltyDiscountLimit() {
        return CustomerProvider.getInstance().getLoyalty().getAttributes().getCurrentBalanceAmount();
    }
}
