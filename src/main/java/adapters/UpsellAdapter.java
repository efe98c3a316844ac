/*
 * Loads the upsell offers from the server once, when the adapter is built, and shows them as cards
 * with price, crossed-out list price and how many of each are in the cart. A card's count comes
 * from a cart line flagged as upsell with the offer's id. Plus and minus create, change or drop
 * that line in the session cart, then ask the presenter to refresh the cart. The list is empty
 * until the request answers.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.upsell.UpsellViewHolder;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import utils.ViewUtils;
import api.ApiCallback;
import contract.CartPresenter;
import core.AppSession;
import core.LocaleConfig;
import core.PriceFormatter;
import helpers.DateFormatter;
import http.HttpResponse;
import network.ApiClient;

/**
 * The cart's upsell offers (GET upsell): one UpsellViewHolder card each. Plus and minus change the
 * offer's own cart line, marked as upsell with its units, and the cart is priced again.
 */
public class UpsellAdapter extends RecyclerView.Adapter<UpsellViewHolder> {

    public final CartPresenter presenter;

    public List<MenuItem> offers = new ArrayList<>();

    public UpsellAdapter(CartPresenter presenter) {
        this.presenter = presenter;
        // Asynchronous: the offers stay empty until success, and an error leaves them as they are.
        ApiClient.getInstance().get(ViewUtils.getBaseUrl() + "upsell", new ApiCallback() {
            @Override
            public void onSuccess(HttpResponse response, Object result) {
                try {
                    // The offers are the "data" array of the response JSON, parsed with the shared
                    // Gson. If parsing throws, the previous offers (empty at first) remain, and
                    // the list is still refreshed.
                    offers = DateFormatter.gson().fromJson(new JSONObject(result.toString()).getJSONArray("data").toString(),
                            new TypeToken<List<MenuItem>>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                notifyDataSetChanged();
            }

            @Override
            public void onError(Object result) {
            }
        });
    }

    @Override
    public UpsellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UpsellViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upsell, parent, false));
    }

    @Override
    public void onBindViewHolder(UpsellViewHolder holder, int position) {
        MenuItem offer = offers.get(position);
        MenuItem line = line(offer);
        // An offer counts as discounted when its list price is above the store price, e.g. 5.0
        // against 3.5; only then are the old price and the discount mark shown.
        boolean discounted = offer.getListPrice() > offer.getPrice(AppSession.getSelectedStoreId());
        holder.name.setText(offer.getName(LocaleConfig.getInstance().getLanguage()));
        holder.price.setText(PriceFormatter.formatPrice(offer.getPrice(AppSession.getSelectedStoreId())));
        holder.oldPrice.setText(PriceFormatter.formatPrice(offer.getListPrice()));
        holder.oldPrice.setVisibility(discounted ? View.VISIBLE : View.GONE);
        holder.discountIndicator.setVisibility(discounted ? View.VISIBLE : View.GONE);
        // With no cart line the count is 0 and minus is INVISIBLE, which keeps its space so the
        // card does not shift.
        holder.quantity.setText(String.valueOf(line != null ? line.getQuantity() : 0));
        holder.minus.setVisibility(line != null ? View.VISIBLE : View.INVISIBLE);
        holder.plus.setOnClickListener(v -> change(offer, 1));
        holder.minus.setOnClickListener(v -> change(offer, -1));
    }

    /**
     * The cart line added from this offer, or null.
     */
    private static MenuItem line(MenuItem offer) {
        for (MenuItem item : AppSession.getInstance().getCartItems()) {
            // Only lines flagged as upsell match, so the same item added to the cart some other
            // way is not counted on the card.
            if (item.getAttributes().isUpsell() && offer.getId().equals(item.getId())) {
                return item;
            }
        }
        return null;
    }

    private void change(MenuItem offer, int delta) {
        ArrayList<MenuItem> cart = AppSession.getInstance().getCartItems();
        MenuItem line = line(offer);
        if (line == null) {
            // A new line is a deep copy made by a Gson round trip, so changing it leaves the offer
            // untouched. It starts at 0 and then takes the delta below.
            line = DateFormatter.gson().fromJson(DateFormatter.gson().toJson(offer), MenuItem.class);
            line.setQuantity(0);
            cart.add(line);
        }
        line.setQuantity(line.getQuantity() + delta);
        // After each change the line is marked as upsell again with its new unit count.
        line.getAttributes().setUpsell(true, line.getQuantity());
        // A line that reaches zero is dropped; e.g. one unit followed by minus gives 0, and the
        // line leaves the cart.
        if (line.getQuantity() <= 0) {
            cart.remove(line);
        }
        // The edited list is written back to the session before the presenter recomputes the cart.
        AppSession.getInstance().setCartItems(cart);
        presenter.refreshCart();
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }
}
