package core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ixravel.country.SupportedCountry;
import com.ixravel.popup.Popup;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.CartItem;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app-wide session: the brand's settings and concept, the chosen store and order type, the
 * order being built (cart, reward and campaign items, coupon, payment type, notes, address, car),
 * favourites, pending screens and the server's translations. The order type, the store, the cart
 * and the saved cards survive a restart in SharedPreferences (as Gson JSON); the rest lives in
 * memory; init(Context), at the app's start, gives it the app's preferences.
 * Each screen names its methods differently, so several names often lead to one value.
 */
public class AppSession {

    private static final String PREFERENCES_NAME = "AppSession";
    private static final String KEY_ORDER_TYPE = "OrderType";
    private static final String KEY_SELECTED_STORE = "SelectedStore";
    private static final String KEY_CART_ITEMS = "CartItems";
    private static final String KEY_SAVED_CARDS = "SavedCards";
    private static final String KEY_MUKAFAA_TRANSACTION_ID = "MukafaaTransactionId";
    private static final String KEY_MUKAFAA_TRANSACTION_AMOUNT = "MukafaaTransactionAmount";
    private static final String KEY_LOYALTY_POINTS_EARNABLE = "LoyaltyPointsEarnable_";
    private static final String KEY_MENU_CDN_LAST_MODIFIED = "MenuCdnLastModified";
    private static final String KEY_RELOAD_DIFFERENT_MENU = "reload_different_menu";
    private static final String DEFAULT_PRIMARY_COLOR = "#000000";

    private static AppSession instance;

    /**
     * The session's preferences, which some screens also read and write directly.
     */
    public SharedPreferences preferences;

    private final Gson gson = new Gson();

    // Brand settings: the app's start loads the brand's app settings, concept, stores and
    // translations into the session; the rest keep these defaults.
    private Application application;
    private Concept concept;
    private final List<Store> stores = new ArrayList<>();
    private SupportedCountry supportedCountry;
    private final Map<String, String> translations = new HashMap<>();
    private String primaryColor = DEFAULT_PRIMARY_COLOR;
    private boolean multiBranch;
    private boolean menuRefreshEnabled = true;
    private int cartNotesMaxLength;
    private final List<String> cardBrands = new ArrayList<>();

    // The order being built.
    private OrderType orderType = OrderType.NONE;
    private PaymentType paymentType = PaymentType.NONE;
    private Store selectedStore;
    private final ArrayList<MenuItem> cartItems = new ArrayList<>();
    private MenuItem rewardItem;
    private MenuItem campaignItem;
    private Campaign campaign;
    private String couponCode;
    private String couponName;
    private String couponId;
    private String couponType;
    private Double couponValue;
    private String orderNotes = "";
    private Address selectedAddress;
    private String deliveryAddressText;
    private String latitude;
    private String longitude;
    private String tableNumber = "";
    private CustomerCar customerCar;
    private double loyaltyAmount;
    private boolean orderPlaced;

    // Menu and navigation state.
    private MenuCategory selectedCategory;
    private MenuItem selectedItem;
    private List<MenuItem> categoryMenuItems;
    private CartItem selectedCartItem;
    private CartItem selectedOrderItem;
    private final List<String> favoriteIds = new ArrayList<>();
    private String pendingCategoryId;
    private String pendingItemId;
    private String pendingScreen;
    private Bundle pendingScreenArgs;
    private String returnScreen;
    private boolean locationPromptPending;
    private Popup popup;

    AppSession() {
    }

    /**
     * The session of the app.
     */
    public static synchronized AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    public static AppSession getSession() {
        return getInstance();
    }

    public static AppSession instance() {
        return getInstance();
    }

