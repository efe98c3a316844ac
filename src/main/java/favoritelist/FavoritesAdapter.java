/*
 * Binds the presenter's current rows to the favourites list. The adapter keeps no list of its own:
 * both the row count and each bound row come from presenter.getShownFavorites(). Switching the
 * presenter between all favourites and search results therefore changes what is drawn once the
 * list is notified. Taps on a row and on its two buttons call back into the presenter with that
 * row's favourite.
 */
package favoritelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.charrmuhammar.androidapp.R;
import com.ixravel.solosdk.api.models.objects.Favorite;

import core.AppSession;
import core.PriceFormatter;

/**
 * The favourites list: each row shows the item's image, name and price; tapping it opens the
 * item, and its buttons add it to the cart or remove it from the favourites.
 */
public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoriteHolder> {

    /**
     * The source of every row and the receiver of every row action.
     */
    public final FavoritesPresenter presenter;

    public FavoritesAdapter(FavoritesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public FavoriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavoriteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(FavoriteHolder holder, int position) {
        // The row is read from the presenter's shown list at bind time, so the position must lie
        // within the size getItemCount reported from that same list.
        Favorite favorite = presenter.getShownFavorites().get(position);
        // Glide shows the placeholder until the image built from the favourite's stored image URI
        // has loaded.
        Glide.with(holder.itemView.getContext()).load(PriceFormatter.getImageUrl(favorite.getAttributes().getImageUri()))
                .placeholder(R.drawable.placeholder_image).into(holder.image);
        holder.name.setText(favorite.getAttributes().getName());
        holder.price.setText(PriceFormatter.formatPrice(favorite.getAttributes().getPrice()));
        // Button labels come from the session's translations and fall back to the English defaults
        // given here.
        holder.add.setText(AppSession.getInstance().getTranslation("add_to_cart", "ADD TO CART"));
        holder.remove.setText(AppSession.getInstance().getTranslation("remove", "REMOVE"));
        // Listeners are set again on every bind because holders are reused for other favourites;
        // each lambda captures this row's favourite.
        holder.itemView.setOnClickListener(v -> presenter.openFavorite(favorite));
        // The row's image view is passed on: the presenter takes its Context for the cart and
        // hands it to the view's add-to-cart feedback.
        holder.add.setOnClickListener(v -> presenter.addToCart(favorite, holder.image));
        holder.remove.setOnClickListener(v -> presenter.removeFavorite(favorite));
    }

    @Override
    public int getItemCount() {
        return presenter.getShownFavorites().size();
    }

    /**
     * A favourite's row.
     */
    public static class FavoriteHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView price;
        public final TextView add;
        public final TextView remove;

        /**
         * Views are looked up once per holder, so binding only sets their content.
         */
        public FavoriteHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
            price = view.findViewById(R.id.price);
            add = view.findViewById(R.id.add);
            remove = view.findViewById(R.id.remove);
        }
    }
}
