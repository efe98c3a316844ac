package curbside;

import androidx.navigation.fragment.NavHostFragment;

import com.ixravel.curbside.CurbsideFragment;
import com.ixravel.main.NavigationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * After a curbside car is chosen, on a NavigationActivity host: the
 * car screen closes back to where it was opened from and the cart badge follows the session.
 */
public final class NavigationCarChosenAction implements Function1<NavigationActivity, Unit> {
    public final CurbsideFragment fragment;

    public NavigationCarChosenAction(CurbsideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(NavigationActivity activity) {
        if (!NavHostFragment.findNavController(fragment).popBackStack()) {
            activity.finish();
        }
        activity.refreshCartBadge();
        return Unit.INSTANCE;
    }
}
