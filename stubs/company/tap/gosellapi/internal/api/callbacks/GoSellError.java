/* Stand-in for the Tap goSell Android SDK (company.tap.gosellapi), which no registry here serves: the members the app calls. */
package company.tap.gosellapi.internal.api.callbacks;

/**
 * An SDK error: its code and text.
 */
public class GoSellError {

    public final int errorCode;
    public final String errorMessage;

    public GoSellError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
