/*
 * Binds an array of campaigns into RecyclerView rows that show each campaign's name and
 * description, and passes a row tap to the click handler with that row's campaign. Rows are
 * inflated from item_campaign. Holder looks up its two text views once, when the row is created,
 * so binding only sets text and the listener.
 */
package promotions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.promotions.views.CampaignClickHandler;
import com.ixravel.solosdk.api.models.objects.Campaign;

/**
 * The promotions list: one row per campaign, with its name and description; a tap opens it.
 */
public class CampaignsAdapter extends RecyclerView.Adapter<CampaignsAdapter.Holder> {

    /**
     * Public and not final, so it can be replaced; getItemCount reads its length on every call.
     */
    public Campaign[] campaigns;

    public final CampaignClickHandler clickHandler;

    public CampaignsAdapter(Campaign[] campaigns, CampaignClickHandler clickHandler) {
        this.campaigns = campaigns;
        this.clickHandler = clickHandler;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campaign, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Campaign campaign = campaigns[position];
        // A campaign without attributes gets null text, which a TextView shows as empty.
        holder.name.setText(campaign.getAttributes() != null ? campaign.getAttributes().getName() : null);
        holder.description.setText(campaign.getAttributes() != null ? campaign.getAttributes().getDescription() : null);
        // Set on every bind because a recycled row would otherwise still open the campaign it
        // showed before.
        holder.itemView.setOnClickListener(v -> clickHandler.invoke(campaign));
    }

    @Override
    public int getItemCount() {
        return campaigns.length;
    }

    /**
     * A campaign row.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        public final TextView name;

        public final TextView description;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            description = view.findViewById(R.id.description);
        }
    }
}
