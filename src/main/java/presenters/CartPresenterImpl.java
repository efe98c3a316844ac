/*
 * Drives the cart screen through CartView, with the cart itself kept in AppSession, so every edit
 * is written back there. Each repricing builds an order JSON in validate and sends it to
 * CheckoutService. On success, showTotals copies the server's figures into fields and pushes them
 * to the view. On failure, errors become either a list of field messages or one extracted text.
 * Quantity, removal, coupon and campaign changes all end in that validation. placeOrder checks
 * sign-in and order type before validating, and only then tells the view that checkout is ready.
 */
package presenters;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import utils.ViewUtils;
import contract.CartPresenter;
import core.AppSession;
import core.CustomerProvider;
import core.ErrorMessages;
import helpers.DateFormatter;
import api.ApiCallback;
import network.ApiClient;
import http.HttpResponse;
import network.ResponseCallback;
import services.CheckoutService;

/**
 * The cart screen's presenter: rows from the session's cart, totals from the server's validation
 * of the order (orders/validate), the promo code and the campaigns (GET campaigns), and the
 * checks before checkout (sign-in, order type, the server's check).
 */
public class CartPresenterImpl implements CartPresenter {

    /**
     * The screen that receives every result. start registers this presenter with it.
     */
    public final CartView view;

    /**
     * The server's figures from the last validation.
     */
    public double subtotal;
    public double discount;
    public double deliveryCharge;
    public double vatAmount;
    /**
     * total stays 0 until the first successful validation and is zeroed again when the cart
     * empties. getCartTotal treats 0 as "not validated".
     */
    public double total;

    /**
     * The whole list is replaced on each campaigns fetch, and it is empty after a failed fetch.
     */
    public List<Campaign> campaigns = new ArrayList<>();

    public boolean checkoutPending;

    public CartPresenterImpl(CartView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.setPresenter(this);
    }

    @Override
    public void initialize() {
        view.setupViews();
        view.setupTranslations();
        view.setupFonts();
    }

    @Override
    public void loadCart() {
        // Rows appear at once from the session, and the totals follow when the server's validation
        // returns.
        view.onCartLoaded(getCartItems(), false, false);
        calculateTotals(false, false, null);
    }

    @Override
    public void refreshCart() {
        view.onCartLoaded(getCartItems(), true, false);
        calculateTotals(true, false, null);
    }

    @Override
    public List<MenuItem> getCartItems() {
        // The session's list is the cart itself. changeQuantity and removeItem edit it in place
        // and then write it back.
        return AppSession.getInstance().getCartItems();
    }

    @Override
    public int getCartItemCount() {
        return getCartItems().size();
    }

    /**
     * The server's total once validated, else the cart's own sum.
     */
    @Override
    public double getCartTotal() {
        // A validated total of exactly 0, such as a fully discounted order, also falls back to the
        // local sum.
        return total > 0 ? total : cartSubtotal();
    }

    private double cartSubtotal() {
        double sum = 0;
        for (MenuItem item : getCartItems()) {
            // Each line adds its price for the selected store times its quantity. For example,
            // 12.5 × 2 plus 8 × 1 gives 33.
            sum += item.getPrice(AppSession.getSelectedStoreId()) * item.getQuantity();
        }
        return sum;
    }

    @Override
    public void loadStoreDetails() {
        Store store = AppSession.getInstance().getSelectedStore();
        // With no selected store, the store info on screen is left unchanged.
        if (store != null) {
            view.updateStoreInfo(store);
        }
    }

    @Override
    public void loadDeliveryAddress() {
        String address = AppSession.getInstance().getDeliveryAddressText();
        // A missing address shows as an empty line rather than null.
        view.updateAddress(address != null ? address : "");
    }

    /**
     * The Al Rajhi Mokafa'a amount stored with the pending redemption, as checkout reads it.
     */
    @Override
    public double getMukafaaAmount() {
        // The amount is read as a float preference that defaults to 0, and any negative value is
        // clamped to 0.
        return Math.max(0, AppSession.getInstance().preferences.getFloat("MukafaaTransactionAmount", 0));
    }

    /**
     * The cart has no integration of its own to load.
     */
    @Override
    public void getIntegrations() {
    }

