/* Stand-in for the support library's VelocityTrackerCompat (com.android.support), which the slidinguppanel library calls and which can't sit beside AndroidX here: the members it calls, over VelocityTracker. */
package android.support.v4.view;

import android.view.VelocityTracker;

public final class VelocityTrackerCompat {

    private VelocityTrackerCompat() {
    }

    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getXVelocity(pointerId);
    }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getYVelocity(pointerId);
    }
}
