/*
 * Binds each annotated view field of CodeDialogFragment to its view in the inflated layout;
 * ButterKnife.bind locates this class by its name suffix and calls the constructor. All lookups
 * happen at once in the constructor, and the instance then serves as the Unbinder returned to the
 * caller.
 */
package com.ixravel.verification.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class CodeDialogFragment_ViewBinding implements Unbinder {
    /**
     * Looks up each view by id in source and assigns it to the matching field of target.
     * findRequiredView fails when the id is absent and castView fails when the view's type differs
     * from the field's, each naming the field in its message, so a layout change that drops or
     * retypes a view breaks binding right away.
     */
    public CodeDialogFragment_ViewBinding(CodeDialogFragment target, View source) {
        // The outer container and the content layout are ConstraintLayouts; the fragment's
        // constraint snapshots and transitions act on content.
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.content = Utils.castView(Utils.findRequiredView(source, com.checkout.R.id.content, "field 'content'"), com.checkout.R.id.content, "field 'content'", ConstraintLayout.class);
        target.card = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.card, "field 'card'"), com.charrmuhammar.androidapp.R.id.card, "field 'card'", CardView.class);
        target.codeContainer = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.code_container, "field 'codeContainer'"), com.charrmuhammar.androidapp.R.id.code_container, "field 'codeContainer'", CardView.class);
        target.close = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.close, "field 'close'"), com.charrmuhammar.androidapp.R.id.close, "field 'close'", ImageButton.class);
        target.title = Utils.castView(Utils.findRequiredView(source, com.checkout.R.id.title, "field 'title'"), com.checkout.R.id.title, "field 'title'", TextView.class);
        target.codeError = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.code_error, "field 'codeError'"), com.charrmuhammar.androidapp.R.id.code_error, "field 'codeError'", TextView.class);
        target.countMessage = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.count_message, "field 'countMessage'"), com.charrmuhammar.androidapp.R.id.count_message, "field 'countMessage'", TextView.class);
        target.count = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.count, "field 'count'"), com.charrmuhammar.androidapp.R.id.count, "field 'count'", TextView.class);
        target.resendMessage = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.resend_message, "field 'resendMessage'"), com.charrmuhammar.androidapp.R.id.resend_message, "field 'resendMessage'", TextView.class);
        target.resend = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.resend, "field 'resend'"), com.charrmuhammar.androidapp.R.id.resend, "field 'resend'", TextView.class);
        target.phoneNumber = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.phone_number, "field 'phoneNumber'"), com.charrmuhammar.androidapp.R.id.phone_number, "field 'phoneNumber'", TextView.class);
        // The code field is an EditText, which the fragment reuses for both the phone number and
        // the verification code.
        target.code = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.code, "field 'code'"), com.charrmuhammar.androidapp.R.id.code, "field 'code'", EditText.class);
        target.back = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.back, "field 'back'"), com.charrmuhammar.androidapp.R.id.back, "field 'back'", Button.class);
        target.sendConfirm = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.send_confirm, "field 'sendConfirm'"), com.charrmuhammar.androidapp.R.id.send_confirm, "field 'sendConfirm'", Button.class);
        target.countContainer = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.count_container, "field 'countContainer'"), com.charrmuhammar.androidapp.R.id.count_container, "field 'countContainer'", LinearLayout.class);
        target.resendContainer = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.resend_container, "field 'resendContainer'"), com.charrmuhammar.androidapp.R.id.resend_container, "field 'resendContainer'", LinearLayout.class);
        // The label is the last view bound; it carries the explanation shown during phone entry.
        target.label = Utils.castView(Utils.findRequiredView(source, com.charrmuhammar.androidapp.R.id.label, "field 'label'"), com.charrmuhammar.androidapp.R.id.label, "field 'label'", TextView.class);
    }

    // Bound views are left in place.
    @Override
    public void unbind() {
    }
}
