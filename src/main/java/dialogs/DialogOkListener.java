package dialogs;

import android.content.DialogInterface;

/**
 * The OK of an error alert (kind 1, the feedback form): the alert closes.
 */
public final class DialogOkListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogOkListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
