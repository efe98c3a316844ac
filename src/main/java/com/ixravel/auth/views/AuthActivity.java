package com.ixravel.auth.views;

import android.content.Intent;
import android.os.Bundle;

import com.ixravel.base.BaseActivity;

/**
 * The sign-in entry of the menu rows and of the home page's account shortcut: it hosts
 * AuthFragment (sign in, or a new password by phone), whose sign-in hands over to the app's
 * sign-in screen, with the extras it was given (e.g. "favorite_home"), and closes.
 */
public class AuthActivity extends BaseActivity implements AuthFragment.AuthListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new AuthFragment()).commitNow();
        }
    }

    @Override
    public void onActionClick() {
        Intent signIn = new Intent(this, SignInActivity.class);
        if (getIntent().getExtras() != null) {
            signIn.putExtras(getIntent().getExtras());
        }
        startActivity(signIn);
        finish();
    }
}
