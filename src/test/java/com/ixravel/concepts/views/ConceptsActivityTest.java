package com.ixravel.concepts.views;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import core.AppSession;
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
        Home.start(1);

        assertEquals("concept-2", AppSession.getInstance().getConceptId());
        assertEquals("AED", AppSession.getInstance().getConcept().getCurrencyCode());
    }
}
