/*
 * Reads the theme colour from DimensionUtils and converts it with PriceFormatter.colorToHex. The
 * other two methods return the same value under different names.
 */
package theme;

import android.content.Context;

import core.PriceFormatter;
import utils.DimensionUtils;

/**
 * The brand's primary colour as "#RRGGBB", for HTML text.
 */
public class ThemeColors {

    public static String getAccentColor(Context context) {
        return PriceFormatter.colorToHex(DimensionUtils.getThemeColor(context));
    }

    public static String getPrimaryColorHex(Context context) {
        return getAccentColor(context);
    }

    public static String primaryColor(Context context) {
        return getAccentColor(context);
    }
}
