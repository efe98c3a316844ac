/*
 * Lists what the favourites presenter asks of its screen: drawing the full list or the search
 * results, a loading dialog, messages and errors, translations, opening a menu item, and
 * add-to-cart logging and feedback.
 */
package favoritelist;

import android.widget.ImageView;

import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

import base.ScreenSetup;

/**
 * The favourites screen.
 */
public interface FavoritesView extends ScreenSetup<FavoritesPresenter> {

    /**
     * The presenter calls this with the full list after each load and each removal.
     */
    void displayFavorites(ArrayList<Favorite> favorites);

    void showFavorites(ArrayList<Favorite> favorites);

    void showLoadingDialog();

    void showMessage(String message);

    void showError(String error);

    String translate(String key);

    void openMenuItem(String categoryId, String menuItemId);

    void setPresenter(FavoritesPresenter presenter);

    void logAddToCartEvent();

    void addItemToCart(MenuItem menuItem, ImageView view);
}
