/*
 * Turns taps on the home page's cards into navigation or into opening the search, with kind
 * choosing the action. The menu card switches the main screen's tab, and the two view-all cards
 * open the navigation screen at a destination. The search card swaps itself for the close card and
 * widens the search bar. The close card's listener reverses these same visibility changes.
 */
package home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.charrmuhammar.androidapp.R;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;

import databinding.FragmentMenuNewHomePageBinding;

/**
 * Home page taps: kind 0 "check out our menu" (the menu tab), 1 "popular now: view all", 2 the
 * search card (opens the search), 3 "favorites: view all".
 */
public final class CardSearchClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be a NewMenuHomePageFragment, since onClick casts it for every kind.
     */
    public final Object target;

    public CardSearchClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        NewMenuHomePageFragment fragment = (NewMenuHomePageFragment) target;
        FragmentActivity activity = fragment.getActivity();
        switch (kind) {
            case 0:
                // The tab only switches when the host is MainActivity; under any other host the
                // tap does nothing.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openTab(R.id.nav_menu);
                }
                break;
            case 1:
                openDestination(activity, R.id.nav_popular_now);
                break;
            case 2:
                // The search card widens over the order-type card, which fades out.
                FragmentMenuNewHomePageBinding binding = fragment.binding;
                // The target width is the two containers' widths added at tap time, e.g. 200 + 120
                // = 320 px, so the search spans the space both cards took.
                int width = binding.cardPickupContainer.getWidth() + binding.cardSearchContainer.getWidth();
                // The search card hides and the close card shows before the fade and width
                // animations start.
                binding.cardSearch.setVisibility(View.GONE);
                binding.cardClose.setVisibility(View.VISIBLE);
                fragment.fadeSearchCard(true);
                fragment.animateSearchWidth(width, true);
                break;
            case 3:
                openDestination(activity, R.id.nav_favorites);
                break;
            default:
                break;
        }
    }

    /**
     * Starts NavigationActivity with the destination id in the "navigation" extra; a detached
     * fragment has no activity, and the tap then does nothing.
     */
    private static void openDestination(FragmentActivity activity, int destinationId) {
        if (activity != null) {
            Intent intent = new Intent(activity, NavigationActivity.class);
            intent.putExtra("navigation", destinationId);
            activity.startActivity(intent);
        }
    }
}
