package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The device's own store of the menu items the customer opened lately (the "order again" row),
 * with the one thread its writes run on.
 */
public class LocalStorage {

    private static final String PREFERENCES_NAME = "LocalStorage";
    private static final String KEY_RECENT_ITEMS = "RecentItems";
    private static final int MAX_RECENT_ITEMS = 10;

    private static LocalStorage instance;

    private final Executor executor = Executors.newSingleThreadExecutor();

    private final Gson gson = new Gson();

    LocalStorage() {
    }

    public static synchronized LocalStorage getInstance() {
        if (instance == null) {
            instance = new LocalStorage();
        }
        return instance;
    }

    /**
     * The thread the storage's writes run on.
     */
    public Executor executor() {
        return executor;
    }

    /**
     * The recent items, latest first.
     */
    public synchronized List<MenuItem> getRecentItems(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        try {
            List<MenuItem> items = gson.fromJson(preferences.getString(KEY_RECENT_ITEMS, null), new TypeToken<List<MenuItem>>() {}.getType());
            return items != null ? items : new ArrayList<>();
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }

    /**
     * Puts the item first among the recent items, once, keeping the last ten.
     */
    public synchronized void addRecentItem(Context context, MenuItem item) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        List<MenuItem> items = null;
        try {
            items = gson.fromJson(preferences.getString(KEY_RECENT_ITEMS, null), new TypeToken<List<MenuItem>>() {}.getType());
        } catch (JsonParseException e) {
            // A list kept by an older version that no longer reads starts over.
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        for (Iterator<MenuItem> it = items.iterator(); it.hasNext(); ) {
            if (it.next().getId().equals(item.getId())) {
                it.remove();
            }
        }
        items.add(0, item);
        while (items.size() > MAX_RECENT_ITEMS) {
            items.remove(items.size() - 1);
        }
        preferences.edit().putString(KEY_RECENT_ITEMS, gson.toJson(items)).apply();
    }
}
