package app.settings;

import android.os.Bundle;

import java.util.LinkedHashSet;

public final class PaymentSettings {
    public static boolean useStaging = false;

    public static boolean useCache = false;

    /**
     * the set of supported card types.
     */
    public static final LinkedHashSet<String> supportedCards = new LinkedHashSet<>();

    static {
        // LinkedHashSet keeps insertion order, so iteration yields VISA then MASTER; adding a name
        // again is ignored.
        supportedCards.add("VISA");
        supportedCards.add("MASTER");
    }

    public static String pendingToken = "";

    public static String pendingCode = "";

    public static Bundle pendingExtras = null;

    public static String imageTextKey = "image_text";

    /**
     * What a link opened the app on ("categories" or "items"), or "".
     */
    public static String sDeepLink = "";

    /**
     * The parameters of the add-to-cart event the home page logs, when one is pending (the home
     * page reads it as a Kotlin property of this Java class, so it is a field of its own).
     */
    public static Bundle sAddToCartParams = null;

    /**
     * The add-to-cart parameters the menu item screen checks before logging its event (read as a
     * Kotlin property, so a field of its own).
     */
    public static Bundle config = null;

    /**
     * Set when the cart must be redrawn on its next resume (read and cleared by the cart screen).
     */
    public static boolean updateRequired = false;

    public static boolean refreshRequired = false;

    /**
     * The parameters of the "purchase_event" the payment screen logs with the purchase amount.
     */
    public static Bundle purchaseEventBundle = null;
}
