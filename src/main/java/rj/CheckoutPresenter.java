package rj;

/**
 * Presenter of the order-placed screen.
 */
public interface CheckoutPresenter {

    void start();
}
