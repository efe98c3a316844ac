package carddialogs;

import androidx.fragment.app.DialogFragment;

/**
 * The type of a PaymentActivity field that nothing shows.
 */
public class CardInputDialog extends DialogFragment {
}
