/*
 * Holds the full menu's starting category and converts it to and from a Bundle under the key
 * menuCategoryId.
 */
package newmenu;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The full menu's navigation arguments: the category to open first ("" for none).
 */
public class NewMenuArgs implements NavArgs {

    public final String menuCategoryId;

    public NewMenuArgs(String menuCategoryId) {
        this.menuCategoryId = menuCategoryId;
    }

    public static NewMenuArgs fromBundle(Bundle bundle) {
        // A null bundle, a missing key and a null value all give "", so an instance from
        // fromBundle never holds a null id.
        String id = bundle != null ? bundle.getString("menuCategoryId") : null;
        return new NewMenuArgs(id != null ? id : "");
    }

    public String getMenuCategoryId() {
        return menuCategoryId;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Writes the id under the key fromBundle reads, so a non-null id survives a round trip
        // unchanged.
        bundle.putString("menuCategoryId", menuCategoryId);
        return bundle;
    }
}
