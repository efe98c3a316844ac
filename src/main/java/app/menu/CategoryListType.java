package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.ArrayList;

/**
 * deserialization token used to extract a list of menu category objects
 * from a JSON string.
 */
class CategoryListType extends TypeToken<ArrayList<MenuCategory>> {
    /**
     * Gson reads ArrayList<MenuCategory> from this subclass's superclass type, which erasure
     * keeps.
     */
    public CategoryListType() {}
}
