package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

/**
 * deserialization token that provides a type literal for the gson parser when
 * it deserializes menu items.
 */
class MenuItemListType extends TypeToken<ArrayList<MenuItem>> {
    /**
     * Gson reads ArrayList<MenuItem> from this subclass's superclass type, which erasure keeps.
     */
    public MenuItemListType() {}
}
