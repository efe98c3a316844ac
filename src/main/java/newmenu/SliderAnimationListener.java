package newmenu;

import android.view.View;
import android.view.animation.Animation;

import com.ixravel.newmenu.views.NewMenuFragment;

/**
 * Ends the full menu's view-bag bar animation: the bar stays shown after sliding up and hidden after
 * sliding down.
 */
public final class SliderAnimationListener implements Animation.AnimationListener {
    public final NewMenuFragment fragment;
    public final boolean show;

    public SliderAnimationListener(NewMenuFragment fragment, boolean show) {
        this.fragment = fragment;
        this.show = show;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (show) {
            fragment.binding.totalContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.binding.totalContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
