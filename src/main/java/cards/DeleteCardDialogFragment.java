/*
 * Builds a yes/no confirmation on the shared delete-all layout. The heading, description and both
 * buttons get session translations, each with an English default. YES passes this dialog to
 * listener, which then closes it; NO only dismisses. listener must be set before YES is pressed.
 */
package cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.charrmuhammar.androidapp.R;

import core.AppSession;

/**
 * Asks before a saved card is deleted; YES hands on to its listener, NO closes.
 */
public class DeleteCardDialogFragment extends DialogFragment {

    public CardDeleteConfirmListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notif_delete_all, container, false);
        AppSession session = AppSession.getInstance();
        ((TextView) view.findViewById(R.id.heading)).setText(session.getTranslation("delete_card", "Delete card"));
        ((TextView) view.findViewById(R.id.label_desc)).setText(session.getTranslation("delete_card_confirm", "Do you want to delete this card?"));
        TextView yes = view.findViewById(R.id.btn_yes);
        TextView no = view.findViewById(R.id.btn_no);
        yes.setText(session.getTranslation("yes_caps", "YES"));
        no.setText(session.getTranslation("no_caps", "NO"));
        // Passing this dialog along lets the listener close it only once the server has answered.
        yes.setOnClickListener(v -> listener.onDeleteConfirmed(this));
        no.setOnClickListener(v -> dismiss());
        return view;
    }
}
