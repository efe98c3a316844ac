/*
 * Drives the notifications tab against the server rule, which starts with three notifications, by
 * sending plain touch events to its RecyclerView. listed opens the tab and waits for the three
 * rows, and tap sends a down/up pair at a row's centre. touch dispatches one MotionEvent and idles
 * the main looper, so the list reacts before the next event. shown idles the looper and then takes
 * the current NotificationsFragment from the navigation host's child fragment manager, so it is
 * called again after every navigation. The tests cover swipe-to-delete, deleting from the detail
 * screen, and rows that open an item or an offer.
 */
package com.ixravel.notification.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixravel.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.net.URL;

import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void theTabListsTheServersNotificationsAndASwipeDeletesOne() throws Exception {
        RecyclerView list = listed(Home.start());
        // Both ends of the list are checked: row 2 holds the welcome notice and row 0 the
        // burger-meal one, which the swipe below targets.
        assertEquals("Welcome!", ((TextView) list.getChildAt(2).findViewById(R.id.tvNotifTitle)).getText().toString());
        assertEquals("New: Burger Meal", ((TextView) list.getChildAt(0).findViewById(R.id.tvNotifTitle)).getText().toString());

        View row = list.getChildAt(0);
        // The drag starts at 90% of the list's width, level with the row's centre, and moves left
        // in a 60 px step, then to 600 px. On a 1000 px list that is a down at 900, moves to 840
        // and 300, and an up at 300.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() * 0.9f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_MOVE, x - 60, y);
        touch(list, MotionEvent.ACTION_MOVE, x - 600, y);
        touch(list, MotionEvent.ACTION_UP, x - 600, y);
        // The delete area's bounds are moved from the row's coordinates into the list's, because
        // touch dispatches in list coordinates.
        View delete = row.findViewById(R.id.clDelete);
        Rect rect = new Rect();
        delete.getDrawingRect(rect);
        list.offsetDescendantRectToMyCoords(delete, rect);
        touch(list, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY());
        touch(list, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY());

        // With two rows left, the old row 1 moves to the top; the server is then read directly, so
        // the deletion is checked there too and not only in the adapter.
        Answer.until(() -> list.getChildCount() == 2);
        assertEquals("Weekend Feast", ((TextView) list.getChildAt(0).findViewById(R.id.tvNotifTitle)).getText().toString());
        try (InputStreamReader answer = new InputStreamReader(new URL(server.server.baseUrl() + "notifications").openStream())) {
            assertEquals(2, new Gson().fromJson(answer, JsonObject.class).getAsJsonArray("data").size());
        }
    }

    @Test
    public void aNotificationsDetailShowsItsImageAndOnceDeletedItIsGoneFromTheList() {
        MainActivity main = Home.start();
        // Row 2 is the welcome notification, whose detail has the description checked below.
        tap(listed(main), 2);
        Answer.until(() -> main.findViewById(R.id.host_action).isShown());
        assertEquals("Your first order earns double points.", ((TextView) main.findViewById(R.id.tvDesc)).getText().toString());
        // The detail fragment is found the same way shown finds the list: the primary navigation
        // fragment one child manager below the activity's.
        NotificationFragment detail = (NotificationFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        Answer.until(() -> detail.binding.image.getDrawable() != null);

        main.findViewById(R.id.host_action).performClick();
        // the server's answer reaches the app on its own thread, and the way back follows it on a delay
        Answer.until(() -> {
            // Each poll moves the main looper's clock on by 500 ms, so work posted to it with a
            // delay can run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()
                    .getPrimaryNavigationFragment() instanceof NotificationsFragment;
        });
        // The list is looked up again after navigating back, instead of reusing the earlier
        // reference.
        RecyclerView reloaded = shown(main).binding.rvNotif;
        Answer.until(() -> reloaded.getChildCount() == 2);
        assertEquals("Weekend Feast", ((TextView) reloaded.getChildAt(1).findViewById(R.id.tvNotifTitle)).getText().toString());
    }

    @Test
    public void theItemAndPromoNotificationsOpenTheItemAndTheOffer() {
        MainActivity main = Home.start();
        tap(listed(main), 0);
        // Row 0 is the item notification, and its tap reaches the menu item destination without a
        // wait; the offer row is waited for below.
        assertEquals(R.id.nav_menu_item, main.navController.getCurrentDestination().getId());

        // Popping the back stack returns to the list, which is fetched afresh and has all three
        // rows again.
        main.navController.popBackStack();
        RecyclerView again = shown(main).binding.rvNotif;
        Answer.until(() -> again.getChildCount() == 3);
        tap(again, 1);
        Answer.until(() -> main.navController.getCurrentDestination().getId() == R.id.nav_digital_coupon);
    }

    /**
     * Opens the notifications tab and waits for the seed's three notifications.
     */
    private static RecyclerView listed(MainActivity main) {
        main.bottomNavigation.setSelectedItemId(R.id.nav_notifications);
        RecyclerView list = shown(main).binding.rvNotif;
        Answer.until(() -> list.getChildCount() == 3);
        return list;
    }

    private static void tap(RecyclerView list, int row) {
        View view = list.getChildAt(row);
        float y = view.getTop() + view.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, list.getWidth() / 2f, y);
        touch(list, MotionEvent.ACTION_UP, list.getWidth() / 2f, y);
    }

    private static NotificationsFragment shown(MainActivity main) {
        // Idling first applies any pending fragment transactions from a tab change or a navigation
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = main.getSupportFragmentManager().getPrimaryNavigationFragment();
        return (NotificationsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void touch(RecyclerView list, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the meta state is 0; the event is recycled
        // after dispatch because obtain hands out pooled instances.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
