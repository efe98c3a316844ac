package sl;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.charrmuhammar.androidapp.R;

/**
 * Navigation action from the promotions to the cart, with its two flags.
 */
public final class FlagNavigation implements NavDirections {

    public final boolean isBranchPreselected;

    public final boolean isFromPromotions;

    public FlagNavigation(boolean isBranchPreselected, boolean isFromPromotions) {
        this.isBranchPreselected = isBranchPreselected;
        this.isFromPromotions = isFromPromotions;
    }

    @Override
    public int getActionId() {
        return R.id.action_promotions_to_cart;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBranchPreselected", isBranchPreselected);
        bundle.putBoolean("isFromPromotions", isFromPromotions);
        return bundle;
    }
}
