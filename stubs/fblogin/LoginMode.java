/*
 * Stand-in for the Facebook Android SDK (facebook-core / facebook-login), which is not set up here: the code names
 * its classes under these packages. It lets the sign-in screen run; no Facebook login ever happens.
 */
package fblogin;

/** Stands in for com.facebook.login.LoginBehavior. */
public enum LoginMode {
    WEB_ONLY
}
