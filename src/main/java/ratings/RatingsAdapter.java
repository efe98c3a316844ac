/*
 * Lists the presenter's ratings, one row per entry, each showing the item name and a star bar that
 * writes the user's choice straight back into that Rating. The list is fetched from the presenter
 * on every count and bind, so the rows follow whatever list it returns at that moment.
 */
package ratings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.ratings.views.RatingViewHolder;
import com.ixravel.solosdk.api.models.objects.Rating;

/**
 * The rows of the rating sheet: an item's name and its stars, which set the rating.
 */
public class RatingsAdapter extends RecyclerView.Adapter<RatingViewHolder> {

    private final Context context;
    private final RatingsPresenter presenter;

    public RatingsAdapter(Context context, RatingsPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public RatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RatingViewHolder(context, presenter, LayoutInflater.from(context).inflate(R.layout.item_rating, parent, false));
    }

    @Override
    public void onBindViewHolder(RatingViewHolder holder, int position) {
        Rating rating = presenter.getRatings().get(position);
        holder.name.setText(rating.getAttributes().getName());
        // Clearing the listener first stops setRating, which notifies the listener, from writing
        // this row's value into the Rating the recycled holder showed before.
        holder.value.setOnRatingBarChangeListener(null);
        holder.value.setRating(rating.getAttributes().getRating());
        // Stars are rounded to a whole number, so 3.5 becomes 4.
        holder.value.setOnRatingBarChangeListener((bar, stars, fromUser) -> rating.getAttributes().setRating(Math.round(stars)));
    }

    @Override
    public int getItemCount() {
        return presenter.getRatings().size();
    }
}
