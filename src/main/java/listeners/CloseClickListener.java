package listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixravel.account.views.AccountActivity;
import com.ixravel.cart.views.CartPromoDialogFragment;
import com.ixravel.loyalty.LearnPointsDialog;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.subscription.subhome.viewholder.SubHomeViewHolder;
import com.ixravel.subscription.subhome.views.NutritionFactsDialogFragment;

/**
 * Merged click listener of several screens' close buttons: the kind picks the action.
 */
public final class CloseClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public CloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                // the account screen's back
                ((AccountActivity) target).onBackPressed();
                break;
            case 3:
                // the edit-profile date of birth opens its date picker
                ((android.app.DatePickerDialog) target).show();
                break;
            case 8:
                // the how-to-earn-points dialog's OK
                ((LearnPointsDialog) target).dismiss();
                break;
            case 6:
                // the promo dialog's close: onDismiss tells its listener
                ((CartPromoDialogFragment) target).dismiss();
                break;
            case 10:
                // the menu item screen's minus: one fewer of the item
                ((MenuItemFragment) target).menuPresenter.addToCart(false);
                break;
            case 16: {
                // a subscription plan's average calories open its nutrition facts
                SubHomeViewHolder holder = (SubHomeViewHolder) target;
                NutritionFactsDialogFragment facts = new NutritionFactsDialogFragment();
                facts.facts = holder.averageCal.getText().toString();
                facts.show(((FragmentActivity) holder.context).getSupportFragmentManager(), "NutritionFactsDialogFragment");
                break;
            }
            default:
                break;
        }
    }
}
