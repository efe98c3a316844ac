package testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;

import com.ixravel.auth.views.AuthActivity;
import com.ixravel.auth.views.SignInActivity;
import com.ixravel.concepts.views.ConceptViewHolder;
import com.ixravel.concepts.views.ConceptsActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.splash.SplashActivity;
import com.ixravel.subscription.subhome.views.SubHomeActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import core.AppSession;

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
        return start(0);
    }

    /**
     * Launches the app as on its first start: chooses the concept at the position in the concept
     * chooser and saves, then waits until the home page shows the menu's categories.
     */
    public static MainActivity start(int concept) {
        AppSession.getInstance().setConcept(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next != null && next.getComponent().getClassName().equals(ConceptsActivity.class.getName())) {
            ConceptsActivity concepts = Robolectric.buildActivity(ConceptsActivity.class, next).setup().get();
            ((ConceptViewHolder) concepts.stores.findViewHolderForAdapterPosition(concept)).card.performClick();
            concepts.save.performClick();
            splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(concepts).getNextStartedActivity()).setup().get();
        }
        Answer.until(splash::isFinishing);
        next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Answer.until(() -> page(main) != null && page(main).menuAdapter != null && page(main).menuAdapter.getItemCount() > 0
                && page(main).binding.popularNowItemList.getChildCount() > 0);
        return main;
    }

    /**
     * Launches the app on an empty cart with no order type, opens the full menu and adds its first
     * two items (two burgers) from their rows.
     */
    public static MainActivity startWithTwoBurgersInCart() {
        return startWithTwoBurgersInCart(0);
    }

    /**
     * The same, on the concept at the position in the concept chooser.
     */
    public static MainActivity startWithTwoBurgersInCart(int concept) {
        MainActivity main = start(concept);
        AppSession.getInstance().clearCart();
        AppSession.getInstance().setOrderType(OrderType.NONE);
        RecyclerView items = openMenu(main).binding.menuRecyclerView.getChildAt(0).findViewById(R.id.category_items);
        items.getChildAt(0).findViewById(R.id.add_to_bag).performClick();
        items.getChildAt(1).findViewById(R.id.add_to_bag).performClick();
        return main;
    }

    /**
     * Taps the main screen's Meal plans tab and waits until the subscription home it opens shows
     * its plans.
     */
    public static SubHomeActivity openMealPlans(MainActivity main) {
        main.bottomNavigation.findViewById(R.id.nav_meal_plans).performClick();
        SubHomeActivity home = Robolectric.buildActivity(SubHomeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Answer.until(() -> home.adapter.getItemCount() > 0);
        return home;
    }

    /**
     * Signed out: ACCOUNT on the home page, then SIGN IN on the sign-in entry it opens; the
     * sign-in screen.
     */
    public static SignInActivity signIn(MainActivity main) {
        page(main).binding.account.performClick();
        Intent entry = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), entry.getComponent().getClassName());
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, entry).setup().get();
        auth.findViewById(R.id.signIn).performClick();
        Intent signIn = shadowOf(auth).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        return Robolectric.buildActivity(SignInActivity.class, signIn).setup().get();
    }

    /**
     * Taps the home page's "browse menu" and waits for the full menu's categories.
     */
    public static NewMenuFragment openMenu(MainActivity main) {
        page(main).binding.browseMenu.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Answer.until(() -> menu(main) != null && menu(main).binding.menuRecyclerView.getChildCount() > 0);
        return menu(main);
    }

    private static NewMenuFragment menu(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().getPrimaryNavigationFragment();
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown instanceof NewMenuFragment ? (NewMenuFragment) shown : null;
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
     * The NavigationActivity that the screen started last, set up.
     */
    public static NavigationActivity next(Activity from) {
        return Robolectric.buildActivity(NavigationActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * The destination that a NavigationActivity shows.
     */
    public static Fragment shown(NavigationActivity nav) {
        shadowOf(Looper.getMainLooper()).idle();
        return nav.getSupportFragmentManager().findFragmentById(R.id.navigation_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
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
