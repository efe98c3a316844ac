package home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;

import databinding.FragmentMenuNewHomePageBinding;

/**
 * Home page taps: kind 0 the cart icon and 1 the total bar (the cart tab), 2 closing the search,
 * 3 "leave us a review" (the feedback screen).
 */
public final class CardCloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CardCloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        NewMenuHomePageFragment fragment = (NewMenuHomePageFragment) target;
        FragmentActivity activity = fragment.getActivity();
        switch (kind) {
            case 0:
            case 1:
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openCart();
                }
                break;
            case 2:
                // Emptying the text closes the search through this click with clearingSearch set,
                // so the text is only cleared when the close card itself was tapped.
                FragmentMenuNewHomePageBinding binding = fragment.binding;
                binding.cardClose.setVisibility(View.GONE);
                binding.cardSearch.setVisibility(View.VISIBLE);
                binding.withSearchLayout.setVisibility(View.GONE);
                binding.menuItemsSearchList.setVisibility(View.GONE);
                binding.menuCategoryItems.setVisibility(View.VISIBLE);
                if (!fragment.clearingSearch) {
                    binding.searchText.setText("");
                }
                fragment.clearingSearch = false;
                binding.searchText.clearFocus();
                fragment.fadeSearchCard(false);
                fragment.animateSearchWidth(binding.cardSearch.getWidth(), false);
                break;
            case 3:
                if (activity != null) {
                    activity.startActivity(new Intent(activity, FeedbackActivity.class));
                }
                break;
            default:
                break;
        }
    }
}
