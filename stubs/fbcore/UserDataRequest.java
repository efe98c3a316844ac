/*
 * Stand-in for the Facebook Android SDK (facebook-core / facebook-login), which is not set up here: the code names
 * its classes under these packages. It lets the sign-in screen run; no Facebook login ever happens.
 */
package fbcore;

import android.os.Bundle;

/** Stands in for com.facebook.GraphRequest (newMeRequest): with no Facebook here, the request never runs. */
public class UserDataRequest {
    public Bundle parameters;

    public static UserDataRequest newUserRequest(AuthToken token, Object callback) {
        return new UserDataRequest();
    }

    public void executeAsync() {
    }
}
