import com.ixravel.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Home;
import testing.ServerRule;

/**
 * The start of the app, not a test: starts the stub server, launches SplashActivity under
 * Robolectric, follows it to MainActivity and prints the texts the screen shows. Run with
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void start() {
        MainActivity main = Home.start();
        System.out.println("=== " + main.getClass().getSimpleName() + " shows:");
        for (String text : Home.visibleTexts(main.getWindow().getDecorView())) {
            System.out.println(text);
        }
    }
}
