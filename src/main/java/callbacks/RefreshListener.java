package callbacks;

import androidx.activity.result.ActivityResultCallback;

import android.view.View;
import android.widget.Toast;

import cart.CartHelper;

import com.google.gson.Gson;
import com.ixravel.account.adapters.AccountDeleteSavedCardsAdapter;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.viewholders.SizeViewHolder;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.List;

import core.AppSession;
import core.CustomerProvider;
import core.ErrorMessages;
import network.ResponseCallback;
import services.CustomerService;
import com.moneyhash.sdk.android.result.ResultType;

/**
 * Merged callback of several screens (its kind picks the screen); as a size list's listener it is
 * told the size row picked.
 */
public final class RefreshListener implements SizeViewHolder.SizeViewHolderListener, CartHelper.CartListener,
        AccountDeleteSavedCardsAdapter.OnDeleteCardListener,
        ActivityResultCallback<ResultType> {

    public final Object target;
    public final int kind;

    public RefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The size row picked (a ModifierItem).
     */
    public void onItemSelected(Object item) {
        switch (kind) {
            case 19:
                // the menu item screen's size list: the size picked becomes the item's size
                MenuItemFragment fragment = (MenuItemFragment) target;
                fragment.selectedModifierId = ((ModifierItem) item).getId();
                fragment.menuPresenter.applyCoupon(((ModifierItem) item).getId());
                break;
            default:
                break;
        }
    }

    /**
     * The cart loaded (kind 12, the account screen): the cart badge follows it.
     */
    @Override
    public void onCartLoaded(List<? extends MenuItem> items) {
        if (kind == 12 && MainActivity.instance != null) {
            MainActivity.instance.refreshCartBadge();
        }
    }

    /**
     * A saved card's delete tapped (kind 13, the edit-profile screen): the server deletes it and the
     * list follows.
     */
    @Override
    public void onDeleteCard(CustomerCard card) {
        if (kind != 13) {
            return;
        }
        EditProfileActivity activity = (EditProfileActivity) target;
        activity.showLoadingDialog();
        CustomerService.getInstance().deleteCard(CustomerProvider.getInstance().getCustomer().getId(), card.id, new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                activity.savedCards.remove(card);
                AppSession.getInstance().setSavedCardsJson(new Gson().toJson(activity.savedCards));
                activity.savedCardsLabel.setVisibility(activity.savedCards.isEmpty() ? View.GONE : View.VISIBLE);
                activity.savedCardsAdapter.notifyDataSetChanged();
                activity.dismissDialogs();
            }

            @Override
            public void onError(Object error) {
                activity.dismissDialogs();
                Toast.makeText(activity, ErrorMessages.extract(error, "The card could not be deleted.", null), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The MoneyHash form's outcome (kind 23, the payment screen): paid completes the order, any
     * other outcome is a card failure.
     */
    @Override
    public void onActivityResult(ResultType result) {
        if (kind == 23) {
            PaymentActivity activity = (PaymentActivity) target;
            if (result == ResultType.SUCCESSFUL) {
                activity.presenter.onCardPaymentSuccess();
            } else {
                activity.handlePaymentFailure();
            }
        }
    }
}
