package app.common;

/**
 * Colour ints as "#RRGGBB" strings.
 */
public class ColorFormatter {

    public static String toHex(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
