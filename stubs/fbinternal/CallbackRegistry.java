/*
 * Stand-in for the Facebook Android SDK (facebook-core / facebook-login), which is not set up here: the code names
 * its classes under these packages. It lets the sign-in screen run; no Facebook login ever happens.
 */
package fbinternal;

import android.content.Intent;

import fbcore.LoginCallback;

/** Stands in for com.facebook.CallbackManager: holds the login callback that a login result goes to. */
public class CallbackRegistry {
    public LoginCallback callback;

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
