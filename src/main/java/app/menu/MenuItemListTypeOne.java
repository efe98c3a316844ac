package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

/**
 * deserialization token used to extract a list of menu item objects
 * from a JSON string.
 */
class MenuItemListTypeOne extends TypeToken<ArrayList<MenuItem>> {
    /**
     * Gson reads ArrayList<MenuItem> from this subclass's superclass type, which erasure keeps.
     */
    public MenuItemListTypeOne() {}
}
