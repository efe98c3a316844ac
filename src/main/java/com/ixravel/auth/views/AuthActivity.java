package com.ixravel.auth.views;

import android.content.Intent;
import android.os.Bundle;

import com.ixravel.base.BaseActivity;

/**
 * The sign-in entry of the menu rows: it hands over to the app's sign-in screen, with the extras
 * it was given (e.g. "favorite_home"), and closes.
 */
public class AuthActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent signIn = new Intent(this, SignInActivity.class);
        if (getIntent().getExtras() != null) {
            signIn.putExtras(getIntent().getExtras());
        }
        startActivity(signIn);
        finish();
    }
}
