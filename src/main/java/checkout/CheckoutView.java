package checkout;

/**
 * The order-placed screen as its presenter sees it.
 */
public interface CheckoutView {

    void setPresenter(Object presenter);

    void setupTranslations();

    void setupFonts();

    void setupViews();
}
