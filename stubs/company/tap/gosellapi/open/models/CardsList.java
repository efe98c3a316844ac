/* Stand-in for the Tap goSell Android SDK (company.tap.gosellapi), which no registry here serves: the members the app calls. */
package company.tap.gosellapi.open.models;

/**
 * Type only: the customer's cards saved with the gateway (the stand-in keeps none).
 */
public class CardsList {
}