    /**
     * Shows the cart's own subtotal while the server's totals load.
     */
    @Override
    public void refreshTotals() {
        view.showTotalPrice(cartSubtotal());
    }

    @Override
    public void calculateTotals(boolean silent, boolean addressChange, Object extras) {
        // An empty cart is priced locally with all figures at 0, so calculateTotals sends no
        // request with no items.
        if (getCartItems().isEmpty()) {
            subtotal = discount = deliveryCharge = vatAmount = total = 0;
            view.updateCharges(false, 0, 0, 0, new ArrayList(), 0);
            return;
        }
        // silent, addressChange and extras do not change the request. Every call revalidates the
        // whole cart from the session.
        validate(new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                showTotals(json);
            }

            @Override
            public void onError(Object error) {
                // A campaign whose rules the cart no longer meets is dropped.
                if (AppSession.getInstance().getCampaign() != null) {
                    AppSession.getInstance().setCampaign(null);
                    // The screen is cleared of the campaign together with the session, and the
                    // error is still shown below.
                    view.applyCampaign(null);
                }
                showError(error);
            }
        });
    }

    @Override
    public void validatePromoCode(String code) {
        // The code is stored before validating because validate reads it from the session into the
        // coupons array. A rejection clears it again.
        AppSession.getInstance().setCouponCode(code);
        validate(new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                view.showCouponResult(code, "coupon");
                showTotals(json);
            }

            @Override
            public void onError(Object error) {
                AppSession.getInstance().setCouponCode(null);
                showError(error);
                view.resetViews();
            }
        });
    }

    @Override
    public void clearCoupon() {
        // All four coupon fields are cleared without revalidating, so only the next validation
        // prices the order without the coupon.
        AppSession.getInstance().setCouponCode(null);
        AppSession.getInstance().setCouponId(null);
        AppSession.getInstance().setCouponType(null);
        AppSession.getInstance().setCouponValue(null);
    }

    /**
     * Loads the campaigns and offers them in the promo dialog, the applied one selected.
     */
    @Override
    public void loadDigitalCoupons() {
        loadCampaigns(() -> {
            Campaign applied = AppSession.getInstance().getCampaign();
            // -1 tells the dialog that nothing is selected. Ids match case-insensitively, and if
            // several match, the last one wins.
            int index = -1;
            for (int i = 0; applied != null && i < campaigns.size(); i++) {
                if (applied.getId().equalsIgnoreCase(campaigns.get(i).getId())) {
                    index = i;
                }
            }
            view.showDigitalCoupons(false, campaigns, index);
        });
    }

    /**
     * Loads the campaigns and shows the "show promos" row when there are any.
     */
    @Override
    public void fetchPromotions(boolean refresh) {
        loadCampaigns(() -> {
            if (!campaigns.isEmpty()) {
                // With no campaigns the view is not told anything.
                view.showClearButton();
            }
        });
    }

    private void loadCampaigns(Runnable then) {
        // Expects a body with a data array of campaigns, parsed by the shared Gson. A parse
        // failure, a null list or an HTTP error leaves an empty list. The follow-up runs in every
        // case, so callers always update.
        ApiClient.getInstance().get(ViewUtils.getBaseUrl() + "campaigns", new ApiCallback() {
            @Override
            public void onSuccess(HttpResponse response, Object result) {
                try {
                    List<Campaign> list = DateFormatter.gson().fromJson(new JSONObject(result.toString()).getJSONArray("data").toString(),
                            new TypeToken<List<Campaign>>() {}.getType());
                    campaigns = list != null ? list : new ArrayList<>();
                } catch (Exception e) {
                    campaigns = new ArrayList<>();
                }
                then.run();
            }

            @Override
            public void onError(Object result) {
                campaigns = new ArrayList<>();
                then.run();
            }
        });
    }

    /**
     * Applies the campaign (null for none) and prices the order with it.
     */
    @Override
    public void selectCampaign(boolean initialLoad, Campaign campaign) {
        // The session is set first because validate reads the campaign from there. A null campaign
        // drops campaign-id from the request.
        AppSession.getInstance().setCampaign(campaign);
        view.applyCampaign(campaign);
        calculateTotals(true, false, null);
    }

    @Override
    public void updateCheckoutState(boolean checkout) {
        checkoutPending = checkout;
    }

    @Override
    public void changeQuantity(int position, int delta) {
        // Edits the session's list in place and writes it back so the session keeps the change.
        ArrayList<MenuItem> items = AppSession.getInstance().getCartItems();
        MenuItem item = items.get(position);
        // A result of 0 or below asks the view to confirm removal instead of storing it. For
        // example, quantity 1 with delta -1 prompts, while quantity 3 with delta -1 becomes 2.
        if (item.getQuantity() + delta <= 0) {
            view.confirmRemoveItem(position);
            return;
        }
        item.setQuantity(item.getQuantity() + delta);
        AppSession.getInstance().setCartItems(items);
        view.refreshItem(position);
        // The local sum shows at once, and the server's figures replace it when validation
        // returns.
        refreshTotals();
        calculateTotals(true, false, null);
    }

    @Override
    public void removeItem(int position) {
        ArrayList<MenuItem> items = AppSession.getInstance().getCartItems();
        // position must be a valid index into the session's list, which the view's rows mirror. An
        // index outside the list throws.
        items.remove(position);
        AppSession.getInstance().setCartItems(items);
        view.onItemRemoved(position);
        calculateTotals(true, false, null);
    }

    @Override
    public void editItem(int position) {
        view.openMenuItem(position);
    }

    /**
     * The order's scheduled time as "yyyy-MM-dd HH:mm", or null for as soon as possible.
     */
    public String scheduleTime;

    @Override
    public void scheduleOrder(String date, java.util.Date time) {
        // The English locale keeps the time digits ASCII. A picked 18:30 appends " 18:30" after
        // the given date text.
        scheduleTime = date + " " + new java.text.SimpleDateFormat("HH:mm", java.util.Locale.ENGLISH).format(time);
        view.setScheduleTime(scheduleTime);
    }

    @Override
    public void placeOrder() {
        // Sign-in is checked first, then the order type. Either redirect ends the attempt without
        // calling the server.
        if (!CustomerProvider.getInstance().isLoggedIn()) {
            view.goToSignIn();
            return;
        }
        if (AppSession.getInstance().getOrderType() == OrderType.NONE) {
            view.goToOrderType(true);
            return;
        }
        // Checkout goes ahead only after a successful validation, and the totals are refreshed
        // first.
        validate(new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                showTotals(json);
                view.onCheckoutReady();
            }

            @Override
            public void onError(Object error) {
                // Unlike showError, a single extracted message goes to showOrderError here.
                List<String> messages = messages(error);
                if (!messages.isEmpty()) {
                    view.showErrorList(messages);
                } else {
                    view.showOrderError(ErrorMessages.extract(error, AppSession.getInstance().translate("an_error_occurred", "An error occurred"), null));
                }
            }
        });
    }

    private void showTotals(Object json) {
        // This requires the success payload to be a JSONObject. OrderData.parse reads the figures
        // from it.
        OrderData data = OrderData.parse((JSONObject) json);
        subtotal = data.getSubtotal();
        discount = data.getDiscount();
        deliveryCharge = data.getDeliverCharge();
        vatAmount = data.getVatAmount();
        total = data.getTotal();
        // The points the cart earns, which the earnable points dialog reads for the order to come.
        AppSession.getInstance().preferences.edit().putInt("LoyaltyPointsEarnable_", ((JSONObject) json).optInt("loyalty-points-earnable")).apply();
        // VAT counts as inclusive only when the concept's VAT type says so, in any letter case. A
        // missing concept counts as exclusive, which makes updateCharges show VAT.
        boolean inclusive = AppSession.getInstance().getConcept() != null
                && "inclusive".equalsIgnoreCase(AppSession.getInstance().getConcept().getVatType());
        view.setSpecialInstructionsVisible(inclusive, "");
        view.updateCharges(!inclusive, total, subtotal, deliveryCharge, new ArrayList(), vatAmount);
        // The shown amount before discount is the total plus the discount. For example, a total of
        // 40 with a discount of 10 shows 50.
        if (discount > 0) {
            view.showDiscountAmount(false, total + discount);
        }
    }

    private void showError(Object error) {
        List<String> messages = messages(error);
        // Field-level messages, when there are any, take precedence over the single extracted
        // message.
        if (!messages.isEmpty()) {
            view.showErrorList(messages);
        } else {
            view.showErrorMessage(ErrorMessages.extract(error, AppSession.getInstance().translate("an_error_occurred", "An error occurred"), null));
        }
    }

    private static List<String> messages(Object error) {
        List<String> list = new ArrayList<>();
        // Expects error to be a JSONObject with a messages object that maps each field to an array
        // of texts. For example, {items:[a,b],address:[c]} gives a, b, c in the object's key
        // order. Non-array values and non-JSON errors add nothing.
        JSONObject messages = error instanceof JSONObject ? ((JSONObject) error).optJSONObject("messages") : null;
        if (messages != null) {
            for (Iterator<String> keys = messages.keys(); keys.hasNext(); ) {
                JSONArray texts = messages.optJSONArray(keys.next());
                for (int i = 0; texts != null && i < texts.length(); i++) {
                    list.add(texts.optString(i));
                }
            }
        }
        return list;
    }

    /**
     * Sends the cart as an order to the server's check: type and store, lines with their chosen
     * size, modifiers and combo items, coupon and campaign.
     */
    private void validate(ResponseCallback callback) {
        AppSession session = AppSession.getInstance();
        JsonObject order = new JsonObject();
        if (CustomerProvider.getInstance().getCustomer() != null && CustomerProvider.getInstance().getCustomer().getId() != null) {
            order.addProperty("customer", CustomerProvider.getInstance().getCustomer().getId());
        }
        // Maps the session's order type to the server's names. DINE_IN and EAT_IN both send
        // eat-in. Every other type, including DELIVERY and NONE, sends deliver along with the
        // selected address id when there is one.
        switch (session.getOrderType()) {
            case PICKUP:
                order.addProperty("type", "pickup");
                break;
            case DINE_IN:
            case EAT_IN:
                order.addProperty("type", "eat-in");
                break;
            case CURBSIDE:
                order.addProperty("type", "curbside");
                break;
            default:
                order.addProperty("type", "deliver");
                Address address = session.getSelectedAddress();
                if (address != null) {
                    order.addProperty("address", address.getId());
                }
                break;
        }
        // Every type except DELIVERY names the store as location, including NONE, which was sent
        // as deliver above.
        if (session.getOrderType() != OrderType.DELIVERY && AppSession.getSelectedStoreId() != null) {
            order.addProperty("location", AppSession.getSelectedStoreId());
        }
        // Only one coupon is ever sent, wrapped in an array.
        if (session.getCouponCode() != null) {
            JsonArray coupons = new JsonArray();
            coupons.add(session.getCouponCode());
            order.add("coupons", coupons);
        }
        if (session.getCampaign() != null) {
            order.addProperty("campaign-id", session.getCampaign().getId());
        }
        JsonArray lines = new JsonArray();
        for (MenuItem item : getCartItems()) {
            JsonObject line = new JsonObject();
            line.addProperty("id", item.getId());
            line.addProperty("quantity", item.getQuantity());
            line.add("modifiers", modifiers(item.getSelectedModifiers()));
            // A combo's chosen side, drink ..., one each, with their own chosen modifiers.
            JsonArray comboItems = new JsonArray();
            for (ComponentModifierItem part : item.getSelectedComboItems()) {
                JsonObject chosen = new JsonObject();
                chosen.addProperty("id", part.id);
                chosen.addProperty("quantity", 1);
                // Each combo part's chosen modifiers are collected from its own modifier groups.
                chosen.add("modifiers", modifiers(MenuItem.getSelectedModifiers(part.modifierGroups)));
                comboItems.add(chosen);
            }
            line.add("combo-items", comboItems);
            lines.add(line);
        }
        order.add("items", lines);
        // The callback gets the server's reply as is, and validate itself changes no presenter
        // state.
        CheckoutService.getInstance().validateOrder(order, callback);
    }

    private static JsonArray modifiers(List<ModifierItem> selected) {
        JsonArray modifiers = new JsonArray();
        for (ModifierItem modifier : selected) {
            JsonObject chosen = new JsonObject();
            chosen.addProperty("id", modifier.getId());
            // Quantities below 1, such as an unset 0, are sent as 1.
            chosen.addProperty("quantity", Math.max(1, modifier.getAttributes().getQuantity()));
            modifiers.add(chosen);
        }
        return modifiers;
    }
}
