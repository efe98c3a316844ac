package base;

import java.util.HashMap;

/**
 * A view that sets up its views, fonts and texts, driven by a presenter of type P.
 */
public interface ScreenSetup<P> {
    void setupViews();

    void setupFonts();

    void setupTranslations();

    default void setCartExpiry() {
    }

    default void logEvent(String event, HashMap<String, String> attributes, String name, double value) {
    }
}
