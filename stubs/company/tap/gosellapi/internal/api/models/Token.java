/* Stand-in for the Tap goSell Android SDK (company.tap.gosellapi), which no registry here serves: the members the app calls. */
package company.tap.gosellapi.internal.api.models;

/**
 * Type only: the stand-in makes no token (the app only receives it in SessionDelegate callbacks).
 */
public class Token {
}
