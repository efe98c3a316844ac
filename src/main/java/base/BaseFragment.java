package base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixravel.base.BaseActivity;

/**
 * Base of the app's fragments: their loading dialog is the hosting screen's.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The fragment's screen when it is a BaseActivity, else null.
     */
    static BaseActivity host(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    /**
     * A screen that sets itself up (ScreenSetup) wires its views, fonts and texts once its views
     * exist.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this instanceof ScreenSetup) {
            ScreenSetup<?> screen = (ScreenSetup<?>) this;
            screen.setupViews();
            screen.setupFonts();
            screen.setupTranslations();
        }
    }

    public void showLoadingDialog() {
        BaseActivity host = host(this);
        if (host != null) {
            host.showLoadingDialog();
        }
    }

    public void dismissDialogs() {
        BaseActivity host = host(this);
        if (host != null) {
            host.dismissDialogs();
        }
    }

    /**
     * Redraws the screen from the session; screens with content override it.
     */
    public void update() {
    }

    /**
     * Reruns the screen's checks after a tap; screens that need it override it.
     */
    public void refreshOnClick() {
    }
}
