/*
 * Renders each item of the presenter's cart as a row with its name in the current language,
 * quantity, line total, a comma-joined line of chosen modifiers and combo parts, a line of removed
 * ingredients and the notes. The row buttons call back into the presenter with the holder's
 * current position, so the presenter owns every change to the cart. Text lines that come out empty
 * are hidden instead of left blank.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.cart.views.CartMenuItemViewHolder;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.ArrayList;
import java.util.List;

import contract.CartPresenter;
import core.AppSession;
import core.LocaleConfig;
import core.PriceFormatter;

/**
 * The cart's rows: one CartMenuItemViewHolder per item of the presenter's cart, with its chosen
 * size, options and combo items and the ingredients taken off, whose plus, minus, delete and edit go to the presenter.
 */
public class CartAdapter extends RecyclerView.Adapter<CartMenuItemViewHolder> {

    public final Context context;

    public final CartPresenter presenter;

    public CartAdapter(Context context, CartPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public CartMenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cart_menu_item, parent, false);
        return new CartMenuItemViewHolder(context, presenter, view);
    }

    @Override
    public void onBindViewHolder(CartMenuItemViewHolder holder, int position) {
        MenuItem item = presenter.getCartItems().get(position);
        // This is the unit price for the selected store; the total is unit times quantity, e.g.
        // 4.5 * 3 = 13.5, before formatting.
        double unit = item.getPrice(AppSession.getSelectedStoreId());
        holder.name.setText(item.getName(LocaleConfig.getInstance().getLanguage()));
        holder.quantity.setText(String.valueOf(item.getQuantity()));
        holder.totalPrice.setText(PriceFormatter.formatPrice(unit * item.getQuantity()));
        // The cart never shows an old price, so both of its views are hidden on every bind.
        holder.oldPrice.setVisibility(View.GONE);
        holder.oldPriceView.setVisibility(View.GONE);
        List<String> chosen = new ArrayList<>();
        for (ModifierItem modifier : item.getSelectedModifiers()) {
            // Modifiers without a translated name are skipped. The count in parentheses is at
            // least 1, so a quantity of 0 still shows as (1).
            if (modifier.getAttributes().getTranslatedName() != null) {
                chosen.add(modifier.getAttributes().getTranslatedName().getValue(LocaleConfig.getInstance().getLanguage())
                        + "(" + Math.max(1, modifier.getAttributes().getQuantity()) + ")");
            }
        }
        // A combo's chosen side, drink ..., named as on the item screen.
        for (ComponentModifierItem part : item.getSelectedComboItems()) {
            // Combo parts always use the English name and a count of 1, whatever the app language
            // is.
            chosen.add(part.name.getEnglish() + "(1)");
        }
        // Modifiers come first, then combo parts, e.g. "Cheese(2), Fries(1)"; an empty result
        // hides the line.
        show(holder.modifierItems, String.join(", ", chosen));
        // The ingredients the customer took off, after the translated remove label.
        List<String> removed = new ArrayList<>();
        // A null ingredient list is read as empty, so no removal line is shown.
        for (Ingredient ingredient : item.getIngredients() != null ? item.getIngredients() : new ArrayList<Ingredient>()) {
            if (!ingredient.getAttributes().isSelected()) {
                removed.add(ingredient.getAttributes().getName());
            }
        }
        // The colon is dropped from the translated label, so the default gives "Remove Onion,
        // Tomato".
        show(holder.ingredients, removed.isEmpty() ? "" : AppSession.getInstance().translate("remove", "Remove:").replace(":", "") + " " + String.join(", ", removed));
        // Missing attributes or missing notes both give an empty notes text.
        String notes = item.getAttributes() != null ? item.getAttributes().getNotes() : null;
        holder.notes.setText(notes != null ? notes : "");
        // The position is read when the button is clicked, not when the row is bound, so a row
        // that has moved still acts on its current item.
        holder.plus.setOnClickListener(v -> presenter.changeQuantity(holder.getAdapterPosition(), 1));
        holder.minus.setOnClickListener(v -> presenter.changeQuantity(holder.getAdapterPosition(), -1));
        // Delete brings the row to zero, which asks for the confirmation before removing it.
        holder.delete.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            // The quantity is read from the presenter's list at click time, so the delta always
            // brings the row exactly to zero.
            presenter.changeQuantity(at, -presenter.getCartItems().get(at).getQuantity());
        });
        holder.edit.setOnClickListener(v -> presenter.editItem(holder.getAdapterPosition()));
    }

    /**
     * Sets the text and collapses the view when the text is empty, so blank lines take no space.
     */
    private static void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // The count comes from getCartItemCount while binding reads getCartItems, so the two must
        // agree or a bind goes out of range.
        return presenter.getCartItemCount();
    }
}
