package com.ixravel.auth.views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.charrmuhammar.androidapp.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;

import core.AppSession;

/**
 * The sign-up screen: hosts RegisterFragment, and opens the main screen once the new customer is
 * signed in.
 */
public class SignUpActivity extends BaseActivity {

    public RegisterFragment registerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        if (savedInstanceState == null) {
            registerFragment = new RegisterFragment();
            registerFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.sign_up_container, registerFragment).commitNow();
        }
    }

    /**
     * The main screen on home and menu, as after signing in.
     */
    public void navigateToMain() {
        Toast.makeText(this, AppSession.getInstance().getTranslation("signed_in"), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("cart", getIntent().getBooleanExtra("cart", false));
        intent.putExtra("home", true);
        intent.putExtra("menu", true);
        intent.putExtra("sign_in", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
