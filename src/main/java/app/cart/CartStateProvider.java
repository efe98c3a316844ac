package app.cart;

/**
 * Marks a holder of the cart's option state.
 */
public interface CartStateProvider {
}
