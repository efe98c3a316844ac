package core;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Drawables made from colour strings.
 */
public class ColorUtils {

    /**
     * A drawable of the "#RRGGBB" colour; transparent when the text is not a colour.
     */
    public static Drawable createColorDrawable(String hex) {
        try {
            return new ColorDrawable(Color.parseColor(hex));
        } catch (IllegalArgumentException | NullPointerException e) {
            return new ColorDrawable(Color.TRANSPARENT);
        }
    }
}