    /**
     * Moves the session onto the app's preferences and reads back what the last run kept there.
     */
    public synchronized void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        orderType = fromJson(preferences.getString(KEY_ORDER_TYPE, null), OrderType.class, OrderType.NONE);
        selectedStore = fromJson(preferences.getString(KEY_SELECTED_STORE, null), Store.class, null);
        cartItems.clear();
        List<MenuItem> storedCart = fromJson(preferences.getString(KEY_CART_ITEMS, null),
                new TypeToken<List<MenuItem>>() {}.getType(), null);
        if (storedCart != null) {
            cartItems.addAll(storedCart);
        }
    }

    private <T> T fromJson(String json, Type type, T fallback) {
        if (json == null) {
            return fallback;
        }
        try {
            T value = gson.fromJson(json, type);
            return value != null ? value : fallback;
        } catch (JsonParseException e) {
            // A value kept by an older version that no longer reads is dropped.
            return fallback;
        }
    }

    private void store(String key, Object value) {
        preferences.edit().putString(key, value != null ? gson.toJson(value) : null).apply();
    }

    // ---- Brand settings ----

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setConcept(Concept concept) {
        this.concept = concept;
    }

    /**
     * The brand's stores, as the app's start loaded them.
     */
    public List<Store> getStores() {
        return stores;
    }

    /**
     * Keeps the brand's stores; the chosen store, when it is one of them, takes its fresh data.
     */
    public void setStores(List<Store> stores) {
        this.stores.clear();
        this.stores.addAll(stores);
        multiBranch = stores.size() > 1;
        for (Store store : stores) {
            if (selectedStore != null && store.getId() != null && store.getId().equals(selectedStore.getId())) {
                setSelectedStore(store);
            }
        }
    }

    /**
     * The merchant the order channels are named after: the brand's app settings.
     */
    public Application getMerchant() {
        return getApplication();
    }

    /**
     * The brand's app id ("" before the settings are loaded).
     */
    public String getAppId() {
        return application != null && application.getId() != null ? application.getId() : "";
    }

    public String getCountryCode() {
        return getAppId();
    }

    public Concept getConcept() {
        return concept;
    }

    /**
     * The id of the concept in use ("" before the settings are loaded).
     */
    public String getConceptId() {
        return concept != null && concept.getId() != null ? concept.getId() : "";
    }

    public Concept getCountry() {
        return getConcept();
    }

    public Concept getSettings() {
        return getConcept();
    }

    public Concept getConfig() {
        return getConcept();
    }

    public Concept getAppConfig() {
        return getConcept();
    }

    public Concept getOrderSettings() {
        return getConcept();
    }

    public SupportedCountry getSupportedCountry() {
        return supportedCountry;
    }

    /**
     * The brand's main colour as "#RRGGBB".
     */
    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getColorMain() {
        return getPrimaryColor();
    }

    /**
     * Whether the brand has several branches, so an order type (and store) must be chosen first.
     */
    public boolean isMultiBranch() {
        return multiBranch;
    }

    public boolean isOrderTypeRequired() {
        return isMultiBranch();
    }

    /**
     * Whether a forced menu refresh may go to the network instead of the cached menu.
     */
    public boolean isMenuRefreshEnabled() {
        return menuRefreshEnabled;
    }

    /**
     * The longest order note allowed; 0 for no limit.
     */
    public int getCartNotesMaxLength() {
        return cartNotesMaxLength;
    }

    /**
     * The card brands the gateway takes ("mada", "visa", "mastercard"); empty for all.
     */
    public List<String> getCardBrands() {
        return cardBrands;
    }

    public boolean isArabic() {
        return "ar".equals(Locale.getDefault().getLanguage());
    }

    // ---- Translations ----

    /**
     * Replaces the server's texts with the given ones (key to text).
     */
    public void setTranslations(Map<String, String> translations) {
        this.translations.clear();
        this.translations.putAll(translations);
    }

    /**
     * The server's text for the key, or the given English default when the key has none.
     */
    public String getTranslation(String key, String fallback) {
        String value = key != null ? translations.get(key) : null;
        return value != null && !value.isEmpty() ? value : fallback;
    }

    /**
     * The server's text for the key, or the key itself when it has none.
     */
    public String getTranslation(String key) {
        return getTranslation(key, key);
    }

    public String translate(String key) {
        return getTranslation(key);
    }

    public String translate(String key, String fallback) {
        return getTranslation(key, fallback);
    }

    public String translateOrDefault(String key, String fallback) {
        return getTranslation(key, fallback);
    }

    public String getTranslationOrDefault(String key, String fallback) {
        return getTranslation(key, fallback);
    }

    public String getTranslations(String key) {
        return getTranslation(key);
    }

    public String getTranslations(String key, String fallback) {
        return getTranslation(key, fallback);
    }

    public String getText(String key) {
        return getTranslation(key);
    }

    public String getTextOrDefault(String key, String fallback) {
        return getTranslation(key, fallback);
    }

    public String getString(String key) {
        return getTranslation(key);
    }

    public String getString(String key, String fallback) {
        return getTranslation(key, fallback);
    }

    public String getStringOrDefault(String key, String fallback) {
        return getTranslation(key, fallback);
    }

    public String getLabel(String key) {
        return getTranslation(key);
    }

    // ---- Order type, payment type, store ----

    /**
     * How the order is served; NONE until the customer chooses.
     */
    public OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType != null ? orderType : OrderType.NONE;
        store(KEY_ORDER_TYPE, this.orderType);
    }

    public boolean isDeliverySelected() {
        return orderType == OrderType.DELIVERY;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * The store the order goes to, or null before one is chosen.
     */
    public Store getSelectedStore() {
        return selectedStore;
    }

    public void setSelectedStore(Store store) {
        selectedStore = store;
        store(KEY_SELECTED_STORE, store);
    }

    public Store getStore() {
        return getSelectedStore();
    }

    public Store getBranch() {
        return getSelectedStore();
    }

    /**
     * The id of the chosen store, or null before one is chosen.
     */
    public static String getSelectedStoreId() {
        Store store = getInstance().getSelectedStore();
        return store != null ? store.getId() : null;
    }

    public static String getStoreId() {
        return getSelectedStoreId();
    }

    public static String getLocationId() {
        return getSelectedStoreId();
    }

    public static String getSelectedLocationId() {
        return getSelectedStoreId();
    }

    // ---- Cart ----

    /**
     * A copy of the cart lines, so a caller's additions stay out of the cart until setCartItems.
     */
    public ArrayList<MenuItem> getCartItems() {
        return new ArrayList<>(cartItems);
    }

    public ArrayList<MenuItem> getCart() {
        return getCartItems();
    }

    public ArrayList<MenuItem> getCartEntries() {
        return getCartItems();
    }

    public void setCartItems(ArrayList<MenuItem> items) {
        cartItems.clear();
        if (items != null) {
            cartItems.addAll(items);
        }
        store(KEY_CART_ITEMS, cartItems);
    }

    /**
     * The number of units in the cart.
     */
    public int getCartCount() {
        int count = 0;
        for (MenuItem item : cartItems) {
            count += item.getQuantity();
        }
        return count;
    }

    /**
     * Empties the cart and drops what came with it: reward and campaign items, campaign and coupon.
     */
    public void clearCart() {
        setCartItems(null);
        rewardItem = null;
        campaignItem = null;
        campaign = null;
        couponCode = null;
        couponName = null;
        couponId = null;
        couponType = null;
        couponValue = null;
        selectedCartItem = null;
    }

    /**
     * The free item of a redeemed reward, added to the order as a promotion line.
     */
    public MenuItem getRewardItem() {
        return rewardItem;
    }

    /**
     * The item of the applied campaign, added to the order as a promotion line.
     */
    public MenuItem getCampaignItem() {
        return campaignItem;
    }

    public Campaign getCampaign() {
        return campaign;
    }

    public Campaign getSelectedCampaign() {
        return getCampaign();
    }

    /**
     * The promotion of the applied campaign.
     */
    public Promotion getPromotion() {
        return campaign != null ? campaign.getPromotion() : null;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCouponValue(Double couponValue) {
        this.couponValue = couponValue;
    }

    /**
     * The discount on the order (its coupon code, else its campaign's id), or null for none.
     */
    public String getAppliedDiscount() {
        if (couponCode != null) {
            return couponCode;
        }
        return campaign != null ? campaign.getId() : null;
    }

    public String getOrderNotes() {
        return orderNotes;
    }

    public void setOrderNotes(String notes) {
        orderNotes = notes;
    }

    public String getCartNotes() {
        return getOrderNotes();
    }

    public void setCartNotes(String notes) {
        setOrderNotes(notes);
    }

    /**
     * The cart line being edited on the item screen.
     */
    public CartItem getSelectedCartItem() {
        return selectedCartItem;
    }

    public CartItem getCartItem() {
        return getSelectedCartItem();
    }

    public void setSelectedCartItem(CartItem cartItem) {
        selectedCartItem = cartItem;
    }

    /**
     * The line of a past order being edited on the item screen.
     */
    public CartItem getSelectedOrderItem() {
        return selectedOrderItem;
    }

    public CartItem getOrderItem() {
        return getSelectedOrderItem();
    }

    /**
     * The menu item of the order line being edited.
     */
    public MenuItem getSelectedOrderMenuItem() {
        return selectedOrderItem != null ? selectedOrderItem.menuItem : null;
    }

    public MenuItem getOrderMenuItem() {
        return getSelectedOrderMenuItem();
    }

    public void setOrderPlaced(boolean placed) {
        orderPlaced = placed;
    }

    public void setLoyaltyAmount(double amount) {
        loyaltyAmount = amount;
    }

    // ---- Delivery, dine-in, curbside ----

    /**
     * The delivery address of the order, or null before one is chosen.
     */
    public Address getSelectedAddress() {
        return selectedAddress;
    }

    public void setSelectedAddress(Address address) {
        selectedAddress = address;
    }

    public Address getDeliveryAddress() {
        return getSelectedAddress();
    }

    /**
     * The delivery place as text, when it is not one of the customer's saved addresses.
     */
    public String getDeliveryAddressText() {
        return deliveryAddressText;
    }

    public String getAddressText() {
        return getDeliveryAddressText();
    }

    public String getDeliveryAddressName() {
        return getDeliveryAddressText();
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * The dine-in table number ("" when none).
     */
    public String getTableNumber() {
        return tableNumber;
    }

    public String getDineInTableNumber() {
        return getTableNumber();
    }

    public String getTableLabel() {
        return getTableNumber();
    }

    /**
     * The car the customer comes with for a curbside order.
     */
    public CustomerCar getCustomerCar() {
        return customerCar;
    }

    public void setCustomerCar(CustomerCar car) {
        customerCar = car;
    }

    public CustomerCar getSelectedCar() {
        return getCustomerCar();
    }

    // ---- Payment ----

    /**
     * The customer's saved cards, as the last card list from the server left them.
     */
    public List<CustomerCard> getSavedCards() {
        List<CustomerCard> cards = fromJson(preferences.getString(KEY_SAVED_CARDS, null),
                new TypeToken<List<CustomerCard>>() {}.getType(), null);
        return cards != null ? cards : new ArrayList<>();
    }

    public List<CustomerCard> getCustomerCards() {
        return getSavedCards();
    }

    public void setSavedCardsJson(String json) {
        preferences.edit().putString(KEY_SAVED_CARDS, json).apply();
    }

    /**
     * The pending Mokafa'a (Al Rajhi points) transaction id, or null.
     */
    public String getMukafaaTransactionId() {
        return preferences.getString(KEY_MUKAFAA_TRANSACTION_ID, null);
    }

    public void clearMukafaaTransactionId() {
        preferences.edit().remove(KEY_MUKAFAA_TRANSACTION_ID).remove(KEY_MUKAFAA_TRANSACTION_AMOUNT).apply();
    }

    /**
     * The loyalty points the order earns, as its validation reported them.
     */
    public int getEarnedPoints(String orderId) {
        return preferences.getInt(KEY_LOYALTY_POINTS_EARNABLE + orderId, 0);
    }

    public int getEarnablePoints(String orderId) {
        return getEarnedPoints(orderId);
    }

    // ---- Favourites ----

    /**
     * The ids of the customer's favourite menu items.
     */
    public List<String> getFavoriteIds() {
        return favoriteIds;
    }

    public List<String> getFavoriteItemIds() {
        return getFavoriteIds();
    }

    public List<String> getFavorites() {
        return getFavoriteIds();
    }

    // ---- Menu and navigation ----

    /**
     * Remembers the category of the item the customer acted on (to come back to after sign-in).
     */
    public void setSelectedCategory(MenuCategory category) {
        selectedCategory = category;
    }

    public void setCurrentCategory(MenuCategory category) {
        setSelectedCategory(category);
    }

    public void setLastCategory(MenuCategory category) {
        setSelectedCategory(category);
    }

    /**
     * Remembers the item the customer acted on (to come back to after sign-in).
     */
    public void setSelectedItem(MenuItem item) {
        selectedItem = item;
    }

    public void setCurrentItem(MenuItem item) {
        setSelectedItem(item);
    }

    public void setLastItem(MenuItem item) {
        setSelectedItem(item);
    }

    /**
     * The items of the category the item screen pages through.
     */
    public List<MenuItem> getCategoryMenuItems() {
        return categoryMenuItems;
    }

    /**
     * The category of an item a link asked to open, or null.
     */
    public String getPendingCategoryId() {
        return pendingCategoryId;
    }

    public void setPendingCategoryId(String categoryId) {
        pendingCategoryId = categoryId;
    }

    /**
     * The item a link asked to open, or null.
     */
    public String getPendingItemId() {
        return pendingItemId;
    }

    public void setPendingItemId(String itemId) {
        pendingItemId = itemId;
    }

    public String getPendingMenuItemId() {
        return getPendingItemId();
    }

    public void setPendingMenuItemId(String itemId) {
        setPendingItemId(itemId);
    }

    /**
     * The screen to open once the customer has signed in.
     */
    public void setPendingScreen(String screen) {
        pendingScreen = screen;
    }

    public void setPendingScreenArgs(Bundle args) {
        pendingScreenArgs = args;
    }

    public void setReturnScreen(String screen) {
        returnScreen = screen;
    }

    public void setLocationPromptPending(boolean pending) {
        locationPromptPending = pending;
    }

    /**
     * Marks whether the menu must be reloaded for another store.
     */
    public void setReloadDifferentMenu(boolean reload) {
        preferences.edit().putBoolean(KEY_RELOAD_DIFFERENT_MENU, reload).apply();
    }

    public void setReloadFlag(boolean reload) {
        setReloadDifferentMenu(reload);
    }

    /**
     * Keeps the menu file's Last-Modified stamp for the next conditional download.
     */
    public void setMenuCdnLastModified(String lastModified) {
        preferences.edit().putString(KEY_MENU_CDN_LAST_MODIFIED, lastModified).apply();
    }

    /**
     * The popup the home page shows, or null.
     */
    public Popup getPopup() {
        return popup;
    }

    public void setPopup(Popup popup) {
        this.popup = popup;
    }

    /**
     * Forgets the signed-in customer's order and data: cart, saved cards, favourites, address, car,
     * payment type, notes and pending Mokafa'a transaction. Brand settings, store and order type stay.
     */
    public void clear() {
        clearCart();
        clearMukafaaTransactionId();
        preferences.edit().remove(KEY_SAVED_CARDS).apply();
        favoriteIds.clear();
        paymentType = PaymentType.NONE;
        orderNotes = "";
        selectedAddress = null;
        deliveryAddressText = null;
        customerCar = null;
        selectedOrderItem = null;
        pendingScreen = null;
        pendingScreenArgs = null;
    }

    // ---- Cart screen: the applied campaign ----

    /**
     * Applies a campaign (its promotion goes with the order), or none.
     */
    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
    }
}
