/*
 * Shows the current menu item's ingredients in a list and leaves all row binding to the MenuView,
 * which each holder also gets for its events. The row count follows the MenuView's current item,
 * so the list is empty until an item is set.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.menu.viewholders.IngredientViewHolder;

import app.menu.MenuView;

/**
 * The item's ingredients: the presenter fills each row.
 */
public class IngredientsAdapter extends RecyclerView.Adapter<IngredientViewHolder> {

    public final FragmentActivity activity;

    public final MenuView presenter;

    public IngredientsAdapter(FragmentActivity activity, MenuView presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public IngredientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IngredientViewHolder(activity, presenter, LayoutInflater.from(activity).inflate(R.layout.item_ingredient, parent, false));
    }

    @Override
    public void onBindViewHolder(IngredientViewHolder holder, int position) {
        // Only the position is passed; the MenuView looks up the ingredient for it.
        presenter.bindIngredient(position, holder);
    }

    @Override
    public int getItemCount() {
        // With no item there are zero rows; with an item, getIngredients must return a list.
        return presenter.getMenuItem() != null ? presenter.getMenuItem().getIngredients().size() : 0;
    }
}
