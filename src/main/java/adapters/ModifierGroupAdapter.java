/*
 * Lists the current menu item's modifier groups, one ModifierGroupViewHolder each, and leaves the
 * binding to the MenuView, which each holder also receives. Rows are counted from the MenuView's
 * current item, so nothing shows before one is set.
 */
package adapters;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.menu.viewholders.ModifierGroupViewHolder;

import app.menu.MenuView;

/**
 * The item's modifier groups: the presenter fills each group's row; expandedStates keeps which
 * group is open, by position.
 */
public class ModifierGroupAdapter extends RecyclerView.Adapter<ModifierGroupViewHolder> {

    public final FragmentActivity activity;

    public final MenuView presenter;

    /**
     * This is keyed by adapter position. SparseBooleanArray returns false for a key never set, so
     * any group not yet recorded reads as closed.
     */
    public final SparseBooleanArray expandedStates = new SparseBooleanArray();

    public ModifierGroupAdapter(FragmentActivity activity, MenuView presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public ModifierGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModifierGroupViewHolder(activity, presenter, LayoutInflater.from(activity).inflate(R.layout.item_modifier_group, parent, false));
    }

    @Override
    public void onBindViewHolder(ModifierGroupViewHolder holder, int position) {
        // From this adapter the third argument is always false.
        presenter.bindModifierGroup(position, holder, false);
    }

    @Override
    public int getItemCount() {
        // There are zero rows without an item; with one, getModifierGroups must return a list.
        return presenter.getMenuItem() != null ? presenter.getMenuItem().getModifierGroups().size() : 0;
    }
}
