/*
 * Builds a JSON object in the menu item's shape, with the favourite's item id and an attributes
 * object of name, image and price. It then has the Gson from DateFormatter read that object into a
 * MenuItem. Every other MenuItem field keeps the default Gson gives it.
 */
package common;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import helpers.DateFormatter;

/**
 * Turns a favourite into the menu item it names, with the favourite's name, picture and price.
 */
public class FavoriteMapper {

    public static MenuItem toMenuItem(Favorite favorite) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("name", favorite.getAttributes().getName());
        attributes.addProperty("image", favorite.getAttributes().getImageUri());
        attributes.addProperty("price", favorite.getAttributes().getPrice());
        JsonObject json = new JsonObject();
        json.addProperty("id", favorite.getAttributes().getItemId());
        json.add("attributes", attributes);
        return DateFormatter.gson().fromJson(json, MenuItem.class);
    }
}
