package qj;

import android.view.MotionEvent;
import android.view.View;

/**
 * The order-notes field's touch listener: the field keeps its own scrolling inside the cart's
 * scrolling content.
 */
public final class i_2 implements View.OnTouchListener {
    public static final i_2 a = new i_2();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
