/* Stand-in for the Tap goSell Android SDK (company.tap.gosellapi), which no registry here serves: the members the app calls. */
package company.tap.gosellapi.open.models;

/**
 * A transaction's currency by its ISO code.
 */
public class TapCurrency {

    public final String isoCode;

    public TapCurrency(String isoCode) {
        this.isoCode = isoCode;
    }
}
