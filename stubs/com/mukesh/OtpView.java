/*
 * Stand-in for the OtpView widget (com.github.mukeshsolanki:android-otpview-pinview), which is not served here:
 * a plain one-line text field for the verification code.
 */
package com.mukesh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Stands in for com.mukesh.OtpView: the code's digits in one field. */
public class OtpView extends AppCompatEditText {

    public OtpView(Context context) {
        super(context);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
