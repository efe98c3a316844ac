package presenters;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.List;

/**
 * The order and address presenter, as the cart confirmation dialog sees it: its message, the
 * affected menu items and the confirmation.
 */
public interface CartState {
    String getMessage();

    List<MenuItem> getMenuItems();

    void confirm();
}
