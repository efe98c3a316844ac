package checkout;

/**
 * Presenter of the order-placed screen.
 */
public interface CheckoutPresenter {

    void start();
}
