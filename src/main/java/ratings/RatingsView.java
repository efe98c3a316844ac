package ratings;

/**
 * The order rating sheet and its rows.
 */
public interface RatingsView {

    void setupTranslations();

    void setPresenter(Object presenter);

    void setupViews();

    void setupFonts();
}
