/*
 * Checks that the default locale sets the language code LocaleConfig reports, the layout direction
 * of a freshly built screen, and the slide animations AnimationResources returns. Each test
 * changes the JVM default locale, and restoreLocale puts the saved one back afterwards.
 */
package core;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.charrmuhammar.androidapp.R;
import com.ixravel.subscription.seemeal.SeeMealActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.AnimationResources;

@RunWith(RobolectricTestRunner.class)
public class LocaleConfigTest {

    /**
     * Captured when the test instance is created, before any test changes the default.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    private int layoutDirectionOfAScreen() {
        // Built with no intent; only the window's layout direction is read.
        SeeMealActivity activity = Robolectric.buildActivity(SeeMealActivity.class).setup().get();
        return activity.getWindow().getDecorView().getLayoutDirection();
    }

    @Test
    public void arabicLaysScreensOutRightToLeftAndMirrorsTransitions() {
        Locale.setDefault(new Locale("ar"));

        assertEquals("ar", LocaleConfig.getInstance().getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, layoutDirectionOfAScreen());
        // Under Arabic, the forward enter uses slide_in_left and the close enter uses
        // slide_in_right. This is the reverse of the English forward enter checked below.
        assertEquals(R.anim.slide_in_left, AnimationResources.getForwardEnter());
        assertEquals(R.anim.slide_in_right, AnimationResources.getCloseEnterAnim());
    }

    @Test
    public void englishAndFrenchLayScreensOutLeftToRight() {
        Locale.setDefault(Locale.UK);
        // A UK English locale reports "en-us".
        assertEquals("en-us", LocaleConfig.getInstance().getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_LTR, layoutDirectionOfAScreen());
        assertEquals(R.anim.slide_in_right, AnimationResources.getForwardEnter());

        Locale.setDefault(Locale.FRENCH);
        assertEquals("fr", LocaleConfig.getInstance().getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_LTR, layoutDirectionOfAScreen());
    }
}
