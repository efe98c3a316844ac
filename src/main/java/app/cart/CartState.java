/*
 * Holds a cart's read-only view for CartStateProvider: whether the cart is empty, the option
 * selection, six named option items and the picker's selection state.
 */
package app.cart;

import org.jetbrains.annotations.Contract;

import options.OptionItem;

public final class CartState implements CartStateProvider {

    public final boolean isCartEmpty() {
        throw null;
    }

    /**
     * Every getter from here on carries the JetBrains pure contract, which tells static analysis
     * that a call changes no state; isCartEmpty alone lacks it.
     */
    @Contract(pure = true)
    public final ItemOptionState getSelection() {
        throw null;
    }

    @Contract(pure = true)
    public final OptionItem getPrimaryItem() {
        throw null;
    }

    @Contract(pure = true)
    public final OptionItem getSecondaryItem() {
        throw null;
    }

    @Contract(pure = true)
    public final OptionItem getTertiaryItem() {
        throw null;
    }

    @Contract(pure = true)
    public final OptionItem getDefaultItem() {
        throw null;
    }

    @Contract(pure = true)
    public final OptionItem getCurrentItem() {
        throw null;
    }

    @Contract(pure = true)
    public final OptionItem getPendingItem() {
        throw null;
    }

    @Contract(pure = true)
    public final SelectionState getPicker() {
        throw null;
    }
}
