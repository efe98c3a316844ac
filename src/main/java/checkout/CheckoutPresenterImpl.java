package checkout;

/**
 * Fills the order-placed screen: its texts, fonts and buttons.
 */
public class CheckoutPresenterImpl implements CheckoutPresenter {

    public final CheckoutView view;

    public CheckoutPresenterImpl(CheckoutView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setupTranslations();
        view.setupFonts();
        view.setupViews();
    }
}
