package utils;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.charrmuhammar.androidapp.R;

import core.AppSession;

/**
 * Sizes in pixels and the brand's primary colour.
 */
public class DimensionUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The brand's primary colour from the session, or the app theme's when the session has none.
     */
    public static int getThemeColor(Context context) {
        String color = AppSession.getInstance().getPrimaryColor();
        if (color != null && !color.isEmpty()) {
            try {
                return Color.parseColor(color.startsWith("#") ? color : "#" + color);
            } catch (IllegalArgumentException e) {
                // not a colour: the theme's below
            }
        }
        return ContextCompat.getColor(context, R.color.colorPrimary);
    }

    public static int getPrimaryColor(Context context) {
        return getThemeColor(context);
    }

    public static int getHeaderColor(Context context) {
        return getThemeColor(context);
    }

    public static int primaryColor(Context context) {
        return getThemeColor(context);
    }
}
