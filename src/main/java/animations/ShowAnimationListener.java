package animations;

import android.view.View;
import android.view.animation.Animation;

import com.ixravel.subscription.subhome.views.FilterOptionsDialogFragment;

/**
 * The end state of the filter sheet's entry animation: the pointer and the list are shown.
 */
public final class ShowAnimationListener implements Animation.AnimationListener {

    public final FilterOptionsDialogFragment fragment;

    public ShowAnimationListener(FilterOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.polygon.setVisibility(View.VISIBLE);
        fragment.listLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
