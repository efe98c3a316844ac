/*
 * An Animator listener that makes the pointer image and the list card invisible when the animation
 * ends. Its start, cancel and repeat callbacks do nothing.
 */
package animations;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * The end state of the filter list's slide-out: the pointer and the list are hidden.
 */
public final class PolygonHideListener implements Animator.AnimatorListener {

    public final ImageView polygon;
    public final CardView listLayout;

    /**
     * Both views are fixed at construction, so one listener instance serves one pointer and list
     * pair.
     */
    public PolygonHideListener(ImageView polygon, CardView listLayout) {
        this.polygon = polygon;
        this.listLayout = listLayout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE, not GONE, keeps both views' space in the layout.
        polygon.setVisibility(View.INVISIBLE);
        listLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
