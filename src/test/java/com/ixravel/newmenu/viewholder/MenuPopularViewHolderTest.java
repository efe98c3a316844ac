/*
 * Checks the home page's popular-now rows under Robolectric against the stub server. One test
 * checks that a row's image loads from the server. The other checks that Arabic resources and the
 * Arabic default locale turn both item names and bottom navigation labels Arabic. The locale
 * captured when the test instance is built is restored after each test, because the Arabic test
 * changes the JVM default.
 */
package com.ixravel.newmenu.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.main.MainActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.Answer;
import testing.Home;
import testing.ServerRule;

/**
 * The home page's popular rows, reached through the app's start against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuPopularViewHolderTest {

    @Rule
    public ServerRule server = new ServerRule();

    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void aPopularRowShowsTheItemsImageFromTheServer() {
        View row = Home.page(Home.start()).binding.popularNowItemList.getChildAt(0);
        ImageView image = row.findViewById(R.id.image_item);
        // The wait ends either on a loaded bitmap or on a hidden image, so the assertion can tell
        // the two apart instead of waiting on a failure.
        Answer.until(() -> image.getDrawable() instanceof BitmapDrawable || image.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, image.getVisibility());
    }

    @Test
    @Config(qualifiers = "ar")
    public void withTheDeviceInArabicTheItemNamesAndTabsAreArabic() {
        // The qualifier selects Arabic resources; the default locale is set as well because item
        // names, which come from the stub's data, are also expected in Arabic.
        Locale.setDefault(new Locale("ar"));
        MainActivity main = Home.start();
        assertTrue(Home.visibleTexts(Home.page(main).binding.popularNowItemList).contains("برجر كلاسيك"));
        assertTrue(Home.visibleTexts(main.bottomNavigation).contains("الرئيسية"));
    }
}
