/* Stand-in for the Tap goSell Android SDK (company.tap.gosellapi), which no registry here serves: the members the app calls. */
package company.tap.gosellapi.open.enums;

/**
 * What a session does with the card.
 */
public enum TransactionMode {
    PURCHASE
}
