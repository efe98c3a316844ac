/*
 * Checks PriceFormatter's number formats under three default locales. In US English, prices get
 * two decimals and signs; in Arabic, digits are localized while numbers sent out use ASCII; in
 * French, typed Arabic digits become ASCII. restoreLocale resets the JVM default after each test.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriceFormatterTest {

    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void pricesHaveTwoDecimalsAndDiscountsASign() {
        Locale.setDefault(Locale.US);

        // Only the start of formatPrice's string form is compared, so anything after the amount is
        // not checked.
        assertTrue(PriceFormatter.formatPrice(12.5).toString().startsWith("12.50"));
        assertEquals("12.50", PriceFormatter.Companion.formatSignedPrice(12.5, false, false));
        // A fourth argument of true puts a minus in front of 3.25; with false, a negative value
        // keeps its own sign.
        assertEquals("-3.25", PriceFormatter.Companion.formatSignedPrice(3.25, false, false, true));
        assertEquals("-3.25", PriceFormatter.Companion.formatSignedPrice(-3.25, false, false, false));
    }

    @Test
    public void arabicShowsArabicIndicDigitsAndSendsAsciiOnes() {
        Locale.setDefault(new Locale("ar"));

        // A third argument of true shows localized digits.
        assertEquals("١٢.٥٠", PriceFormatter.Companion.formatSignedPrice(12.5, false, true));
        assertTrue(PriceFormatter.formatPrice(12.5).toString().startsWith("١٢.٥٠"));
        assertEquals("(٦٠)", PriceFormatter.localizeDigits("(60)"));
        assertEquals("+966551234567", PriceFormatter.normalizeNumber("+٩٦٦٥٥١٢٣٤٥٦٧"));
        // toApiPhone turns the typed digits into ASCII and adds a leading plus.
        assertEquals("+0551", PriceFormatter.toApiPhone("۰۵۵۱"));
    }

    @Test
    public void otherLanguagesTurnTypedArabicDigitsIntoAscii() {
        Locale.setDefault(Locale.FRENCH);

        assertEquals("1234", PriceFormatter.localizeDigits("١٢٣٤"));
        assertEquals("1234", PriceFormatter.toEnglishNumber("1234"));
    }
}
