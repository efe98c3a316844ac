package com.ixravel.subscription.premade.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.charrmuhammar.androidapp.R;

import core.AppSession;

import base.BaseDialogFragment;

import org.jetbrains.annotations.NotNull;

/**
 * Shows a confirmation that a time, address or branch has been set.
 */
public class SetDialogFragment extends BaseDialogFragment {
    /**
     * timeSet is checked before addressSet, so it wins when both are true; with both false the
     * branch label is shown.
     */
    public boolean timeSet;
    public boolean addressSet;

    public static final int DEFAULT_FLAG =
            View.TEXT_ALIGNMENT_INHERIT;

    @BindView(R.id.proper_label)
    public AppCompatTextView properLabel;
    @BindView(R.id.animation_view)
    public LottieAnimationView animationView;

    private final Handler handler = new Handler();

    /**
     * For the framework, which re-creates the dialog with its arguments.
     */
    public SetDialogFragment() {
        super();
    }

    /**
     * The flags are stored here and in the arguments, which onCreate reads back when the dialog
     * is re-created; onViewCreated reads them to pick the label.
     */
    public SetDialogFragment(boolean timeSet, boolean addressSet) {
        super();

        this.timeSet = timeSet;
        this.addressSet = addressSet;
        Bundle args = new Bundle();
        args.putBoolean("timeSet", timeSet);
        args.putBoolean("addressSet", addressSet);
        setArguments(args);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //this line for sense the status bar color
            Window window = dialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            TypedValue typedValue = new TypedValue();
            requireActivity().getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
            window.setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeSet = requireArguments().getBoolean("timeSet");
        addressSet = requireArguments().getBoolean("addressSet");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each label falls back to its English default when AppSession has no entry, and the
        // result is uppercased.
        if (timeSet)
            properLabel.setText(AppSession.getInstance().getString("time_set", "TIME SET").toUpperCase());
        else if (addressSet)
            properLabel.setText(AppSession.getInstance().getString("address_set", "ADDRESS SET").toUpperCase());
        else
            properLabel.setText(AppSession.getInstance().getString("branch_set", "BRANCH SET").toUpperCase());

        try {
            // Closes itself 2250 ms after the view is created. The Handler is made on the main
            // thread, so the callback runs there. dismissAllowingStateLoss lets it run even if the
            // host state was already saved. onDestroyView removes it, and a re-created view posts
            // its own.
            handler.postDelayed(() -> {
                dismissAllowingStateLoss();
            }, 2250);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dialog_set, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The default back-press cancel is skipped. onDismiss is empty in this class, so a back
        // press leaves the dialog open.
        return new Dialog(getActivity(), getTheme()) {

            @Override
            public void onBackPressed() {

                onDismiss(getDialog());
            }
        };
    }
}
