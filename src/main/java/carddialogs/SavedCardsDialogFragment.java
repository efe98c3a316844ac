/*
 * Shows the cards list in a dialog through a SavedCardsAdapter that reports row actions back to
 * this fragment. The action button passes selectedCard to listener and dismisses the dialog first.
 * The edit button switches between delete mode and choosing a card by setting editMode and the
 * adapter's deleteMode together, then relabelling itself. listener must be set before a card is
 * paid with, because the click calls it without a null check.
 */
package carddialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.payment.savedcards.adapter.SavedCardsAdapter;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.ArrayList;
import java.util.List;

import core.AppSession;

/**
 * The customer's saved cards at checkout: a row click picks a card, EDIT switches the rows to
 * delete buttons.
 */
public class SavedCardsDialogFragment extends DialogFragment implements SavedCardsAdapter.CardActionListener {

    public SavedCardsAdapter adapter;
    /**
     * The adapter is built over this list, and CardDeleteConfirmListener removes deleted cards
     * from it and saves it to the session, so the rows and the session copy both come from it.
     */
    public List<CustomerCard> cards = new ArrayList<>();
    public CustomerCard selectedCard;
    public MaterialButton actionButton;
    /**
     * The dialog this one shows over itself (the delete confirmation).
     */
    public DialogFragment dialog;
    public boolean editMode;
    public OnCardSelectedListener listener;
    public TextView editButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_saved_cards, container, false);
        RecyclerView list = view.findViewById(R.id.saved_cards_list);
        actionButton = view.findViewById(R.id.saved_cards_action);
        editButton = view.findViewById(R.id.saved_cards_edit);
        adapter = new SavedCardsAdapter(cards, this);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        actionButton.setText(AppSession.getInstance().getTranslation("pay_caps", "PAY"));
        editButton.setText(AppSession.getInstance().getTranslation("edit_caps", "EDIT"));
        // With no card selected the click does nothing.
        actionButton.setOnClickListener(v -> {
            if (selectedCard != null) {
                dismiss();
                listener.onCardSelected(selectedCard);
            }
        });
        editButton.setOnClickListener(v -> {
            // editMode and adapter.deleteMode are set together here and in finishEditing, so the
            // button label and the rows stay in step.
            if (editMode) {
                finishEditing();
            } else {
                editMode = true;
                adapter.deleteMode = true;
                // notifyDataSetChanged rebinds every row so each one picks up the new deleteMode.
                adapter.notifyDataSetChanged();
                editButton.setText(AppSession.getInstance().getTranslation("done_caps", "DONE"));
            }
        });
        return view;
    }

    /**
     * Back from delete mode to choosing a card.
     */
    public void finishEditing() {
        editMode = false;
        adapter.deleteMode = false;
        adapter.notifyDataSetChanged();
        editButton.setText(AppSession.getInstance().getTranslation("edit_caps", "EDIT"));
    }

    /**
     * Told which saved card pays for the order.
     */
    public interface OnCardSelectedListener {
        void onCardSelected(CustomerCard card);
    }
}
