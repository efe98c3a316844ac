package core;

import android.net.Uri;

import utils.ViewUtils;

/**
 * URLs of the server's endpoints that the app GETs directly.
 */
public class Endpoints {

    /**
     * The menu of the session's store (the brand's menu before a store is chosen).
     */
    public static String menu() {
        String storeId = AppSession.getSelectedStoreId();
        return ViewUtils.getBaseUrl() + "menu" + (storeId != null ? "?store=" + Uri.encode(storeId) : "");
    }
}
