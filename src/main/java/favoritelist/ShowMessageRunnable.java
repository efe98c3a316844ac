package favoritelist;

import android.app.Activity;
import android.widget.Toast;

import com.ixravel.base.BaseActivity;
import com.ixravel.favorites.FavoritesFragment;

/**
 * Shows a message of the favourites screen: closes its dialogs and shows the message as a toast.
 */
public final class ShowMessageRunnable implements Runnable {
    public final BaseActivity baseActivity;
    public final FavoritesFragment fragment;
    public final Activity activity;
    public final String message;

    public ShowMessageRunnable(BaseActivity baseActivity, FavoritesFragment fragment, Activity activity, String message) {
        this.baseActivity = baseActivity;
        this.fragment = fragment;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        baseActivity.dismissDialogs();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
