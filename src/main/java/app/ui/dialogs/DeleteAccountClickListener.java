package app.ui.dialogs;

import android.view.View;

import com.ixravel.account.views.EditProfileActivity;

/**
 * The edit-profile screen's DELETE ACCOUNT: asks through DeleteAccountDialog, whose DELETE then
 * has the presenter delete the account.
 */
public final class DeleteAccountClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public DeleteAccountClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DeleteAccountDialog dialog = new DeleteAccountDialog();
        dialog.listener = new DeleteListener(this);
        dialog.show(activity.getSupportFragmentManager(), "DeleteAccountDialog");
    }

    /**
     * The dialog's listener; its DELETE reaches the screen through this$0.
     */
    public static final class DeleteListener implements DeleteAccountDialog.DeleteAccountCallback {
        public final DeleteAccountClickListener this$0;

        public DeleteListener(DeleteAccountClickListener clickListener) {
            this.this$0 = clickListener;
        }
    }
}
