package cart;

import android.view.MotionEvent;
import android.view.View;

/**
 * The order-notes field's touch listener: the field keeps its own scrolling inside the cart's
 * scrolling content.
 */
public final class NotesTouchListener implements View.OnTouchListener {
    public static final NotesTouchListener INSTANCE = new NotesTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
