package common;

import com.ixravel.solosdk.api.models.objects.AllowedCountries;

import java.util.List;

import core.AppSession;

/**
 * Phone numbers as the sign-in forms take them: typed digits, the international form the server
 * keeps ("+966500000001") and its check against the allowed countries.
 */
public class PhoneUtils {

    /**
     * The typed text reduced to its digits, written with English digits.
     */
    public static String formatPhoneInput(String input) {
        StringBuilder digits = new StringBuilder();
        for (char c : input.toCharArray()) {
            if (Character.isDigit(c)) {
                digits.append(Character.forDigit(Character.digit(c, 10), 10));
            }
        }
        return digits.toString();
    }

    /**
     * Dialing code and national number as one international number ("+" and digits); a trunk
     * "0" typed after an allowed country's code is dropped.
     */
    public static String normalizePhoneNumber(String phone) {
        String digits = formatPhoneInput(phone);
        for (AllowedCountries country : allowedCountries()) {
            String code = formatPhoneInput(country.getDialCode());
            if (digits.startsWith(code + "0")) {
                digits = code + digits.substring(code.length() + 1);
                break;
            }
        }
        return "+" + digits;
    }

    /**
     * Whether the international number belongs to the allowed country at the position, with 7 to
     * 12 digits after its dialing code.
     */
    public static boolean isValidPhoneNumber(String phone, int countryPosition) {
        List<AllowedCountries> countries = allowedCountries();
        if (countryPosition < 0 || countryPosition >= countries.size()) {
            return false;
        }
        String code = formatPhoneInput(countries.get(countryPosition).getDialCode());
        String digits = formatPhoneInput(phone);
        int national = digits.length() - code.length();
        return digits.startsWith(code) && national >= 7 && national <= 12;
    }

    private static List<AllowedCountries> allowedCountries() {
        List<AllowedCountries> countries = AppSession.getInstance().getSettings() != null
                ? AppSession.getInstance().getSettings().getAllowedCountries() : null;
        return countries != null ? countries : java.util.Collections.emptyList();
    }
}
