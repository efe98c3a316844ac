/*
 * Button listeners that close a dialog; five shared instances cover the kinds in use, and the only
 * state is the final kind.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.cart.views.CartPromoDialogFragment;
import com.ixravel.splash.SplashActivity;

/**
 * Kinds 0 to 3 only dismiss the dialog. Any other kind, DISMISS_DEFAULT included, does nothing.
 */
public final class DismissAction implements DialogInterface.OnClickListener {
    /**
     * Shared constants can serve any number of dialogs at once, since onClick only reads kind and
     * the dialog it is given.
     */
    public static final DismissAction DISMISS_EDIT_PROFILE = new DismissAction(0);
    public static final DismissAction DISMISS_OPTION_1 = new DismissAction(1);
    public static final DismissAction DISMISS_CART = new DismissAction(2);
    public static final DismissAction DISMISS_SPLASH = new DismissAction(3);
    public static final DismissAction DISMISS_DEFAULT = new DismissAction(4);

    public final int kind;

    /**
     * The constructor is public, so other kinds can exist, and they all do nothing.
     */
    public DismissAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index which is ignored, so positive, negative and neutral buttons behave
        // alike.
        switch (kind) {
            case 0:
                int unused = EditProfileActivity.DEFAULT_VALUE;
                // dismiss() closes the dialog that was clicked, which arrives as the argument, so
                // no dialog reference needs to be stored.
                dialog.dismiss();
                break;
            case 1:
                int anotherUnused = prompts.PromptFragment.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            case 2:
                int yetAnotherUnused = CartPromoDialogFragment.DEFAULT_MODE;
                dialog.dismiss();
                break;
            case 3:
                int moreUnused = SplashActivity.DEFAULT_VALUE;
                dialog.dismiss();
                break;
        }
    }
}
