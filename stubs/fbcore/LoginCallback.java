/*
 * Stand-in for the Facebook Android SDK (facebook-core / facebook-login), which is not set up here: the code names
 * its classes under these packages. It lets the sign-in screen run; no Facebook login ever happens.
 */
package fbcore;

/** Stands in for com.facebook.FacebookCallback&lt;LoginResult&gt;: success, cancel (onFacebookError), error (showSignInError). */
public interface LoginCallback {
    void onSuccess(Object result);

    void onFacebookError();

    void showSignInError(SdkException error);
}
