/*
 * Reacts to a search field gaining focus, with the int kind choosing what happens. Only kind 1
 * acts: it treats target as the home page fragment and passes the focused view to a
 * CardSearchClickListener built with kind 2.
 */
package search;

import android.view.View;

import com.ixravel.newmenu.views.NewMenuHomePageFragment;

import home.CardSearchClickListener;

/**
 * Focus on a search field: kind 1, the home page's field opens the search when it is closed.
 */
public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public SearchFocusChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 1:
                // Kind 1 requires target to be that fragment, or this cast throws
                // ClassCastException.
                NewMenuHomePageFragment fragment = (NewMenuHomePageFragment) target;
                // Losing focus never acts, and any visibility other than VISIBLE (INVISIBLE or
                // GONE) lets the click through.
                if (hasFocus && fragment.binding.cardClose.getVisibility() != View.VISIBLE) {
                    new CardSearchClickListener(fragment, 2).onClick(view);
                }
                break;
            default:
                break;
        }
    }
}
