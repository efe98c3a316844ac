/*
 * Stand-in for the Facebook Android SDK (facebook-core / facebook-login), which is not set up here: the code names
 * its classes under these packages. It lets the sign-in screen run; no Facebook login ever happens.
 */
package fblogin;

import android.app.Activity;

import java.util.List;

import fbcore.LoginCallback;
import fbinternal.CallbackRegistry;

/**
 * Stands in for com.facebook.login.LoginManager. With no Facebook app here, a login is cancelled at once:
 * the registered callback hears onFacebookError().
 */
public class LoginController {
    private static final LoginController instance = new LoginController();
    public LoginMode loginMode;
    private CallbackRegistry registry;

    public static LoginController getInstance() {
        return instance;
    }

    public void registerCallback(CallbackRegistry registry, LoginCallback callback) {
        registry.callback = callback;
        this.registry = registry;
    }

    public void logOut() {
    }

    public void logIn(Activity activity, List<String> permissions) {
        if (registry != null && registry.callback != null) {
            registry.callback.onFacebookError();
        }
    }
}
