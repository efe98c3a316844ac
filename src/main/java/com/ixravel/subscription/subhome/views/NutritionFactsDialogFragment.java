package com.ixravel.subscription.subhome.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import core.AppSession;

/**
 * The nutrition facts of a meal plan: the facts text the caller sets, and CLOSE.
 */
public class NutritionFactsDialogFragment extends DialogFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The facts shown, e.g. the plan's average calories per meal.
     */
    public String facts = "";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppSession session = AppSession.getInstance();
        // CLOSE: the first commit's ClickDispatcher kind 13 (not compiled yet) does the same.
        return new AlertDialog.Builder(requireContext())
                .setTitle(session.getTranslation("nutrition_facts", "Nutrition facts"))
                .setMessage(facts)
                .setNegativeButton(session.getTranslation("close_caps", "CLOSE"), (dialog, which) -> onDismiss(getDialog()))
                .create();
    }
}
