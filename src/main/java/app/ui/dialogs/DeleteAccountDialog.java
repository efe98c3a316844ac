/*
 * Asks the user to confirm deleting the account. onCreateView fills the title, description and
 * button labels from AppSession translations, falling back to the given English text, with button
 * labels uppercased. Confirm dismisses the dialog, shows the owning activity's loading dialog and
 * asks its presenter to delete the account; cancel only dismisses. onStart widens the window to
 * full width, makes its background transparent so only the card layout shows, and colours the
 * status bar from the theme.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.Objects;

import core.AppSession;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The listener must be set before the dialog is shown. Cancel, dismiss and both buttons require
 * it, and confirm also casts it to DeleteAccountClickListener.DeleteListener.
 */
public class DeleteAccountDialog extends DialogFragment {

    /**
     * Set by the owner before showing; the confirm button reaches the activity only through this
     * field.
     */
    public DeleteAccountCallback listener;

    /**
     * Declares no methods; it only types the listener field, so the confirm path must know the
     * concrete class.
     */
    public interface DeleteAccountCallback { }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The title is dropped before content is added. getDialog() must not be null at this point.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_delete_account, container, false);
        MaterialButton confirmButton = (MaterialButton) view.findViewById(R.id.delete);
        MaterialButton cancelButton = (MaterialButton) view.findViewById(R.id.cancel);
        MaterialCardView cardView = (MaterialCardView) view.findViewById(R.id.card);
        TextView textViewDesc = (TextView) view.findViewById(R.id.label_desc);
        // The title id comes from com.checkout.R rather than the app's R class; if the layout
        // lacks that id, findViewById returns null and setText throws.
        TextView textViewTitle = (TextView) view.findViewById(com.checkout.R.id.title);
        String askDeleteAccount = AppSession.getInstance().getTranslation("delete_account_ask", "Delete account?");
        String cannotUndone = AppSession.getInstance().getTranslation("delete_account_cannot_undone", "Are you sure you want to delete your account? This cannot be undone.");
        textViewTitle.setText(askDeleteAccount);
        textViewDesc.setText(cannotUndone);
        String buttonTextDelete = AppSession.getInstance().getTranslation("delete", "DELETE");
        String buttonTextCancel = AppSession.getInstance().getTranslation("cancel", "CANCEL");
        // toUpperCase() with no locale follows the device default's casing rules.
        confirmButton.setText(buttonTextDelete.toUpperCase());
        cancelButton.setText(buttonTextCancel.toUpperCase());
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The dialog closes first; the loading dialog and deleteAccount() then run on the
                // activity reached through the listener's this$0.
                DeleteAccountDialog.this.dismiss();
                DeleteAccountCallback activity = DeleteAccountDialog.this.listener;
                DeleteAccountClickListener.DeleteListener deleteListener = (DeleteAccountClickListener.DeleteListener) activity;
                deleteListener.this$0.activity.showLoadingDialog();
                deleteListener.this$0.activity.presenter.deleteAccount();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DeleteAccountDialog.this.dismiss();
                DeleteAccountCallback activity = DeleteAccountDialog.this.listener;
                Objects.requireNonNull(activity);
            }
        });
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width, and height that fits the content.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            Window window = dialog.getWindow();
            window.setLayout(width, height);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window pans instead of resizing when the keyboard opens.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            TypedValue typedValue = new TypedValue();
            // If the theme lacks colorPrimaryDark, resolveAttribute returns false and data stays
            // 0, which paints the status bar fully transparent.
            dialog.getContext().getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
            // setStatusBarColor takes effect only while the window draws the system bar
            // backgrounds, so this flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public final void onCancel(@NotNull DialogInterface dialogInterface) {
        DeleteAccountCallback activity = this.listener;
        // Unlike onDismiss, this override does not call the base onCancel.
        Objects.requireNonNull(activity);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The base dismissal runs before the listener check, so a null listener throws only after
        // that work is done.
        super.onDismiss(dialogInterface);
        DeleteAccountCallback activity = this.listener;
        Objects.requireNonNull(activity);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
