/*
 * Shows a full-screen "account deleted" message over a transparent window, with a Lottie animation
 * view, and hands control back to the host activity 2.25 seconds after its view is made. The
 * dialog's back key and the timer both call this fragment's onDismiss, which does nothing here, so
 * closing depends on the activity. onDestroyView cancels a timer that has not yet fired.
 */
package com.ixravel.account.views;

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

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.charrmuhammar.androidapp.R;

import core.AppSession;

import base.BaseDialogFragment;

import org.jetbrains.annotations.NotNull;

public class AccountDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.proper_label)
    public AppCompatTextView properLabel;
    @BindView(R.id.animation_view)
    public LottieAnimationView animationView;

    /** Runs the delayed close; what it still holds is dropped when the view is destroyed. */
    private final Handler handler = new Handler();

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and the window setup is
        // skipped then.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            Window window = dialog.getWindow();
            // Match-parent on both axes makes the dialog cover the screen, and the transparent
            // drawable removes the default dialog frame.
            window.setLayout(width, height);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TypedValue tv = new TypedValue();
            // The theme's colorPrimaryDark is resolved with references followed, so tv.data holds
            // the color value itself.
            requireActivity().getTheme().resolveAttribute(R.attr.colorPrimaryDark, tv, true);
            // setStatusBarColor only takes effect while this window flag is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(tv.data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An anonymous Dialog subclass lets the back key be overridden; the fragment's theme is
        // passed on to it.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // Back is routed to the fragment's onDismiss instead of closing the dialog.
                onDismiss(getDialog());
            }
        };
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_set, container, false);
        // The fragment is the binding target and the inflated view is the source, so the fields
        // are set before onViewCreated reads them.
        ButterKnife.bind(AccountDialogFragment.this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        properLabel.setText(AppSession.getInstance().getTranslation("account_deleted", "Account deleted"));
        // The try covers only the scheduling; an exception thrown later inside the delayed task is
        // not caught here.
        try {
            // After 2250 ms (2.25 s) the host activity's back handling runs, and that is what
            // closes this screen. The Handler uses the looper of the thread that made this
            // fragment, the main thread.
            handler.postDelayed(() -> {
                onDismiss(getDialog());
                getActivity().onBackPressed();
            }, 2250L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Runs before super, so no pending close fires after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Left empty, so the calls from the back key and the timer do not dismiss the dialog
     * themselves.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
