package orders;

import androidx.navigation.fragment.NavHostFragment;

import com.charrmuhammar.androidapp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.base.BaseActivity;
import com.ixravel.history.views.OrderFragment;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import org.json.JSONObject;

import cart.CartHelper;
import helpers.DateFormatter;

/**
 * Reorders the order an OrderFragment shows: its lines go in the cart again, each with its
 * quantity and chosen options, and the cart opens.
 */
public class OrdersPresenterImpl implements OrdersPresenter {

    public final OrderFragment view;

    /**
     * The order's attributes as the server gave them.
     */
    public final JSONObject order;

    public OrdersPresenterImpl(OrderFragment view, JSONObject order) {
        this.view = view;
        this.order = order;
    }

    @Override
    public void reorder() {
        for (JsonElement element : JsonParser.parseString(order.toString()).getAsJsonObject().getAsJsonArray("items")) {
            JsonObject line = element.getAsJsonObject();
            JsonArray chosen = new JsonArray();
            for (JsonElement modifier : line.has("modifiers") ? line.getAsJsonArray("modifiers") : new JsonArray()) {
                JsonObject attributes = new JsonObject();
                attributes.addProperty("selected", true);
                attributes.add("quantity", modifier.getAsJsonObject().get("quantity"));
                JsonObject item = new JsonObject();
                item.add("id", modifier.getAsJsonObject().get("id"));
                item.add("attributes", attributes);
                chosen.add(item);
            }
            JsonObject group = new JsonObject();
            group.add("modifier_items", chosen);
            JsonArray groups = new JsonArray();
            groups.add(group);
            JsonObject json = new JsonObject();
            json.add("id", line.get("id"));
            json.add("attributes", line.get("attributes"));
            json.add("modifier_groups", groups);
            MenuItem item = DateFormatter.gson().fromJson(json, MenuItem.class);
            CartHelper.INSTANCE.addItem(view.requireContext(), item, null, line.get("price").getAsDouble());
        }
        if (view.getActivity() instanceof BaseActivity) {
            ((BaseActivity) view.getActivity()).dismissDialogs();
        }
        NavHostFragment.findNavController(view).navigate(R.id.nav_cart);
    }
}
