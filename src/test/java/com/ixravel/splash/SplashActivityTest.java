/*
 * Robolectric test of the splash screen's start-up error and its retry. It points the app's base
 * URL at a free local port with nothing listening and records a concept as already chosen.
 * SplashActivity must then show an error dialog with RETRY and start nothing. After the StubServer
 * starts on that same port and RETRY is pressed, the splash must finish and start MainActivity,
 * with the concept, application, stores and translations loaded into AppSession. tearDown stops
 * the server if it was started and clears the base-URL property.
 */
package com.ixravel.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixravel.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;

import core.AppSession;
import concepts.ConceptNavigator;
import server.StubServer;
import testing.Answer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private StubServer server;

    @After
    public void tearDown() {
        // server stays null if the test fails before the StubServer is started.
        if (server != null) {
            server.stop();
        }
        // The property is global to the JVM, so it is cleared rather than left to point at a
        // stopped server.
        System.clearProperty("app.baseUrl");
    }

    @Test
    public void anUnreachableServerShowsTheErrorAndRetryLoadsOnceItAnswers() throws IOException {
        int port;
        // Binding port 0 lets the system pick a free port; closing the socket at once leaves
        // nothing listening there until StubServer.start takes it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty("app.baseUrl", "http://127.0.0.1:" + port + "/");
        // a later start: the concept was chosen on the first one
        ConceptNavigator.open(Robolectric.setupActivity(Activity.class), "http://127.0.0.1:" + port + "/", "concept-1");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Answer.until(() -> ShadowDialog.getLatestDialog() != null);

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("An error occurred. Please try again.", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertEquals("RETRY", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // While the error dialog is shown, no other activity has been started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        server = StubServer.start(port);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Retrying reloads from the now running server; the splash finishing marks that the load
        // went through.
        Answer.until(splash::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("SAR", AppSession.getInstance().getConcept().getCurrencyCode());
        assertEquals("tap", AppSession.getInstance().getApplication().getAttributes().getPaymentGateway());
        assertEquals(2, AppSession.getInstance().getStores().size());
        // The two loaded stores match the multi-branch flag being set.
        assertTrue(AppSession.getInstance().isMultiBranch());
        assertEquals("VIEW BAG", AppSession.getInstance().getTranslation("view_bag_caps"));
    }
}
