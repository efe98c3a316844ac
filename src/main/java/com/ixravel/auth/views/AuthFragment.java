package com.ixravel.auth.views;

import androidx.fragment.app.Fragment;

/**
 * The sign-in fragment that hosts the phone-verification dialog; it is told when a code was sent.
 */
public class AuthFragment extends Fragment {

    public void onVerificationCodeSent() {
    }
}
