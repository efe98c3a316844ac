/*
 * Passes a dialog's loading, dismiss and alert requests on to the activity hosting it.
 */
package base;

import androidx.fragment.app.DialogFragment;

import com.ixravel.base.BaseActivity;

/**
 * Base of the app's dialogs: their loading and alert dialogs are the hosting screen's.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public void loadDialog() {
        // BaseFragment.host is asked on each call, so a dialog not attached to a BaseActivity gets
        // null and the request is dropped without error.
        BaseActivity host = BaseFragment.host(this);
        if (host != null) {
            host.showLoadingDialog();
        }
    }

    public void dismissDialogs() {
        BaseActivity host = BaseFragment.host(this);
        if (host != null) {
            host.dismissDialogs();
        }
    }

    public void showAlertDialog(String title, String message) {
        BaseActivity host = BaseFragment.host(this);
        if (host != null) {
            host.showAlertDialog(title, message);
        }
    }
}
