/*
 * Shows one campaign as a digital coupon and leaves applying it to a presenter. onCreateView
 * parses the campaign from the arguments and builds a DigitalCouponsPresenterImpl over this
 * fragment and that campaign. It then fills in the name and description and wires APPLY to a
 * ClickDispatcher. The presenter answers through onCouponApplied, which closes the host's dialogs
 * and navigates to the cart, or through showError.
 */
package com.ixravel.digitalcoupons.views;

import app.ui.listeners.ClickDispatcher;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;

import coupondialogs.ReplaceDiscountListener;
import coupons.ActionDigitalCouponToCart;
import coupons.DigitalCouponsPresenter;
import coupons.DigitalCouponsPresenterImpl;
import coupons.DigitalCouponsView;
import core.AppSession;
import helpers.DateFormatter;
import utils.NavigationHelper;
import localization.ButtonLocalizer;

/**
 * A digital coupon (a campaign, passed as JSON under "digital_coupon" from the notifications or
 * "campaign" from the home page): its name and description, and APPLY, which puts it on the cart
 * and goes there.
 */
public class DigitalCouponFragment extends Fragment implements DigitalCouponsView {

    public static final int DEFAULT_VALUE = 0;

    public DigitalCouponsPresenter digitalCouponsPresenter;

    public Campaign campaign;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_digital_coupon, container, false);
        // Missing arguments become an empty Bundle, so the lookups below return their defaults
        // instead of failing on null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // The "digital_coupon" key wins. "campaign" is read only when that key is absent or holds
        // null.
        String json = args.getString("digital_coupon", args.getString("campaign"));
        campaign = DateFormatter.gson().fromJson(json, Campaign.class);
        // The presenter is created before the views are filled, and it keeps this fragment as the
        // view it calls back.
        digitalCouponsPresenter = new DigitalCouponsPresenterImpl(this, campaign);
        ((TextView) view.findViewById(R.id.name)).setText(campaign.getAttributes().getName());
        ((TextView) view.findViewById(R.id.description)).setText(campaign.getAttributes().getDescription());
        MaterialButton apply = view.findViewById(R.id.apply);
        ButtonLocalizer.setText("apply_caps", "APPLY", apply);
        apply.setOnClickListener(new ClickDispatcher(this, 6));
        return view;
    }

    @Override
    public void onCouponApplied() {
        ((BaseActivity) requireActivity()).dismissDialogs();
        // This is the presenter's success callback. The host must be a BaseActivity, or the cast
        // throws.
        NavigationHelper.INSTANCE.navigate(NavHostFragment.findNavController(this), new ActionDigitalCouponToCart(false, false));
    }

    /**
     * As above, the host must be a BaseActivity for the cast to work.
     */
    @Override
    public void showError(String message) {
        ((BaseActivity) requireActivity()).showErrorMessage(message);
    }
}
