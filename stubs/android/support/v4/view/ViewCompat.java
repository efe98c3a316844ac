/* Stand-in for the Android support library (android.support.v4), which no registry here serves and which slidinguppanel 3.4.0 calls: the members it calls, on the platform classes. */
package android.support.v4.view;

import android.view.View;

/**
 * View calls, on the platform's View.
 */
public final class ViewCompat {

    public static boolean canScrollHorizontally(View view, int direction) {
        return view.canScrollHorizontally(direction);
    }

    public static boolean canScrollVertically(View view, int direction) {
        return view.canScrollVertically(direction);
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    public static void setTranslationY(View view, float translationY) {
        view.setTranslationY(translationY);
    }
}
