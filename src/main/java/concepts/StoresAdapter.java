/*
 * Fills the concept rows from the presenter's list, with names as text and images loaded by Glide.
 * A tap is passed to the presenter's selectConcept, which reports back to the view.
 * selectedPosition is a public field that the adapter itself never changes, so the tick moves only
 * when the owner sets it and rebinds.
 */
package concepts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.charrmuhammar.androidapp.R;
import com.ixravel.concepts.views.ConceptViewHolder;
import com.ixravel.concepts.views.ConceptsActivity;

import org.json.JSONObject;

/**
 * The rows of the franchise chooser: each concept's name and image; the selected row shows its
 * tick, and a tap selects the row.
 */
public class StoresAdapter extends RecyclerView.Adapter<ConceptViewHolder> {

    /**
     * -1 shows no tick on any row.
     */
    public int selectedPosition = -1;
    private final ConceptsActivity activity;
    private final ConceptsPresenter presenter;

    public StoresAdapter(ConceptsActivity activity, ConceptsPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public ConceptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConceptViewHolder(activity, presenter, LayoutInflater.from(activity).inflate(R.layout.item_concept, parent, false));
    }

    @Override
    public void onBindViewHolder(ConceptViewHolder holder, int position) {
        JSONObject concept = presenter.getConcept(position);
        holder.name.setText(concept.optString("name"));
        Glide.with(activity).load(concept.optString("image")).placeholder(R.drawable.placeholder_image).into(holder.image);
        // INVISIBLE keeps the icon's space, so rows do not shift when the tick moves.
        holder.icon.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        // The position is read at tap time, so it stays correct after rows move. It can be -1 for
        // a row being removed, and saveConcept refuses a negative selection.
        holder.card.setOnClickListener(v -> presenter.selectConcept(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // The count is read from the presenter each time, so the adapter keeps no copy of the
        // list.
        return presenter.getConceptCount();
    }
}
