/*
 * Builds a small dialog from public fields set before it is shown. The sheet layout is inflated,
 * its message view gets the message, and the action button gets actionText as its label. Button
 * clicks go to a ClickHandler made with this dialog.
 */
package sheets;

import app.ui.dialogs.ClickHandler;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * An action sheet: a message and one action button, which closes the sheet and runs the
 * listener's action.
 */
public class ActionDialog extends DialogFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The sheet's action.
     */
    public interface OnActionListener {
        void onAction();
    }

    public OnActionListener listener;
    /**
     * onCreateView reads message and actionText only when it builds the view, so changing them
     * later does not update a view that already exists.
     */
    public String message;
    public String actionText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_action_sheet, container, false);
        ((TextView) view.findViewById(R.id.message)).setText(message);
        MaterialButton action = view.findViewById(R.id.action);
        action.setText(actionText);
        // Click handling goes to ClickHandler, built with this dialog and the fixed code 16.
        action.setOnClickListener(new ClickHandler(this, 16));
        return view;
    }
}
