package loyaltycontract;

/**
 * The loyalty presenter: the customer's account and history, and a till code for an order.
 */
public interface LoyaltyPresenter {

    void start();

    void requestQrCode(int orderId);
}
