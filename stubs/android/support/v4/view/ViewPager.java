/* Stand-in for the Android support library (android.support.v4), which no registry here serves and which material-calendarview 1.4.3 calls: the members it calls, on the AndroidX classes. */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The support library's ViewPager, on AndroidX's.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public interface OnPageChangeListener extends androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    }

    public interface PageTransformer extends androidx.viewpager.widget.ViewPager.PageTransformer {
    }

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.addOnPageChangeListener(listener);
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, transformer);
    }
}
