package money;

/**
 * An amount of money with its text and currency, and where the currency goes around the number.
 */
public class Amount {

    public final double value;

    public final String text;

    public final String currency;

    public Amount(double value, String text, String currency) {
        this.value = value;
        this.text = text;
        this.currency = currency;
    }

    /**
     * Amount first, then the currency (the app's prices read "12.50 SAR").
     */
    public CurrencyFormat getCurrencyFormat() {
        return CurrencyFormat.amountCurrencyCode;
    }

    /**
     * The orders of amount and currency.
     */
    public enum CurrencyFormat {
        amountCurrencySymbol, amountCurrencyCode, currencyCodeAmount, currencySymbolAmount
    }
}
