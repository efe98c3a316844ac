package tasks;

import android.content.Context;

import com.ixravel.solosdk.api.models.objects.MenuItem;

/**
 * A MenuItemTask under the name one row uses for it.
 */
public class SaveMenuItemTask extends MenuItemTask {

    public SaveMenuItemTask(Object executors, MenuItem item, Context context) {
        super(executors, item, context);
    }
}
