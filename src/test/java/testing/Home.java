package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.splash.SplashActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start as a person sees it: SplashActivity, followed to MainActivity and its home page.
 */
public final class Home {

    private Home() {
    }

    /**
     * Launches the app and waits until the home page shows the menu's categories.
     */
    public static MainActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Answer.until(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Answer.until(() -> page(main) != null && page(main).menuAdapter != null && page(main).menuAdapter.getItemCount() > 0
                && page(main).binding.popularNowItemList.getChildCount() > 0);
        return main;
    }

    /**
     * The home page shown by the main screen, or null.
     */
    public static NewMenuHomePageFragment page(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().getPrimaryNavigationFragment();
        if (host == null) {
            return null;
        }
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown instanceof NewMenuHomePageFragment ? (NewMenuHomePageFragment) shown : null;
    }

    /**
     * The texts of the visible views under the given one, in layout order.
     */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
