/* Stand-in for the support library's PagerAdapter (com.android.support), which material-calendarview 1.4.3's adapter extends and which can't sit beside AndroidX here: AndroidX's PagerAdapter under the support name. */
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
