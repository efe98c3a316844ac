package favoritelist;

import android.widget.ImageView;

import com.ixravel.solosdk.api.models.objects.Favorite;

import java.util.ArrayList;

/**
 * The favourites screen's presenter: the customer's favourites from the server, the rows the list
 * shows (all of them, or the search results), and the rows' actions.
 */
public interface FavoritesPresenter {

    void start();

    void loadFavorites(int page);

    void setSearchEnabled(boolean enabled);

    ArrayList<Favorite> getFavorites();

    void searchFavorites(String query);

    /**
     * The rows the list shows.
     */
    ArrayList<Favorite> getShownFavorites();

    void removeFavorite(Favorite favorite);

    void addToCart(Favorite favorite, ImageView image);

    void openFavorite(Favorite favorite);
}
