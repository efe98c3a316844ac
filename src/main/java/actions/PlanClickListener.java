package actions;

import android.content.Intent;
import android.view.View;

import com.ixravel.subscription.seemeal.SeeMealActivity;
import com.ixravel.subscription.subhome.viewholder.SubHomeViewHolder;

/**
 * Merged click listener of the subscription plan cards: the kind picks the action.
 */
public final class PlanClickListener implements View.OnClickListener {

    public final SubHomeViewHolder target;
    public final Integer item;
    public final int kind;

    public PlanClickListener(SubHomeViewHolder target, Integer item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
                // a plan card: its meals
                target.context.startActivity(new Intent(target.context, SeeMealActivity.class));
                break;
            default:
                break;
        }
    }
}
