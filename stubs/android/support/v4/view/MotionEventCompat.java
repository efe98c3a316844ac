/* Stand-in for the Android support library (android.support.v4), which no registry here serves and which slidinguppanel 3.4.0 calls: the members it calls, on the platform classes. */
package android.support.v4.view;

import android.view.MotionEvent;

/**
 * Pointer details of a motion event, from the platform's MotionEvent.
 */
public final class MotionEventCompat {

    public static int findPointerIndex(MotionEvent event, int pointerId) {
        return event.findPointerIndex(pointerId);
    }

    public static int getActionIndex(MotionEvent event) {
        return event.getActionIndex();
    }

    public static int getActionMasked(MotionEvent event) {
        return event.getActionMasked();
    }

    public static int getPointerCount(MotionEvent event) {
        return event.getPointerCount();
    }

    public static int getPointerId(MotionEvent event, int pointerIndex) {
        return event.getPointerId(pointerIndex);
    }

    public static float getX(MotionEvent event, int pointerIndex) {
        return event.getX(pointerIndex);
    }

    public static float getY(MotionEvent event, int pointerIndex) {
        return event.getY(pointerIndex);
    }
}
