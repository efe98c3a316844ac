/*
 * Handles the reply to the menu request that MenuSyncTask sends. A successful body is parsed as a
 * JSON object, this store's rows are deleted from eight DAOs, and the menu goes to the owner's
 * parseMenu. On failure or an unparsable body, it loads the stored menu when categories exist for
 * the store and otherwise fetches again. Only an error object with an "error" key and no stored
 * menu shows a message.
 */
package app.menu;

import api.ApiCallback;

import core.AppSession;
import core.ErrorMessages;

import http.HttpResponse;

import logging.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class MenuFetchCallback implements ApiCallback {
    public final MenuSyncTask syncTask;
    /**
     * The store id MenuSyncTask resolved (the session's store, else its storeId); DAO calls here
     * filter by it, while loadFromDatabase and fetchFromServer receive syncTask.storeId.
     */
    public final String id;

    @Override
    public final void onError(Object result) {
        DebugLog.log(result.toString());
        if (result instanceof JSONObject) {
            try {
                JSONObject resultObj = (JSONObject) result;
                // JSONObject.get throws JSONException when the key is absent, so an error object
                // without "error" takes the catch path and retries instead of showing a message.
                Object error = resultObj.get("error");
                if (syncTask.database.menuCategoryDao().hasCategories(id)) {
                    syncTask.owner.loadFromDatabase(syncTask.database, syncTask.storeId, syncTask.storeName);
                } else {
                    String errorMsg = ErrorMessages.from(result, AppSession.getInstance().translate("an_error_occurred"), null);
                    syncTask.owner.view.showErrorMessage(errorMsg);
                }
            }
            catch (JSONException jsonException) {
                jsonException.printStackTrace();
                if (syncTask.database.menuCategoryDao().hasCategories(id)) {
                    syncTask.owner.loadFromDatabase(syncTask.database, syncTask.storeId, syncTask.storeName);
                } else {
                    syncTask.owner.fetchFromServer(syncTask.forceRefresh, syncTask.storeId, syncTask.storeName);
                }
            }
        }
        else if (syncTask.database.menuCategoryDao().hasCategories(id)) {
            syncTask.owner.loadFromDatabase(syncTask.database, syncTask.storeId, syncTask.storeName);
        }
        else {
            syncTask.owner.fetchFromServer(syncTask.forceRefresh, syncTask.storeId, syncTask.storeName);
        }
    }

    @Override
    public final void onSuccess(HttpResponse response, Object result) {
        // MenuSyncTask increments requestCount before each request; a success resets it to zero.
        syncTask.owner.requestCount = 0;
        try {
            String cdnLastModified = AppSession.getInstance().preferences.getString("MenuCdnLastModified", "");
            // When the header is absent, the empty string is passed on to setMenuCdnLastModified.
            String lastModified = response.headerNames().contains("last-modified") ? response.header("last-modified") : "";

            syncTask.database.menuCategoryDao().hasCategories(id);
            AppSession.getInstance().setMenuCdnLastModified(lastModified);
            // The body is read before the stored rows for this store are deleted, so a body that
            // is not a JSON object leaves the stored menu for the catch below.
            JSONObject menu = new JSONObject(result.toString());
            // Each of the eight DAOs drops the rows for this id before parseMenu receives the new
            // menu.
            syncTask.database.allergenDao().deleteByStore(id);
            syncTask.database.ingredientDao().deleteByStore(id);
            syncTask.database.modifierGroupDao().deleteByStore(id);
            syncTask.database.modifierItemDao().deleteByStore(id);
            syncTask.database.componentDao().deleteByStore(id);
            syncTask.database.campaignDao().deleteByStore(id);
            syncTask.database.menuCategoryDao().deleteByStore(id);
            syncTask.database.menuItemDao().deleteByStore(id);

            syncTask.owner.parseMenu(menu);
        }
        catch (JSONException jsonException) {
            jsonException.printStackTrace();
            if (syncTask.database.menuCategoryDao().hasCategories(id)) {
                syncTask.owner.loadFromDatabase(syncTask.database, syncTask.storeId, syncTask.storeName);
            } else {
                syncTask.owner.fetchFromServer(syncTask.forceRefresh, syncTask.storeId, syncTask.storeName);
            }
        }
    }

    /**
     * @param syncTask the parent
     * @param id       the store id
     */
    public MenuFetchCallback(MenuSyncTask syncTask, String id) {
        this.syncTask = syncTask;
        this.id = id;
    }
}
