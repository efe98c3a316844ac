/*
 * Tests the concept chooser under Robolectric against the stub server, on the first start and from
 * the home page's COUNTRY entry. After the pick is saved, the app restarts, and each test checks
 * AppSession's concept id and its currency code.
 */
package com.ixravel.concepts.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.ixravel.main.MainActivity;
import com.ixravel.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import core.AppSession;
import testing.Answer;
import testing.Home;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ConceptsActivityTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * The first start shows the concept chooser; the second concept, saved, restarts the app on it.
     */
    @Test
    public void theFirstStartRunsOnTheConceptChosen() {
        // Expects the second concept afterwards, position 1 in the chooser, as in the other test.
        Home.start(1);

        assertEquals("concept-2", AppSession.getInstance().getConceptId());
        assertEquals("AED", AppSession.getInstance().getConcept().getCurrencyCode());
    }

    /**
     * Later, the home page's COUNTRY opens the chooser; another concept, saved, restarts the app on it.
     */
    @Test
    public void theHomePagesCountrySwitchesToAnotherConcept() {
        MainActivity main = Home.start();
        assertEquals("COUNTRY", Home.page(main).binding.countryLabel.getText().toString());
        Home.page(main).binding.country.performClick();
        // Robolectric does not launch started activities itself, so the chooser is built from the
        // intent the home page recorded.
        ConceptsActivity concepts = Robolectric.buildActivity(ConceptsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((ConceptViewHolder) concepts.stores.findViewHolderForAdapterPosition(1)).card.performClick();
        concepts.save.performClick();

        // SAVE starts the splash screen, and the test has to build that from the recorded intent;
        // waiting until it finishes lets the restart put the new concept into AppSession before
        // the asserts.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(concepts).getNextStartedActivity()).setup().get();
        Answer.until(splash::isFinishing);
        assertEquals("concept-2", AppSession.getInstance().getConceptId());
        assertEquals("AED", AppSession.getInstance().getConcept().getCurrencyCode());
    }
}
