/* Stand-in for the Android support library (android.support.v4), which no registry here serves and which slidinguppanel 3.4.0 calls: the members it calls, on the platform classes. */
package android.support.v4.view;

import android.view.VelocityTracker;

/**
 * A pointer's velocity, from the platform's VelocityTracker.
 */
public final class VelocityTrackerCompat {

    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getXVelocity(pointerId);
    }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getYVelocity(pointerId);
    }
}
