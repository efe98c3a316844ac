package core;

import java.util.Locale;

/**
 * Number helpers of the payment screen.
 */
public class NumberUtils {

    /**
     * A balance with two decimals, e.g. 25.5 gives "25.50".
     */
    public static String formatBalance(double balance) {
        return String.format(Locale.ENGLISH, "%.2f", balance);
    }

    /**
     * The number with its digits in ASCII, as it is sent to the server.
     */
    public static String normalizeNumber(String number) {
        return PriceFormatter.normalizeDigits(number);
    }

    /**
     * The amount rounded to two decimals, e.g. 12.499 gives 12.5.
     */
    public static double roundAmount(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
