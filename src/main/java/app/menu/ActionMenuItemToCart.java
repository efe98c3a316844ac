/*
 * A navigation action to the cart that carries two boolean flags and always uses the same action
 * id. The two constructors produce its state, getArguments() and getActionId() read it for the
 * navigation library, and equals() and hashCode() compare only the two flags.
 */
package app.menu;

import android.os.Bundle;

import com.charrmuhammar.androidapp.R;

import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Navigation action to the cart. getArguments() carries the two flags and getActionId() returns the fixed action id.
 */
public final class ActionMenuItemToCart implements NavDirections {
    public final boolean isBranchPreselected;

    public final boolean isFromPromotions;

    public final int actionId;

    /**
     * The no-argument form sends both flags as false.
     */
    public ActionMenuItemToCart() {
        this(false, false);
    }

    @Override
    @NotNull
    public String toString() {
        return "ActionMenuItemToCart(isBranchPreselected=" + this.isBranchPreselected + ", isFromPromotions=" + this.isFromPromotions + ')';
    }

    public ActionMenuItemToCart(boolean isBranchPreselected, boolean isFromPromotions) {
        this.isBranchPreselected = isBranchPreselected;
        this.isFromPromotions = isFromPromotions;
        // Every instance gets this same resource id, whatever flags it carries.
        this.actionId = R.id.action_menu_item_to_cart;
    }

    @Override
    @NotNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // These key strings must match the argument names that the destination reads back from the
        // bundle.
        bundle.putBoolean("isBranchPreselected", this.isBranchPreselected);
        bundle.putBoolean("isFromPromotions", this.isFromPromotions);
        return bundle;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other)
            return true;
        // The action id is left out of the comparison because it is the same for every instance.
        if (!(other instanceof ActionMenuItemToCart))
            return false;
        ActionMenuItemToCart actionMenuItemToCart = (ActionMenuItemToCart) other;
        if (this.isBranchPreselected != actionMenuItemToCart.isBranchPreselected)
            return false;
        return this.isFromPromotions == actionMenuItemToCart.isFromPromotions;
    }

    @Override
    public int hashCode() {
        // Each flag counts as 0 or 1, so the result is one of 0, 1, 31 or 32. For example, (true,
        // false) gives 1*31 + 0 = 31.
        return (isBranchPreselected ? 1 : 0) * 31 + (isFromPromotions ? 1 : 0);
    }
}
