package core

import utils.ViewUtils
import android.text.SpannedString
import java.util.Locale

/**
 * Formats what the screens show: prices in the concept's currency, digits in the app language
 * (Arabic-Indic in Arabic), phone numbers, image URLs and colours.
 */
class PriceFormatter private constructor() {

    companion object {
        @JvmField
        val INSTANCE: Companion = this

        /** A price such as "12.50 SAR", in the app language's digits. */
        @JvmStatic
        fun formatPrice(amount: Double): SpannedString = SpannedString(formatSignedPrice(amount, true, isArabic()))

        @JvmStatic
        fun formatPrice(amount: Double, isArabic: Boolean): SpannedString =
            SpannedString(formatSignedPrice(amount, true, isArabic))

        @JvmStatic
        fun format(amount: Double): SpannedString = formatPrice(amount)

        @JvmStatic
        fun format(amount: Double, withCurrency: Boolean): String = formatAmount(amount, withCurrency)

        @JvmStatic
        fun getFormattedPrice(amount: Double): CharSequence = formatPrice(amount)

        @JvmStatic
        fun formatAmount(amount: Double, withCurrency: Boolean): String =
            formatSignedPrice(amount, withCurrency, isArabic())

        /**
         * The amount with two decimals, the currency after it when withCurrency, Arabic-Indic
         * digits when isArabic, and a leading "-" when negative (e.g. 5.0 gives "-5.00 SAR").
         */
        @JvmStatic
        @JvmOverloads
        fun formatSignedPrice(amount: Double, withCurrency: Boolean, isArabic: Boolean, negative: Boolean = false): String {
            var text = String.format(Locale.ENGLISH, "%.2f", if (negative) Math.abs(amount) else amount)
            if (negative) text = "-$text"
            if (withCurrency) {
                val code = LocaleConfig.getCurrency()
                if (!code.isNullOrEmpty()) text += " " + AppSession.getInstance().getTranslation(code, code)
            }
            return if (isArabic) toArabicDigits(text) else text
        }

        /** The text with its digits in the app language: Arabic-Indic in Arabic, ASCII otherwise. */
        @JvmStatic
        fun localizeDigits(text: String?): String =
            if (isArabic()) toArabicDigits(text ?: "") else normalizeDigits(text)

        @JvmStatic
        fun localizeNumber(text: String?): String = localizeDigits(text)

        @JvmStatic
        fun formatNumber(text: String?): String = localizeDigits(text)

        @JvmStatic
        fun formatForDisplay(text: String?): String = localizeDigits(text)

        /** The code screen's name for localizeDigits. */
        @JvmStatic
        fun toEnglishNumber(text: String?): String = localizeDigits(text)

        @JvmStatic
        fun formatPhone(phone: String?): String = localizeDigits(phone)

        @JvmStatic
        fun formatPhoneNumber(phone: String?): String = localizeDigits(phone)

        @JvmStatic
        fun toDisplayPhone(phone: String?): String = localizeDigits(phone)

        /** The text with Arabic-Indic and Persian digits turned into ASCII ones. */
        @JvmStatic
        fun normalizeDigits(text: String?): String {
            val builder = StringBuilder(text ?: "")
            for (i in builder.indices) {
                val c = builder[i]
                if (c in '\u0660'..'\u0669') builder.setCharAt(i, '0' + (c - '\u0660'))
                else if (c in '\u06F0'..'\u06F9') builder.setCharAt(i, '0' + (c - '\u06F0'))
            }
            return builder.toString()
        }

        @JvmStatic
        fun normalizeNumber(text: String?): String = normalizeDigits(text)

        /** The number in the server's form ("+" and its digits), as the other calls send it; "" for none. */
        @JvmStatic
        fun toApiPhone(phone: String?): String = if (phone.isNullOrBlank()) "" else common.PhoneUtils.normalizePhoneNumber(phone)

        @JvmStatic
        fun padNumber(text: String?): String = normalizeDigits(text)

        /** The URL of an image: a full URL as it is, a path under the server's base URL. */
        @JvmStatic
        fun getImageUrl(path: String?): String {
            if (path == null) return ""
            if (path.startsWith("http://") || path.startsWith("https://")) return path
            return ViewUtils.getBaseUrl() + path.removePrefix("/")
        }

        @JvmStatic
        fun formatItemImageSize(path: String?): String = getImageUrl(path)

        @JvmStatic
        fun resolveImageUrl(path: String?): String = getImageUrl(path)

        @JvmStatic
        fun resolveUrl(path: String?): String = getImageUrl(path)

        @JvmStatic
        fun formatImageUrl(path: String?): String = getImageUrl(path)

        /** A colour as "#RRGGBB". */
        @JvmStatic
        fun colorToHex(color: Int): String = String.format("#%06X", 0xFFFFFF and color)

        private fun isArabic(): Boolean = LocaleConfig.getInstance().getLanguage() == "ar"

        private fun toArabicDigits(text: String): String {
            val builder = StringBuilder(normalizeDigits(text))
            for (i in builder.indices) {
                val c = builder[i]
                if (c in '0'..'9') builder.setCharAt(i, '\u0660' + (c - '0'))
            }
            return builder.toString()
        }
    }
}
