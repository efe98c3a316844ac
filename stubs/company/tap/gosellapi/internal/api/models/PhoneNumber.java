/* Stand-in for the Tap goSell Android SDK (company.tap.gosellapi), which no registry here serves: the members the app calls. */
package company.tap.gosellapi.internal.api.models;

/**
 * A customer's phone: country code without "+" and the local number.
 */
public class PhoneNumber {

    public final String countryCode;
    public final String number;

    public PhoneNumber(String countryCode, String number) {
        this.countryCode = countryCode;
        this.number = number;
    }
}
