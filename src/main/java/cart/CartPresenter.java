package cart;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.List;

/**
 * A second source the cart confirmation dialog asks first: its message, items and confirmation.
 */
public interface CartPresenter {
    String getMessage();

    List<MenuItem> getMenuItems();

    void confirm();
}
