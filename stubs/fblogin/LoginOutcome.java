/*
 * Stand-in for the Facebook Android SDK (facebook-core / facebook-login), which is not set up here: the code names
 * its classes under these packages. It lets the sign-in screen run; no Facebook login ever happens.
 */
package fblogin;

import fbcore.AuthToken;

/** Stands in for com.facebook.login.LoginResult. */
public class LoginOutcome {
    public AuthToken accessToken;
}
