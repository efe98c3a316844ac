/*
 * Applies each frame of a width animation to the home page's search card container.
 */
package home;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.ixravel.newmenu.views.NewMenuHomePageFragment;

/**
 * Follows the search card's width animation on the home page.
 */
public final class SearchCardWidthListener implements ValueAnimator.AnimatorUpdateListener {
    public final NewMenuHomePageFragment target;

    public SearchCardWidthListener(NewMenuHomePageFragment target) {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = target.binding.cardSearchContainer.getLayoutParams();
        // The animator must produce Integer values, since each one is cast and used as the width
        // in pixels; requestLayout makes the new width take effect.
        params.width = (Integer) animation.getAnimatedValue();
        target.binding.cardSearchContainer.requestLayout();
    }
}
