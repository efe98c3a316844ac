/*
 * Turns taps on the home page's shortcut cards into screen changes, with kind choosing the action.
 * A signed-in customer goes to the account screen. A guest goes to sign-in through the fragment's
 * result launcher, so the result comes back to the fragment. The menu shortcut switches the main
 * screen's tab, promotions opens the navigation screen at its destination, and feedback starts the
 * feedback screen.
 */
package home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.charrmuhammar.androidapp.R;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;

import core.CustomerProvider;

/**
 * Home page shortcuts: kind 0 account (or sign-in for a guest, whose result refreshes the page),
 * 1 browse the menu, 2 promotions, 3 feedback.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FeedbackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        NewMenuHomePageFragment fragment = (NewMenuHomePageFragment) target;
        FragmentActivity activity = fragment.getActivity();
        switch (kind) {
            case 0:
                // Sign-in state is read at tap time, so the same card can lead to sign-in once and
                // to the account later.
                if (CustomerProvider.getInstance().isLoggedIn()) {
                    activity.startActivity(new Intent(activity, AccountActivity.class));
                } else {
                    // Launched through the fragment's launcher instead of startActivity, so the
                    // sign-in result returns to the fragment.
                    fragment.activityResultLauncher.launch(new Intent(activity, AuthActivity.class));
                }
                break;
            case 1:
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openTab(R.id.nav_menu);
                }
                break;
            case 2:
                if (activity != null) {
                    Intent intent = new Intent(activity, NavigationActivity.class);
                    // The same "navigation" extra the other home listeners use to pick the
                    // navigation screen's destination.
                    intent.putExtra("navigation", R.id.nav_promotions);
                    activity.startActivity(intent);
                }
                break;
            case 3:
                // A detached fragment has no activity, and the tap is then ignored.
                if (activity != null) {
                    activity.startActivity(new Intent(activity, FeedbackActivity.class));
                }
                break;
            default:
                break;
        }
    }
}
