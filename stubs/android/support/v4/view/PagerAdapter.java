/* Stand-in for the Android support library (android.support.v4), which no registry here serves and which material-calendarview 1.4.3 calls: the members it calls, on the AndroidX classes. */
package android.support.v4.view;

/**
 * The support library's PagerAdapter, on AndroidX's.
 */
public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
