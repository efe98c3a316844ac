package orders;

/**
 * The order screen's presenter as the reorder button reaches it.
 */
public interface OrdersPresenter {

    /**
     * Puts the order's lines in the cart again.
     */
    void reorder();
}
