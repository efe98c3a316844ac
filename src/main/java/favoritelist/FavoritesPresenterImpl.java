/*
 * Keeps the customer's favourites and the latest search results in two lists and picks which one
 * the favourites list shows. loadFavorites replaces the full list from the server response and
 * hands it to the view. searchFavorites rebuilds the results from the full list, and
 * getShownFavorites chooses between the two by the search flag, which start clears. A removal is
 * sent to the server first and only leaves both lists once it succeeds. Adding to the cart builds
 * a menu item from the favourite's stored attributes.
 */
package favoritelist;

import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import cart.CartHelper;
import core.AppSession;
import core.CustomerProvider;
import helpers.DateFormatter;
import network.ResponseCallback;
import services.FavoriteService;

/**
 * Loads the customer's favourites from the server and carries out the rows' actions.
 */
public class FavoritesPresenterImpl implements FavoritesPresenter {

    private final FavoritesView view;

    /**
     * The full list, replaced in place on each successful load; the adapter reaches it through
     * getShownFavorites.
     */
    private final ArrayList<Favorite> favorites = new ArrayList<>();

    /**
     * The favourites the last search matched, rebuilt on every search.
     */
    private final ArrayList<Favorite> searchResults = new ArrayList<>();

    /**
     * While true, the list shows searchResults instead of favorites.
     */
    private boolean searchEnabled;

    public FavoritesPresenterImpl(FavoritesView view) {
        this.view = view;
    }

    @Override
    public void start() {
        searchEnabled = false;
    }

    @Override
    public void loadFavorites(int page) {
        // Every successful response replaces the whole list with the response's data array.
        FavoriteService.getInstance().fetchFavorites(customerId(), new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                favorites.clear();
                // The data array is turned back into text and parsed by the shared Gson into
                // Favorite objects.
                favorites.addAll(Arrays.asList(DateFormatter.gson().fromJson(((JSONObject) json).optJSONArray("data").toString(), Favorite[].class)));
                view.displayFavorites(favorites);
            }

            @Override
            public void onError(Object error) {
                view.showError(errorText(error));
            }
        });
    }

    @Override
    public void setSearchEnabled(boolean enabled) {
        searchEnabled = enabled;
    }

    @Override
    public ArrayList<Favorite> getFavorites() {
        return favorites;
    }

    /**
     * The favourites whose name holds the text, whatever its case.
     */
    @Override
    public void searchFavorites(String query) {
        // Both sides are lowercased with Locale.ROOT, so the query "LAT" matches "Latte". An empty
        // query matches every favourite that has a name, and a favourite without a name never
        // matches.
        searchResults.clear();
        for (Favorite favorite : favorites) {
            String name = favorite.getAttributes().getName();
            if (name != null && name.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                searchResults.add(favorite);
            }
        }
        // Results go to showFavorites rather than displayFavorites; whether the list shows them
        // depends on setSearchEnabled.
        view.showFavorites(searchResults);
    }

    @Override
    public ArrayList<Favorite> getShownFavorites() {
        return searchEnabled ? searchResults : favorites;
    }

    /**
     * Removes the favourite on the server, then from the list.
     */
    @Override
    public void removeFavorite(Favorite favorite) {
        view.showLoadingDialog();
        FavoriteService.getInstance().removeFavorite(customerId(), favorite.getId(), new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                // The favourite leaves both lists, so the search results drop a row deleted on the
                // server; ArrayList.remove finds it by equals.
                favorites.remove(favorite);
                searchResults.remove(favorite);
                view.displayFavorites(favorites);
                view.showMessage(AppSession.getInstance().getTranslation("favorite_removed", "Removed from your favorites"));
            }

            @Override
            public void onError(Object error) {
                view.showError(errorText(error));
            }
        });
    }

    /**
     * Adds one unit of the favourite's item, at the favourite's price, to the cart.
     */
    @Override
    public void addToCart(Favorite favorite, ImageView image) {
        // The cart takes a MenuItem, so one is built as JSON from the item id and the name, image
        // and price stored on the favourite, then parsed with the shared Gson.
        Favorite.Attributes attributes = favorite.getAttributes();
        JsonObject itemAttributes = new JsonObject();
        itemAttributes.addProperty("name", attributes.getName());
        itemAttributes.addProperty("image", attributes.getImageUri());
        itemAttributes.addProperty("price", attributes.getPrice());
        JsonObject json = new JsonObject();
        json.addProperty("id", attributes.getItemId());
        json.add("attributes", itemAttributes);
        MenuItem item = DateFormatter.gson().fromJson(json, MenuItem.class);
        // Passes null as the third argument and the favourite's stored price as the last.
        CartHelper.INSTANCE.addItem(image.getContext(), item, null, attributes.getPrice());
        // The event is logged and the view's add-to-cart feedback runs only after the cart has
        // been updated.
        view.logAddToCartEvent();
        view.addItemToCart(item, image);
    }

    @Override
    public void openFavorite(Favorite favorite) {
        String categoryId = favorite.getAttributes().getCategoryId();
        // A favourite without a category id opens with an empty one; the item id is passed as
        // stored.
        view.openMenuItem(categoryId != null ? categoryId : "", favorite.getAttributes().getItemId());
    }

    private static String customerId() {
        return CustomerProvider.getInstance().getCustomer().getId();
    }

    private static String errorText(Object error) {
        // A JSONObject error shows its "error" field, or the whole object's text when that field
        // is absent; anything else, null included, goes through String.valueOf, so null becomes
        // "null".
        return error instanceof JSONObject ? ((JSONObject) error).optString("error", error.toString()) : String.valueOf(error);
    }
}
