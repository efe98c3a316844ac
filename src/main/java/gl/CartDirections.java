package gl;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.charrmuhammar.androidapp.R;

/**
 * Navigation action from the notifications to the cart, with its two flags.
 */
public final class CartDirections implements NavDirections {
    public final boolean isBranchPreselected;

    public final boolean isFromPromotions;

    public CartDirections(boolean isBranchPreselected, boolean isFromPromotions) {
        this.isBranchPreselected = isBranchPreselected;
        this.isFromPromotions = isFromPromotions;
    }

    @Override
    public int getActionId() {
        return R.id.action_notifications_to_cart;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBranchPreselected", isBranchPreselected);
        bundle.putBoolean("isFromPromotions", isFromPromotions);
        return bundle;
    }
}
