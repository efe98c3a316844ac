/*
 * Shows a list of charge objects, each row a single text made of the object's name and its amount
 * formatted as a price. The adapter keeps the list it was given, so the caller must notify the
 * adapter after changing it.
 */
package charges;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;

import core.PriceFormatter;

/**
 * The order's extra charge lines under the totals: name and amount.
 */
public class ServiceChargeAdapter extends RecyclerView.Adapter<ServiceChargeAdapter.ChargeHolder> {

    public final ArrayList<JSONObject> charges;

    public ServiceChargeAdapter(ArrayList<JSONObject> charges) {
        this.charges = charges;
    }

    @Override
    public ChargeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are bare TextViews made in code, with no layout file, and ChargeHolder wraps that
        // view directly.
        return new ChargeHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ChargeHolder holder, int position) {
        // Missing fields fall back to defaults: no name gives an empty string and no amount gives
        // 0, so {"amount":2.5} shows two spaces followed by 2.5 formatted.
        JSONObject charge = charges.get(position);
        ((TextView) holder.itemView).setText(charge.optString("name") + "  " + PriceFormatter.format(charge.optDouble("amount", 0)));
    }

    @Override
    public int getItemCount() {
        return charges.size();
    }

    /**
     * One charge line.
     */
    public static class ChargeHolder extends RecyclerView.ViewHolder {
        public ChargeHolder(TextView view) {
            super(view);
        }
    }
}
