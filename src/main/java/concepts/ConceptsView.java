package concepts;

/**
 * The franchise chooser's view: ConceptsActivity, and its rows (which leave most calls empty).
 */
public interface ConceptsView {

    void setPresenter(Object presenter);

    void setupTranslations();

    void setupFonts();

    void setupViews();

    /**
     * Highlights the row at position; Save is enabled when the row is another concept than the
     * current one.
     */
    void updateSelection(int position, boolean enabled);

    void navigateToSplash();

    void openSelectedConcept();

    void showMessage(String message);
}
