/*
 * Shows a confirmation for switching to another concept, titled with conceptName. The caller sets
 * conceptId and conceptName before showing it. handleClick then dismisses the dialog for either
 * button and, only for CONFIRM, opens the concept through ConceptNavigator and restarts the app at
 * SplashActivity, finishing the current activity.
 */
package com.ixravel.country;

import app.ui.dialogs.ClickHandler;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.splash.SplashActivity;

import utils.ViewUtils;
import core.AppSession;
import concepts.ConceptNavigator;

/**
 * Asks to confirm the country (concept) chosen on CountriesFragment; CONFIRM switches the app to
 * it and starts it again through SplashActivity, CANCEL closes the dialog.
 */
public class ConfirmConceptSelectionDialog extends DialogFragment {

    /**
     * These are plain fields, not fragment arguments, so they hold values only on the instance the
     * caller filled in.
     */
    public String conceptId;
    public String conceptName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm_concept, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(
                AppSession.getInstance().translateOrDefault("switch_country_to", "Switch to") + " " + conceptName + "?");
        MaterialButton confirm = view.findViewById(R.id.confirm);
        MaterialButton cancel = view.findViewById(R.id.cancel);
        confirm.setText(AppSession.getInstance().translateOrDefault("confirm_caps", "CONFIRM"));
        cancel.setText(AppSession.getInstance().translateOrDefault("cancel", "CANCEL"));
        // Both buttons get the same kind of handler; handleClick tells them apart by view id.
        confirm.setOnClickListener(new ClickHandler(this, 5));
        cancel.setOnClickListener(new ClickHandler(this, 5));
        return view;
    }

    public static void handleClick(ConfirmConceptSelectionDialog dialog, View v) {
        // The activity is read before dismiss so it is still at hand for the switch that follows.
        FragmentActivity activity = dialog.getActivity();
        dialog.dismiss();
        // Any view other than CONFIRM, or a dialog no longer attached to an activity, only closes
        // the dialog.
        if (v.getId() != R.id.confirm || activity == null) {
            return;
        }
        ConceptNavigator.open(activity, ViewUtils.getBaseUrl(), dialog.conceptId);
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("concepts", true);
        // CLEAR_TOP and finishing the current activity keep the old concept's screen from staying
        // behind SplashActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
