/*
 * Shows a translated confirmation text and a Continue button. The button opens MainActivity signed
 * in, with its home and menu flags on, and passes on the "cart" flag this screen received.
 */
package com.ixravel.verification.views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;

import translation.TranslationUtils;

/**
 * Tells that the phone number is verified and goes on to the main screen, signed in.
 */
public class VerifiedActivity extends BaseActivity {

    public TextView message;
    public MaterialButton submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified);
        message = findViewById(R.id.message);
        submit = findViewById(R.id.submit);
        TranslationUtils.setTranslatedText("phone_verified", "Your phone number is verified.", message);
        TranslationUtils.setTranslatedText("continue", "Continue", submit);
        submit.setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            // Passes through whether the flow began from the cart, false when the extra is absent.
            intent.putExtra("cart", getIntent().getBooleanExtra("cart", false));
            intent.putExtra("home", true);
            intent.putExtra("menu", true);
            intent.putExtra("sign_in", true);
            // setFlags replaces any flags on the intent. CLEAR_TOP closes the activities above an
            // existing MainActivity in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }
}
