/*
 * Shows a full-screen confirmation dialog with a cart's message, one centred line per menu item,
 * and buttons to confirm or cancel. newInstance hands the cart straight to a field. onCreateView
 * inflates the layout and binds the views, then onViewCreated fills them through setupViews,
 * setupFonts and setupTranslations in that order. onStart later sizes the window and colours the
 * status bar. The yes button asks the cart to confirm, while no asks the host activity to close
 * its dialogs.
 */
package com.ixravel.cart.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import presenters.CartState;
import utils.DimensionUtils;
import core.LocaleConfig;
import base.BaseDialogFragment;
import base.ScreenSetup;
import fonts.AppFonts;
import cart.CartPresenter;
import app.ui.dialogs.ViewHelpers;

public class CartDialogFragment extends BaseDialogFragment implements ScreenSetup {

    /**
     * Each bound view is null until ButterKnife.bind runs in onCreateView, so nothing may read
     * them earlier.
     */
    @BindView(R.id.menu_items_container)
    public LinearLayout menuItemsContainer;
    @BindView(R.id.no)
    public MaterialButton no;
    @BindView(R.id.yes)
    public MaterialButton yes;
    @BindView(R.id.message)
    public TextView message;
    @BindView(R.id.main_layout)
    public ConstraintLayout mainLayout;


    /**
     * Set only by newInstance and not kept in the fragment arguments, so a fragment built any
     * other way or recreated by the system holds null here.
     */
    public CartState cart;

    public static CartDialogFragment newInstance(CartState cart) {
        CartDialogFragment fragment = new CartDialogFragment();
        fragment.cart = cart;
        return fragment;
    }


    @Override
    public void onStart() {

        super.onStart();
        // This runs after super.onStart, which shows the dialog, so the window changes below apply
        // to the window already on screen; when getDialog returns null nothing is changed.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            // A transparent background with a match-parent size lets the inflated layout paint the
            // whole screen in place of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // While the keyboard is up the window pans instead of resizing.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            /*
             * Color the status bar for the dialog
             * */
            TypedValue typedValueColor = new TypedValue();
            // With resolveRefs true the theme attribute is followed to its final colour, which
            // lands in typedValueColor.data.
            requireActivity().getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValueColor, true);
            // setStatusBarColor takes effect only while the window draws the system bar
            // backgrounds, so this flag is added first.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(typedValueColor.data);
        }
    }


    @Override
    public void setupFonts() {
        message.setTypeface(AppFonts.typefaces.medium);
    }

    @Override
    public void setupTranslations() {
        ViewHelpers.setLocalizedText("no_caps", no);
        ViewHelpers.setLocalizedText("yes_caps", yes);
    }

    @Override
    public void setupViews() {
        // Clearing first keeps rows from piling up if setupViews runs again on the same view.
        menuItemsContainer.removeAllViews();

        // A CartPresenter takes this branch, and any other non-null cart takes the next one. A
        // null cart takes neither, so the message and list stay as inflated while yes still
        // dismisses.
        if (cart instanceof CartPresenter) {
            message.setText(((CartPresenter) cart).getMessage());
            for (MenuItem menuitem : ((CartPresenter) cart).getMenuItems()) {
                TextView itemName = new TextView(getActivity());
                itemName.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
                itemName.setTypeface(AppFonts.typefaces.light);
                itemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Each row shows the item's name in the current language after a leading dash,
                // e.g. an item named Tea shows as "- Tea".
                itemName.setText("- " + menuitem.getName(LocaleConfig.getInstance().getLanguage()));
                itemName.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                itemName.setGravity(4);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 16 dp on each side is turned into device pixels, e.g. 48 px at a density of
                // 3.
                params.setMargins(DimensionUtils.dpToPx(getActivity(), 16), 0, DimensionUtils.dpToPx(getActivity(), 16), 0);
                itemName.setLayoutParams(params);
                menuItemsContainer.addView(itemName);
            }
        } else if (cart instanceof CartState) {
            message.setText(cart.getMessage());
            for (MenuItem menuitem : cart.getMenuItems()) {
                TextView itemName = new TextView(getActivity());
                itemName.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
                itemName.setTypeface(AppFonts.typefaces.light);
                itemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                itemName.setText("- " + menuitem.getName(LocaleConfig.getInstance().getLanguage()));
                itemName.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                itemName.setGravity(4);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(DimensionUtils.dpToPx(getActivity(), 16), 0, DimensionUtils.dpToPx(getActivity(), 16), 0);
                itemName.setLayoutParams(params);
                menuItemsContainer.addView(itemName);
            }
        }

        // This assumes the host activity is a BaseActivity; any other host makes the cast throw
        // when no is tapped.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) getActivity()).dismissDialogs();
                dismiss();
            }
        });


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirmation goes to the cart before the dialog closes, and a null cart skips
                // it, so the tap only dismisses.
                if (cart instanceof CartPresenter) {
                    ((CartPresenter) cart).confirm();
                } else if (cart instanceof CartState) {
                    cart.confirm();
                }
                dismiss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_cart, container, false);
        // Binding fills the view fields, which setupViews depends on once onViewCreated runs.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupFonts();
        setupTranslations();
    }

}
