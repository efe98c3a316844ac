/*
 * Carries the cart navigation action and its two boolean flags. getArguments packs them into a new
 * Bundle under the keys isBranchPreselected and isFromPromotions.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.charrmuhammar.androidapp.R;

/**
 * Navigation action from the notifications (or, through FlagNavigation, the promotions) to the
 * cart, with its two flags.
 */
public class CartDirections implements NavDirections {
    public final boolean isBranchPreselected;

    public final boolean isFromPromotions;

    private final int actionId;

    public CartDirections(boolean isBranchPreselected, boolean isFromPromotions) {
        // The public constructor always uses the notifications-to-cart action. A subclass passes
        // its own action id through the protected constructor and reuses the same two arguments.
        this(R.id.action_notifications_to_cart, isBranchPreselected, isFromPromotions);
    }

    protected CartDirections(int actionId, boolean isBranchPreselected, boolean isFromPromotions) {
        this.actionId = actionId;
        this.isBranchPreselected = isBranchPreselected;
        this.isFromPromotions = isFromPromotions;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call, so a caller can change it without touching this
        // object.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBranchPreselected", isBranchPreselected);
        bundle.putBoolean("isFromPromotions", isFromPromotions);
        return bundle;
    }
}
