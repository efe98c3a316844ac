/*
 * Shows a full-screen dialog explaining how loyalty points are earned and when they expire. The
 * caller must set loyalty, tiers and tierName before the view is created, because onViewCreated
 * reads them directly. onViewCreated fills the fixed texts from translations and the expiry from
 * the loyalty attributes. It takes the earning rule from the tier whose name matches tierName,
 * falling back to the last tier. onCreateView inflates and binds the views first, and onStart
 * styles the window.
 */
package com.ixravel.loyalty;

import translation.TranslationUtils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.solosdk.api.models.objects.CollectRules;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.ArrayList;
import java.util.List;

import core.AppSession;
import core.PriceFormatter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import listeners.CloseClickListener;

import localization.ButtonLocalizer;

public class LearnPointsDialog extends DialogFragment {
    //  Model
    public Loyalty loyalty;
    public List<Tier> tiers = new ArrayList<>();
    //  Variables
    public String tierName = "";
    public Tier selectedTier;
    //  Constants
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.btnOkay)
    public MaterialButton btnOkay;

    /**
     * This id comes from the com.checkout resources, not the app's R, so the layout must contain
     * that id.
     */
    @BindView(com.checkout.R.id.title)
    public TextView title;

    @BindView(R.id.description)
    public TextView description;

    @BindView(R.id.expiry)
    public TextView expiry;

    @BindView(R.id.promotional_products)
    public TextView promotionalProducts;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            TypedValue typedValue = new TypedValue();
            requireActivity().getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TranslationUtils.setTranslatedText("how_to_earn_points_caps", "HOW TO EARN POINTS", title);

        ButtonLocalizer.setButtonText("ok", "OK", btnOkay);

        TranslationUtils.setTranslatedText("promotional_products_may", "Promotional products may not be included in the loyalty points collection.", promotionalProducts);

        String exp = AppSession.getInstance().getTranslation("the_points_expire_in", "The points expire in (x) day(s).");
        // For example, with 30 days the default text reads "The points expire in 30 day(s)."
        exp = exp.replace("(x)", String.valueOf(loyalty.getAttributes().getPointsExpireInDays()));
        expiry.setText(exp);

        // The loop does not stop at a match, so if several tiers share the name (ignoring case),
        // the last one wins. For tierName "gold" and tiers Silver then Gold, the second is chosen.
        for (Tier t : tiers) {
            if (t.getName().equalsIgnoreCase(this.tierName)) {
                selectedTier = t;
            }
        }

        //  Select the last tier
        if (selectedTier == null && !tiers.isEmpty()) {
            selectedTier = tiers.get(tiers.size() - 1);
        }

        CollectRules r = selectedTier.getCollectRules();
        if (r != null) {
            // Earn point is a boxed Integer that may be null, so it is checked before being
            // written into the text.
            Integer collectPoints = r.getEarnPoint();
            String mDesc = AppSession.getInstance().getTranslation("how_to_earn_points_message", "You can earn points by ordering food from this app. You will earn (x) points for every (y) (z) you spend.");
            if (collectPoints != null) {
                mDesc = mDesc.replace("(x)", String.valueOf(collectPoints));
            }

            // Without an earn point value, "(x)" is still there and shows 0.
            mDesc = mDesc.replace("(x)", String.valueOf(DEFAULT_VALUE));
            // "(y)" takes the per-amount formatted by PriceFormatter. Removing " (z)" together
            // with its leading space leaves no stray placeholder or double space. With earn point
            // 5, the default text reads "...You will earn 5 points for every <formatted amount>
            // you spend."
            mDesc = mDesc.replace("(y)", PriceFormatter.INSTANCE.format(r.getPerSar(), true));
            mDesc = mDesc.replace(" (z)", "");

            // If the selected tier has no collect rules, description keeps the text from the
            // layout.
            description.setText(mDesc);
        }

        btnOkay.setOnClickListener(new CloseClickListener(this, 8));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_learn_points, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
