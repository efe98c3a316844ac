package curbside;

import androidx.navigation.fragment.NavHostFragment;

import com.ixravel.curbside.CurbsideFragment;
import com.ixravel.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * After a curbside car is chosen, on a MainActivity host: the
 * car screen closes back to where it was opened from and the cart badge follows the session.
 */
public final class MainCarChosenAction implements Function1<MainActivity, Unit> {
    public final CurbsideFragment fragment;

    public MainCarChosenAction(CurbsideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(MainActivity activity) {
        if (!NavHostFragment.findNavController(fragment).popBackStack()) {
            activity.finish();
        }
        activity.refreshCartBadge();
        return Unit.INSTANCE;
    }
}
