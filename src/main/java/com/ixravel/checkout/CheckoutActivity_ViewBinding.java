/*
 * Fills each view field of CheckoutActivity by looking up an id in the given root view and casting
 * the result to the field's type. This is the same work the @BindView annotations on those fields
 * describe, done by hand.
 */
package com.ixravel.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class CheckoutActivity_ViewBinding implements Unbinder {
    public CheckoutActivity_ViewBinding(CheckoutActivity checkoutActivity, View view) {
        // Each line finds a required view by id and then casts it to the declared class; a missing
        // view or a wrong type throws, and the quoted field description names the field in the
        // error.
        checkoutActivity.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        checkoutActivity.back = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.back, "field 'back'"), com.charrmuhammar.androidapp.R.id.back, "field 'back'", ImageButton.class);
        checkoutActivity.title = Utils.castView(Utils.findRequiredView(view, com.checkout.R.id.title, "field 'title'"), com.checkout.R.id.title, "field 'title'", TextView.class);
        checkoutActivity.message = Utils.castView(Utils.findRequiredView(view, com.checkout.R.id.message, "field 'message'"), com.checkout.R.id.message, "field 'message'", TextView.class);
        checkoutActivity.thankYou = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.thank_you, "field 'thankYou'"), com.charrmuhammar.androidapp.R.id.thank_you, "field 'thankYou'", TextView.class);
        checkoutActivity.cancel = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.cancel, "field 'cancel'"), com.charrmuhammar.androidapp.R.id.cancel, "field 'cancel'", TextView.class);
        checkoutActivity.thankYouContainer = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.thank_you_container, "field 'thankYouContainer'"), com.charrmuhammar.androidapp.R.id.thank_you_container, "field 'thankYouContainer'", LinearLayout.class);
        checkoutActivity.view = Utils.castView(Utils.findRequiredView(view, com.charrmuhammar.androidapp.R.id.view, "field 'view'"), com.charrmuhammar.androidapp.R.id.view, "field 'view'", Button.class);
    }

    /**
     * The fields are not cleared, so the activity keeps its view references after unbind.
     */
    @Override
    public void unbind() {
        // Nothing to release here.
    }
}
