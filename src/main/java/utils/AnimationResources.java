/*
 * Picks slide animations from LocaleConfig's text direction, checked on every call. The four base
 * getters make the choice, and every other method returns one of them.
 */
package utils;

import com.charrmuhammar.androidapp.R;

import core.LocaleConfig;

/**
 * Screen transition animations. Forward (open) slides the new screen in from the end side, back
 * (close) from the start side; both mirror in right-to-left languages.
 */
public class AnimationResources {

    public static int getForwardEnter() {
        // In left-to-right text, an opened screen slides in from the right while the old one
        // leaves to the left. In right-to-left text the two sides swap.
        return LocaleConfig.getInstance().isRtl() ? R.anim.slide_in_left : R.anim.slide_in_right;
    }

    public static int getForwardExit() {
        return LocaleConfig.getInstance().isRtl() ? R.anim.slide_out_right : R.anim.slide_out_left;
    }

    /**
     * Back reverses forward: in left-to-right text, the returning screen enters from the left, the
     * side the old screen left toward.
     */
    public static int getBackEnter() {
        return LocaleConfig.getInstance().isRtl() ? R.anim.slide_in_right : R.anim.slide_in_left;
    }

    public static int getBackExit() {
        return LocaleConfig.getInstance().isRtl() ? R.anim.slide_out_left : R.anim.slide_out_right;
    }

    /**
     * Six aliases return the forward pair; the two close aliases below return the back pair.
     */
    public static int enterAnimation() {
        return getForwardEnter();
    }

    public static int exitAnimation() {
        return getForwardExit();
    }

    public static int getEnterAnimation() {
        return getForwardEnter();
    }

    public static int getExitAnimation() {
        return getForwardExit();
    }

    public static int getOpenEnterAnim() {
        return getForwardEnter();
    }

    public static int getOpenExitAnim() {
        return getForwardExit();
    }

    public static int getCloseEnterAnim() {
        return getBackEnter();
    }

    public static int getCloseExitAnim() {
        return getBackExit();
    }
}
