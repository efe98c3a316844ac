/*
 * Runs a home page update on the UI thread, with kind choosing it: kind 0 ends the loading state,
 * and kind 1 redraws campaigns, popular items and modifiers from the presenter's current data.
 */
package home;

import com.ixravel.newmenu.views.NewMenuHomePageFragment;

/**
 * Home page work on the UI thread: kind 0 ends the loading state, 1 redraws the sections the
 * presenter already holds.
 */
public final class HomeUiRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public HomeUiRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        NewMenuHomePageFragment fragment = (NewMenuHomePageFragment) target;
        // The fragment may have lost its view by the time this runs; nothing is touched then.
        if (fragment.getView() == null) {
            return;
        }
        switch (kind) {
            case 0:
                fragment.hideLoading();
                break;
            case 1:
                // The data is read from the presenter when the task runs, not when it was posted.
                fragment.showCampaigns(fragment.menuPresenter.getLatestOffersList());
                fragment.showPopularItems(fragment.menuPresenter.getBestSellers());
                fragment.showModifiers(false, fragment.menuPresenter.getModifiers());
                break;
            default:
                break;
        }
    }
}
