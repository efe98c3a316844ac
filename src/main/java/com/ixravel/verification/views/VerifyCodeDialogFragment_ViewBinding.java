package com.ixravel.verification.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

public class VerifyCodeDialogFragment_ViewBinding implements Unbinder {

    /**
     * Every view here is looked up as required. The quoted "field '…'" text names the field the
     * lookup belongs to.
     */
    public VerifyCodeDialogFragment_ViewBinding(final VerifyCodeDialogFragment target, View source) {
        target.close = d5.Utils.castView(d5.Utils.findRequiredView(source, R.id.closeButton, "field 'close'"), R.id.closeButton, "field 'close'", ImageView.class);
        // The R classes differ between fields. Each id must be the same view id named in that
        // field's @BindView annotation, or the field gets a different view.
        target.title = d5.Utils.castView(d5.Utils.findRequiredView(source, com.checkout.R.id.title, "field 'title'"), com.checkout.R.id.title, "field 'title'", TextView.class);
        target.card = d5.Utils.castView(d5.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.card, "field 'card'"), com.charrmuhammar.androidapp.R.id.card, "field 'card'", CardView.class);
        target.container = d5.Utils.castView(d5.Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.content = d5.Utils.castView(d5.Utils.findRequiredView(source, com.checkout.R.id.content, "field 'content'"), com.checkout.R.id.content, "field 'content'", ConstraintLayout.class);
        target.codeError = d5.Utils.castView(d5.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.code_error, "field 'codeError'"), com.charrmuhammar.androidapp.R.id.code_error, "field 'codeError'", TextView.class);
        target.countMessage = d5.Utils.castView(d5.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.count_message, "field 'countMessage'"), com.charrmuhammar.androidapp.R.id.count_message, "field 'countMessage'", TextView.class);
        target.count = d5.Utils.castView(d5.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.count, "field 'count'"), com.charrmuhammar.androidapp.R.id.count, "field 'count'", TextView.class);
        target.countContainer = d5.Utils.castView(d5.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.count_container, "field 'countContainer'"), com.charrmuhammar.androidapp.R.id.count_container, "field 'countContainer'", LinearLayout.class);
        target.resendContainer = d5.Utils.castView(d5.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.resend_container, "field 'resendContainer'"), com.charrmuhammar.androidapp.R.id.resend_container, "field 'resendContainer'", LinearLayout.class);
        target.resendMessage = d5.Utils.castView(d5.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.resend_message, "field 'resendMessage'"), com.charrmuhammar.androidapp.R.id.resend_message, "field 'resendMessage'", TextView.class);
        target.resend = d5.Utils.castView(d5.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.resend, "field 'resend'"), com.charrmuhammar.androidapp.R.id.resend, "field 'resend'", TextView.class);
        target.cancel = d5.Utils.castView(d5.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.cancel, "field 'cancel'"), com.charrmuhammar.androidapp.R.id.cancel, "field 'cancel'", TextView.class);
        target.confirm = d5.Utils.castView(d5.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.confirm, "field 'confirm'"), com.charrmuhammar.androidapp.R.id.confirm, "field 'confirm'", TextView.class);
        target.otpList = d5.Utils.castView(d5.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.otp_list, "field 'otpList'"), com.charrmuhammar.androidapp.R.id.otp_list, "field 'otpList'", androidx.recyclerview.widget.RecyclerView.class);
        // The spacers are bound as plain View, so no cast is needed. Their only use is toggling
        // visibility.
        target.spaceTwo = d5.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.spaceTwo, "field 'spaceTwo'");
        target.spaceOne = d5.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.spaceOne, "field 'spaceOne'");
        target.phoneNumberContainer = d5.Utils.castView(d5.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.phone_number_container, "field 'phoneNumberContainer'"), com.charrmuhammar.androidapp.R.id.phone_number_container, "field 'phoneNumberContainer'", ConstraintLayout.class);
        target.otpListLayout = d5.Utils.castView(d5.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.otp_list_layout, "field 'otpListLayout'"), com.charrmuhammar.androidapp.R.id.otp_list_layout, "field 'otpListLayout'", ConstraintLayout.class);
        target.label = d5.Utils.castView(d5.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.label, "field 'label'"), com.charrmuhammar.androidapp.R.id.label, "field 'label'", TextView.class);
        target.phoneNumberPrefix = d5.Utils.castView(d5.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.phone_number_prefix, "field 'phoneNumberPrefix'"), com.charrmuhammar.androidapp.R.id.phone_number_prefix, "field 'phoneNumberPrefix'", TextView.class);
        target.phoneNumber = d5.Utils.castView(d5.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.phone_number, "field 'phoneNumber'"), com.charrmuhammar.androidapp.R.id.phone_number, "field 'phoneNumber'", android.widget.EditText.class);
        target.sendCode = d5.Utils.castView(d5.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.send_code, "field 'sendCode'"), com.charrmuhammar.androidapp.R.id.send_code, "field 'sendCode'", TextView.class);
        target.buttonsContainer = d5.Utils.castView(d5.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.buttons_container, "field 'buttonsContainer'"), com.charrmuhammar.androidapp.R.id.buttons_container, "field 'buttonsContainer'", ConstraintLayout.class);
    }

    /**
     * Fields are not cleared here, so the dialog keeps its view references after unbind.
     */
    @Override
    public void unbind() {}
}
