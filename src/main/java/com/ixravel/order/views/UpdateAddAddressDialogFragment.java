/*
 * Edits a picked address's phone number, driver note and label in a dialog, then passes them to
 * helper.submitAddress, which does the saving. onViewCreated fills the fields from the address (or
 * the phone from the signed-in customer), marks the current label and wires the buttons. The
 * buttons differ only in the note, label and reload values they pass. The caller sets address and
 * helper before the view is created, and reports a refusal back through onAddressUpdateError.
 */
package com.ixravel.order.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;

import core.CustomerProvider;
import presenters.CartState;
import translation.TranslationUtils;

/**
 * The details of the picked address: the phone number to call, a note for the driver and its
 * label (Home, Work, Friends House, Hangout). SAVE / CONFIRM hand them to the helper, which adds
 * the address or updates the saved one; SKIP saves it without note and label; close saves
 * nothing.
 */
public class UpdateAddAddressDialogFragment extends DialogFragment {

    /**
     * onViewCreated uses every one of these views without a null check, so the binding in
     * onCreateView must have set them all.
     */
    public ConstraintLayout container;
    public ConstraintLayout content;
    public CardView card;
    public CardView phoneNumberContainer;
    public ImageButton close;
    public TextView title;
    public TextView phoneNumberLabel;
    public TextView phoneNumberPrefix;
    public TextView phoneNumberError;
    public TextView noteLabel;
    public EditText phoneNumber;
    public EditText note;
    public Button save;
    public Button skip;
    public Button confirm;
    public ImageView ivHome;
    public ImageView ivWork;
    public ImageView ivFriendsHouse;
    public ImageView ivHangout;
    public TextView tvHome;
    public TextView tvWork;
    public TextView tvFriendsHouse;
    public TextView tvHangout;

    public CartState presenter;

    /**
     * The picked address: a new one, or a saved one (with its id) to edit.
     */
    public Address address;

    /**
     * Must be set before any button is tapped, since every tap calls it.
     */
    public AddressSubmitListener helper;

    /**
     * Opened from the account screen: the address is kept, so there is no SKIP.
     */
    public static boolean fromAccount = false;

    /**
     * This is the label used when the address has none; a saved label replaces it, even one
     * outside the four choices.
     */
    public String selectedLabel = "Home";

    /**
     * isEdit is true when the address already has an id; reloadAddress is true only when the call
     * comes from the close button.
     */
    public interface AddressSubmitListener {
        void submitAddress(String phoneNumber, String note, String label, boolean reloadAddress, boolean isEdit);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_update_address, container, false);
        // Binding runs before the view is returned, so onViewCreated, which the framework calls
        // afterwards, finds the fields already set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TranslationUtils.setText("address_details", "Address details", title);
        TranslationUtils.setText("phone_number", "Phone number", phoneNumberLabel);
        TranslationUtils.setText("note_for_driver", "Note for the driver", noteLabel);
        TranslationUtils.setText("home", "Home", tvHome);
        TranslationUtils.setText("work", "Work", tvWork);
        TranslationUtils.setText("friends_house", "Friends House", tvFriendsHouse);
        TranslationUtils.setText("hangout", "Hangout", tvHangout);
        TranslationUtils.setText("save_caps", "SAVE", save);
        TranslationUtils.setText("skip_caps", "SKIP", skip);
        TranslationUtils.setText("confirm_caps", "CONFIRM", confirm);
        // isEdit is worked out once here and captured by the click handlers, so changing address
        // later does not switch between adding and updating.
        boolean isEdit = address != null && address.getId() != null;
        String phone = null;
        if (address != null && address.getAttributes() != null) {
            phone = address.getAttributes().getTelephone();
            note.setText(address.getAttributes().getInstructions());
            if (address.getAttributes().getLabel() != null) {
                selectedLabel = address.getAttributes().getLabel();
            }
        }
        // The customer's mobile is used only when the address has no telephone at all; an empty
        // string on the address is kept as it is.
        if (phone == null && CustomerProvider.getInstance().isLoggedIn()) {
            phone = CustomerProvider.getInstance().getCustomer().getAttributes().getMobile();
        }
        phoneNumber.setText(phone);
        // Marks the starting label. A saved label such as "Gym" leaves all four icons unselected,
        // yet it is still submitted unchanged unless another icon is tapped.
        selectLabel(selectedLabel);
        ivHome.setOnClickListener(v -> selectLabel("Home"));
        ivWork.setOnClickListener(v -> selectLabel("Work"));
        ivFriendsHouse.setOnClickListener(v -> selectLabel("Friends House"));
        ivHangout.setOnClickListener(v -> selectLabel("Hangout"));
        // fromAccount is static, so it is one value shared by every instance and stays as it was
        // last set.
        skip.setVisibility(fromAccount ? View.GONE : View.VISIBLE);
        View.OnClickListener submit = v -> {
            // Hides any earlier error before submitting again; a new error comes back through
            // onAddressUpdateError.
            phoneNumberError.setVisibility(View.GONE);
            helper.submitAddress(phoneNumber.getText().toString(), note.getText().toString(), selectedLabel, false, isEdit);
        };
        save.setOnClickListener(submit);
        confirm.setOnClickListener(submit);
        // SKIP keeps the typed phone but sends an empty note and label, and it does not hide an
        // error already shown.
        skip.setOnClickListener(v -> helper.submitAddress(phoneNumber.getText().toString(), "", "", false, isEdit));
        // Close submits the current phone, note and label with reloadAddress true, and the helper
        // decides what that flag does.
        close.setOnClickListener(v -> helper.submitAddress(phoneNumber.getText().toString(), note.getText().toString(), selectedLabel, true, isEdit));
    }

    /**
     * Matching is exact and case-sensitive: selectLabel("home") sets the field but highlights no
     * icon.
     */
    private void selectLabel(String label) {
        selectedLabel = label;
        ImageView[] icons = {ivHome, ivWork, ivFriendsHouse, ivHangout};
        String[] labels = {"Home", "Work", "Friends House", "Hangout"};
        // icons and labels are parallel arrays, where index i of one belongs to index i of the
        // other, so both must change together.
        for (int i = 0; i < icons.length; i++) {
            icons[i].setBackground(ContextCompat.getDrawable(requireContext(), labels[i].equals(label)
                    ? R.drawable.background_circle_selected : R.drawable.background_circle_unselected));
        }
    }

    /**
     * The server or the phone check refused the details: the reason is shown under the phone.
     */
    public void onAddressUpdateError(String error) {
        ((BaseActivity) requireActivity()).dismissDialogs();
        // The message stays visible until the next SAVE or CONFIRM hides it.
        phoneNumberError.setText(error);
        phoneNumberError.setVisibility(View.VISIBLE);
    }
}
