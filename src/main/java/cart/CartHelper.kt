package cart

import android.content.Context
import android.content.Intent
import com.charrmuhammar.androidapp.R
import com.google.gson.Gson
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import core.AppSession

/**
 * The menu rows' way into the cart: adds an item to the session's cart, opens the item a row opens,
 * and hands the cart to whoever waits for it.
 */
object CartHelper {

    @JvmStatic
    fun getInstance(): CartHelper = this

    /**
     * Adds one unit of the item to the session's cart at the given price. The cart gets its own copy,
     * so the line can change without changing the menu.
     */
    fun addItem(context: Context, item: MenuItem, category: MenuCategory?, price: Double) {
        val gson = Gson()
        val line = gson.fromJson(gson.toJson(item), MenuItem::class.java)
        line.setPrice(price)
        val session = AppSession.getInstance()
        val items = session.getCartItems()
        items.add(line)
        session.setCartItems(items)
    }

    /**
     * Notes in the session the item (and its category) that a row opened.
     */
    fun onItemSelected(context: Context, item: MenuItem, category: MenuCategory?, price: Double) {
        val session = AppSession.getInstance()
        session.setSelectedCategory(category)
        session.setSelectedItem(item)
    }

    /**
     * Notes the item and opens its screen, as a row of the full menu does.
     */
    fun openItemDetails(context: Context, item: MenuItem, category: MenuCategory?, price: Double) {
        onItemSelected(context, item, category, price)
        context.startActivity(Intent(context, NavigationActivity::class.java)
            .putExtra("navigation", R.id.nav_menu_item)
            .putExtra("menu_category_id", category?.id ?: "")
            .putExtra("menu_item_id", item.id)
            .putExtra("cart_menu_item_position", -1))
    }

    /**
     * The session's cart, for listeners that show it.
     */
    fun load(): CartLoad = CartLoad(AppSession.getInstance().getCartItems())

    /**
     * A loaded cart: each listener added gets its items at once.
     */
    class CartLoad(private val items: List<MenuItem>) {
        fun addListener(listener: CartListener) = listener.onCartLoaded(items)
    }

    /**
     * Told the cart's items once they are loaded.
     */
    fun interface CartListener {
        fun onCartLoaded(items: List<MenuItem>)
    }
}
