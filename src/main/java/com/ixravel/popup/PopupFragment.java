/*
 * Shows a dialog popup built from the popup held in the app session. The dialog has a themed
 * layout, an optional label, an optional image that Glide loads behind a shimmer, and an action
 * button shown only when its label and action are set. The popup is read once when the fragment is
 * constructed. onCreateView builds the binding and makes the dialog window transparent and edge to
 * edge, and onViewCreated then fills the views. onActionClick dismisses the dialog and publishes
 * the action type and value as a fragment result, and any dismissal clears the session popup and
 * pops the navigation back stack.
 */
package com.ixravel.popup;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentKt;

import bindings.PopupBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.charrmuhammar.androidapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import core.AppSession;

import base.BaseDialogFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Pair;
import kotlin.text.StringsKt;

import listeners.BackClickListener;

public final class PopupFragment extends BaseDialogFragment {

    /**
     * Keys of the result that onActionClick sends: ARGS_KEY_FRAGMENT_RESULT is the request key,
     * and the other two name the action type and value entries in the bundle.
     */
    @NotNull
    public static final String ARGS_KEY_ACTION_TYPE = "action_type";
    @NotNull
    public static final String ARGS_KEY_ACTION_VALUE = "action_value";
    @NotNull
    public static final String ARGS_KEY_FRAGMENT_RESULT = "fragmentResult";

    /**
     * Captured from the session when the instance is created, so later changes to the session
     * popup, including the clear in onDismiss, never reach this field. The session must hold a
     * popup by then, because onViewCreated dereferences this field without a check.
     */
    @NotNull
    private final Popup popup = AppSession.getInstance().getPopup();
    @Nullable
    private PopupBinding _binding;

    /**
     * Valid only from the assignment in onCreateView until onDestroy. A call outside that window
     * throws an Error instead of returning null.
     */
    private PopupBinding getBinding() {
        PopupBinding binding = _binding;
        if (binding == null) {
            throw new Error("binding should not be null");
        }
        return binding;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // load app color
        String colorMain = StringsKt.replace(AppSession.getInstance().getColorMain(), "#", "", false);
        // The theme is looked up by a style name built from the session's main color without its
        // hash, so a color of #1A2B3C selects the style T_1A2B3C in this package.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), requireContext().getResources()
                .getIdentifier("T_" + colorMain, "style", requireContext().getPackageName()));
        // clone the inflater using the ContextThemeWrapper
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        View view = localInflater.inflate(R.layout.fragment_dialog_popup, container, false);
        // id always holds the view about to be looked up, so a failed lookup falls through to the
        // exception below naming that view. For example, with btn_action found but card absent, id
        // is card when the chain ends.
        int id = R.id.btn_action;
        MaterialButton btnAction = ViewBindings.findChildViewById(view, R.id.btn_action);
        if (btnAction != null) {
            id = R.id.card;
            if (ViewBindings.findChildViewById(view, R.id.card) != null) {
                // The inflated root must be a ConstraintLayout, and it becomes the binding root.
                ConstraintLayout root = (ConstraintLayout) view;
                // content and image come from the com.checkout R class, and content is only
                // checked for presence and is not kept in the binding.
                id = com.checkout.R.id.content;
                if (ViewBindings.findChildViewById(view, com.checkout.R.id.content) != null) {
                    id = com.checkout.R.id.image;
                    ShapeableImageView image = ViewBindings.findChildViewById(view, com.checkout.R.id.image);
                    if (image != null) {
                        id = R.id.shimmer;
                        ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(view, R.id.shimmer);
                        if (shimmer != null) {
                            id = R.id.tv_label;
                            TextView tvLabel = ViewBindings.findChildViewById(view, R.id.tv_label);
                            if (tvLabel != null) {
                                _binding = new PopupBinding(root, btnAction, image, shimmer, tvLabel);

                                // A transparent background plus the stable and fullscreen layout
                                // flags let the content draw behind a transparent status bar. This
                                // step is skipped when no dialog or window exists yet.
                                Dialog dialog = getDialog();
                                if (dialog != null) {
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        window.getDecorView().setSystemUiVisibility(
                                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                                        window.setStatusBarColor(Color.TRANSPARENT);
                                    }
                                }
                                return getBinding().root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing, and the message carries the resource name
        // of the last id tried.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String buttonLabel = popup.getButtonLabel();
        String actionType = popup.getActionType();
        String actionValue = popup.getActionValue();
        // The click forwards type and value, so the button is shown only when label, type and
        // value are all non-null and are not blank.
        getBinding().btnAction.setVisibility(
                buttonLabel == null || StringsKt.isBlank(buttonLabel)
                        || actionType == null || StringsKt.isBlank(actionType)
                        || actionValue == null || StringsKt.isBlank(actionValue)
                        ? View.GONE
                        : View.VISIBLE);
        String label = popup.getLabel();
        // Uses isEmpty rather than isBlank, so a label of only spaces stays visible, unlike the
        // button rule above.
        getBinding().tvLabel.setVisibility(label != null && !label.isEmpty() ? View.VISIBLE : View.GONE);
        getBinding().tvLabel.setText(popup.getLabel());
        getBinding().btnAction.setText(popup.getButtonLabel());
        String imageUri = popup.getImageUri();
        // With no image URI no request is made, and the shimmer keeps the visibility the layout
        // gives it.
        if (imageUri != null) {
            // Null once the fragment is detached, and the image is then not requested. The request
            // belongs to this fragment, so it ends with it and its callbacks never outlive the view.
            Context ctx = getContext();
            if (ctx != null) {
                Glide.with(this)
                        .load(imageUri).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.fitCenterTransform()).listener(new RequestListener<Drawable>() {
                    // Both outcomes hide the shimmer. Returning false leaves Glide to finish as
                    // usual, placing the image or its failure drawable in the target.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model,
                            @Nullable Target<Drawable> target, boolean isFirstResource) {
                        getBinding().shimmer.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@Nullable Drawable resource, @Nullable Object model,
                            @Nullable Target<Drawable> target, @Nullable DataSource dataSource, boolean isFirstResource) {
                        getBinding().shimmer.setVisibility(View.GONE);
                        return false;
                    }
                }).into(getBinding().image);
            }
        }

        getBinding().btnAction.setOnClickListener(new BackClickListener(this, 20));
    }

    // closes the popup and passes its action to the fragment result
    public static void onActionClick(PopupFragment fragment, View view) {
        // The values sent below come from the popup field, not the session, so the clear in
        // onDismiss does not empty them.
        fragment.dismiss();
        FragmentKt.setFragmentResult(fragment, ARGS_KEY_FRAGMENT_RESULT, BundleKt.bundleOf(
                new Pair<>(ARGS_KEY_ACTION_TYPE, fragment.popup.getActionType()),
                new Pair<>(ARGS_KEY_ACTION_VALUE, fragment.popup.getActionValue())));
    }

    @Override
    public void onDestroy() {
        // After this, getBinding throws.
        _binding = null;
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        // Clears the shared session popup and pops this destination from the navigation back
        // stack, whatever closed the dialog.
        AppSession.getInstance().setPopup(null);
        NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public void onStart() {
        // Runs on every start, once the dialog window exists. It makes the window full width with
        // a height that wraps the content, keeps the background transparent, and pans rather than
        // resizes when the soft keyboard opens.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        }
    }
}
