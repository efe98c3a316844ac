/*
 * Assigns each @BindView field of VerifyCodeDialogFragment from the inflated dialog layout.
 * ButterKnife.bind(this, view) in the fragment's onCreateView runs this constructor, so every
 * field is set before onViewCreated calls setupViews. Each lookup finds the id under source, fails
 * if the view is missing or has a different type, and stores it on target. The ids come from three
 * R classes: the imported R, com.checkout.R and com.charrmuhammar.androidapp.R.
 */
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
     * findRequiredView throws IllegalStateException naming the field, for example "field 'close'",
     * when the id is missing from source; castView throws when the found view is not of the given
     * class.
     */
    public VerifyCodeDialogFragment_ViewBinding(final VerifyCodeDialogFragment target, View source) {
        // R here is the imported company.tap.gosellapi.R, so closeButton and container are
        // resolved through that class.
        target.close = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.closeButton, "field 'close'"), R.id.closeButton, "field 'close'", ImageView.class);
        // title and content are resolved through com.checkout.R; the remaining fields use
        // com.charrmuhammar.androidapp.R.
        target.title = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, com.checkout.R.id.title, "field 'title'"), com.checkout.R.id.title, "field 'title'", TextView.class);
        target.card = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.card, "field 'card'"), com.charrmuhammar.androidapp.R.id.card, "field 'card'", CardView.class);
        target.container = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.content = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, com.checkout.R.id.content, "field 'content'"), com.checkout.R.id.content, "field 'content'", ConstraintLayout.class);
        target.codeError = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.code_error, "field 'codeError'"), com.charrmuhammar.androidapp.R.id.code_error, "field 'codeError'", TextView.class);
        target.countMessage = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.count_message, "field 'countMessage'"), com.charrmuhammar.androidapp.R.id.count_message, "field 'countMessage'", TextView.class);
        target.count = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.count, "field 'count'"), com.charrmuhammar.androidapp.R.id.count, "field 'count'", TextView.class);
        target.countContainer = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.count_container, "field 'countContainer'"), com.charrmuhammar.androidapp.R.id.count_container, "field 'countContainer'", LinearLayout.class);
        target.resendContainer = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.resend_container, "field 'resendContainer'"), com.charrmuhammar.androidapp.R.id.resend_container, "field 'resendContainer'", LinearLayout.class);
        target.resendMessage = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.resend_message, "field 'resendMessage'"), com.charrmuhammar.androidapp.R.id.resend_message, "field 'resendMessage'", TextView.class);
        target.resend = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.resend, "field 'resend'"), com.charrmuhammar.androidapp.R.id.resend, "field 'resend'", TextView.class);
        target.cancel = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.cancel, "field 'cancel'"), com.charrmuhammar.androidapp.R.id.cancel, "field 'cancel'", TextView.class);
        target.confirm = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.confirm, "field 'confirm'"), com.charrmuhammar.androidapp.R.id.confirm, "field 'confirm'", TextView.class);
        // The fully qualified RecyclerView and EditText names in this and the phoneNumber line are
        // the same classes as the imports.
        target.otpList = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.otp_list, "field 'otpList'"), com.charrmuhammar.androidapp.R.id.otp_list, "field 'otpList'", androidx.recyclerview.widget.RecyclerView.class);
        // spaceTwo and spaceOne are declared as plain View, so they are stored without a cast.
        target.spaceTwo = butterknife.internal.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.spaceTwo, "field 'spaceTwo'");
        target.spaceOne = butterknife.internal.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.spaceOne, "field 'spaceOne'");
        target.phoneNumberContainer = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.phone_number_container, "field 'phoneNumberContainer'"), com.charrmuhammar.androidapp.R.id.phone_number_container, "field 'phoneNumberContainer'", ConstraintLayout.class);
        target.otpListLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.otp_list_layout, "field 'otpListLayout'"), com.charrmuhammar.androidapp.R.id.otp_list_layout, "field 'otpListLayout'", ConstraintLayout.class);
        target.label = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.label, "field 'label'"), com.charrmuhammar.androidapp.R.id.label, "field 'label'", TextView.class);
        target.phoneNumberPrefix = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.phone_number_prefix, "field 'phoneNumberPrefix'"), com.charrmuhammar.androidapp.R.id.phone_number_prefix, "field 'phoneNumberPrefix'", TextView.class);
        target.phoneNumber = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.phone_number, "field 'phoneNumber'"), com.charrmuhammar.androidapp.R.id.phone_number, "field 'phoneNumber'", android.widget.EditText.class);
        target.sendCode = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.send_code, "field 'sendCode'"), com.charrmuhammar.androidapp.R.id.send_code, "field 'sendCode'", TextView.class);
        target.buttonsContainer = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.buttons_container, "field 'buttonsContainer'"), com.charrmuhammar.androidapp.R.id.buttons_container, "field 'buttonsContainer'", ConstraintLayout.class);
    }

    /**
     * Does nothing, so after unbinding the fragment's fields still point at the old views; the
     * fragment also discards the value returned by ButterKnife.bind.
     */
    @Override
    public void unbind() {}
}
