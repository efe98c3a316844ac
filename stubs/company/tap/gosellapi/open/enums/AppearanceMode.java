/* Stand-in for the Tap goSell Android SDK (company.tap.gosellapi), which no registry here serves: the members the app calls. */
package company.tap.gosellapi.open.enums;

/**
 * How the card form is shown.
 */
public enum AppearanceMode {
    FULLSCREEN_MODE
}
