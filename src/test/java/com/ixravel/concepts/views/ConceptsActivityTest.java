package com.ixravel.concepts.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import core.AppSession;
import helpers.DateFormatter;
import testing.Answer;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ConceptsActivityTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void choosingAnotherConceptRestartsTheAppOnIt() {
        AppSession.getInstance().setConcept(DateFormatter.gson().fromJson("{\"id\": \"concept-1\"}", Concept.class));
        ConceptsActivity activity = Robolectric.buildActivity(ConceptsActivity.class).setup().get();

        assertEquals(2, activity.storesAdapter.getItemCount());
        assertEquals(0, activity.storesAdapter.selectedPosition);
        assertFalse(activity.save.isEnabled());
        ConceptViewHolder row = (ConceptViewHolder) activity.stores.findViewHolderForAdapterPosition(1);
        assertEquals("United Arab Emirates", row.name.getText().toString());
        row.card.performClick();
        assertTrue(activity.save.isEnabled());
        activity.save.performClick();

        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("concepts", false));
        assertTrue(activity.isFinishing());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        Answer.until(splash::isFinishing);
        assertEquals("concept-2", AppSession.getInstance().getConceptId());
        assertEquals("AED", AppSession.getInstance().getConcept().getCurrencyCode());
    }
}
