package listeners;

import core.AppSession;
import android.view.View;

import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.cart.views.CartPromoDialogFragment;
import com.ixravel.concepts.views.ConceptsActivity;
import com.ixravel.curbside.dialog.CarMakerDialog;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.popup.PopupFragment;
import com.ixravel.verification.views.CodeDialogFragment;

/**
 * Merged click listener of several screens: the kind picks the action.
 */
public final class BackClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 20:
                // the popup's button: its action goes to the home page
                PopupFragment.onActionClick((PopupFragment) target, view);
                break;
            case 7: {
                // the promo dialog's AVAIL THIS PROMO: the selected promo goes to the cart
                CartPromoDialogFragment dialog = (CartPromoDialogFragment) target;
                AppSession.getInstance().setCampaign(dialog.adapter.campaigns.get(dialog.adapter.selectedIndex));
                dialog.listener.onPromoToggled(true, dialog.adapter.selectedIndex);
                dialog.dismiss();
                break;
            }
            case 23: {
                // the code dialog's close in phone entry
                CodeDialogFragment dialog = (CodeDialogFragment) target;
                dialog.onDismiss(dialog.getDialog());
                break;
            }
            case 11: {
                // the car maker dialog's CONFIRM after "other": the typed maker's name
                CarMakerDialog dialog = (CarMakerDialog) target;
                dialog.listener.onCarMakerSelected(null, dialog.customMakerInput.getText().toString());
                dialog.dismiss();
                break;
            }
            case 2:
                // the edit-profile gender row opens its spinner
                ((EditProfileActivity) target).genderSpinner.performClick();
                break;
            case 12: {
                // the feedback form's delete on the picked image: no image is sent any more
                FeedbackActivity activity = (FeedbackActivity) target;
                activity.setTempImageFile(null);
                activity.binding.imgContainer.setVisibility(View.GONE);
                activity.binding.imageEmptyContainer.setVisibility(View.VISIBLE);
                break;
            }
            case 8:
                // the franchise chooser's SAVE CHANGES
                ((ConceptsActivity) target).presenter.saveConcept();
                break;
            default:
                break;
        }
    }
}
