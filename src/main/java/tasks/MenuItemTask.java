package tasks;

import android.content.Context;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import storage.LocalStorage;

/**
 * Saves a menu item the customer opened among the recent items (LocalStorage), on the executor
 * it is given to. The executor holder it is made with only tells where it runs.
 */
public class MenuItemTask implements Runnable {

    private final MenuItem item;

    private final Context context;

    public MenuItemTask(Object executors, MenuItem item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public void run() {
        LocalStorage.getInstance().addRecentItem(context, item);
    }
}
