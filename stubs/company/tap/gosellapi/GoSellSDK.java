/* Stand-in for the Tap goSell Android SDK (company.tap.gosellapi), which no registry here serves: the members the app calls. */
package company.tap.gosellapi;

import android.content.Context;

/**
 * The SDK's set-up: the merchant's secret key, the app's package and the form's language.
 */
public final class GoSellSDK {

    public static String secretKey;
    public static String packageName;
    public static String locale;

    private GoSellSDK() {
    }

    public static void init(Context context, String secretKey, String packageName) {
        GoSellSDK.secretKey = secretKey;
        GoSellSDK.packageName = packageName;
    }

    public static void setLocale(String language) {
        locale = language;
    }
}
