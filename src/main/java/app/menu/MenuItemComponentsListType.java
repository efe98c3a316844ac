package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;

import java.util.ArrayList;

/**
 * deserialization token that provides a type literal for the gson parser when
 * it deserializes menu item components.
 */
class MenuItemComponentsListType extends TypeToken<ArrayList<MenuItemComponents>> {
    /**
     * Gson reads ArrayList<MenuItemComponents> from this subclass's superclass type, which erasure
     * keeps.
     */
    public MenuItemComponentsListType() {}
}
