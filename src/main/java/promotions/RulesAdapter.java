/*
 * Shows a promotion's rules as one text row each, worded by rule type with translated labels, and
 * colours each row by RulesValidator.isMet. That check reads the session's current cart and order
 * type at bind time, so a row's colour reflects the order as it was when the row was last bound.
 */
package promotions;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.solosdk.api.models.objects.PromotionRules;

import core.AppSession;

/**
 * A promotion's requirements: one row per rule, green when the order meets it, red when not.
 */
public class RulesAdapter extends RecyclerView.Adapter<RulesAdapter.Holder> {

    public PromotionRules[] items;

    public RulesAdapter(PromotionRules[] items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rule, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PromotionRules rule = items[position];
        AppSession session = AppSession.getInstance();
        String text;
        if ("minimum_subtotal".equals(rule.getType())) {
            text = session.getTranslation("minimum_order_of", "Minimum order of") + " " + rule.getNumber();
        } else if ("order_types".equals(rule.getType())) {
            text = session.getTranslation("order_types", "Order types") + ": " + String.join(", ", rule.getValues());
        } else {
            // Unknown rule types show their raw type string, and isMet returns true for them, so
            // these rows are always green.
            text = rule.getType();
        }
        holder.name.setText(text);
        holder.name.setTextColor(RulesValidator.isMet(rule) ? Color.rgb(0, 128, 0) : Color.rgb(192, 0, 0));
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    /**
     * A rule row.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        public final TextView name;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
        }
    }
}
