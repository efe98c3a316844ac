/*
 * Lists the current menu item's sizes. The MenuView fills each row, and a
 * SizeViewHolderClickListener on the row handles the tap with that row's size. The adapter's
 * listener is copied onto each holder as it binds, so it must be set before rows bind to reach
 * them.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.menu.viewholders.SizeViewHolder;
import com.ixravel.menu.viewholders.SizeViewHolderClickListener;

import app.menu.MenuView;

/**
 * The item's sizes as a list (more than three): the presenter fills each row, and a tap on an
 * unselected size tells the listener.
 */
public class ModifierSelectionAdapter extends RecyclerView.Adapter<SizeViewHolder> {

    public final FragmentActivity activity;

    public final MenuView presenter;

    /**
     * Null until a caller sets it; holders bound while it is null get no listener until they bind
     * again.
     */
    public SizeViewHolder.SizeViewHolderListener listener;

    public ModifierSelectionAdapter(FragmentActivity activity, MenuView presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public SizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SizeViewHolder(presenter, LayoutInflater.from(activity).inflate(R.layout.item_size, parent, false));
    }

    @Override
    public void onBindViewHolder(SizeViewHolder holder, int position) {
        // Set before bindSize so the holder already has the current listener when the presenter
        // fills it.
        holder.listener = listener;
        presenter.bindSize(position, holder);
        // A new click listener on each bind ties the recycled row to the size at this position.
        // getMenuItem is not null-checked here, which holds only because getItemCount gives no
        // rows without an item.
        holder.itemView.setOnClickListener(new SizeViewHolderClickListener(holder, presenter.getMenuItem().getSizes().getModifierItems().get(position)));
    }

    @Override
    public int getItemCount() {
        // Counts the modifier items of the size group; zero when there is no item.
        return presenter.getMenuItem() != null ? presenter.getMenuItem().getSizes().getModifierItems().size() : 0;
    }
}
