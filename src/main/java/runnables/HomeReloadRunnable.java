/*
 * Runs deferred screen work chosen by kind; only kind 16, which reloads the home page's content,
 * does anything.
 */
package runnables;

import com.ixravel.newmenu.views.NewMenuHomePageFragment;

/**
 * Delayed work of the app's screens: kind 16 loads the
 * home page's content again.
 */
public final class HomeReloadRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public HomeReloadRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                NewMenuHomePageFragment fragment = (NewMenuHomePageFragment) target;
                // A delayed run can arrive after the fragment's view is gone, and in that case the
                // reload is skipped.
                if (fragment.getView() != null) {
                    fragment.loadHomeContent();
                }
                break;
            default:
                break;
        }
    }
}
