/*
 * Shows a full-screen dialog that tells the user how many points the current order will earn.
 * onCreateView inflates the layout and binds close and tvPoints. onViewCreated then fills tvPoints
 * from a translated template and wires the close button. onStart styles the window once the dialog
 * exists. The point count is read from the shared AppSession, so the dialog takes no arguments.
 */
package com.ixravel.loyalty;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;

import core.AppSession;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EarnablePointsDialog extends DialogFragment {

    //  Constants
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.close)
    public AppCompatImageButton close;

    @BindView(R.id.tvPoints)
    public TextView tvPoints;


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Window settings are applied here, once the dialog exists. A transparent background
            // with MATCH_PARENT size lets the inflated layout draw the whole screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            TypedValue typedValue = new TypedValue();
            // Resolves the theme's colorPrimaryDark so the status bar matches the app theme.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be added for setStatusBarColor to take
            // effect.
            requireActivity().getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(typedValue.data);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_earnable_points, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String ptsToCompleteOrder = AppSession.getInstance().getTranslation("earn_points_for_complete_order", "You will earn (x) points once your order is completed.");
        // For example, with 120 earnable points the default text becomes "You will earn 120 points
        // once your order is completed." A translation without "(x)" is shown unchanged.
        ptsToCompleteOrder = ptsToCompleteOrder.replace("(x)", String.valueOf(AppSession.getInstance().getEarnablePoints("")));
        tvPoints.setText(ptsToCompleteOrder);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EarnablePointsDialog.this.dismiss();
            }
        });
    }
}
