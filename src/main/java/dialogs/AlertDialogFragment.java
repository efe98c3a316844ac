package dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * Generic alert dialog; the cart keeps one in its alertDialog field and dismisses it with its
 * other dialogs.
 */
public class AlertDialogFragment extends DialogFragment {
}
