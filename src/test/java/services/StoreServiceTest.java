package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixravel.solosdk.api.models.objects.Store;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import core.ErrorMessages;
import testing.Answer;
import testing.ServerRule;

/**
 * Whether a store is open, asked through StoreService.checkStatus at UTC times (the stores keep
 * Riyadh time, UTC+3).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreServiceTest {

    @Rule
    public final ServerRule stub = new ServerRule();

    private static Answer status(String storeId, String utcTime) {
        Answer answer = new Answer();
        new StoreService().checkStatus(storeId, utcTime, answer);
        return answer.await();
    }

    private static Store.Attributes storeAt(String storeId, String utcTime) throws JSONException {
        return Store.parseStore(((JSONObject) status(storeId, utcTime).success).getJSONObject("data")).getAttributes();
    }

    @Test
    public void checkStatusSaysTheStoreIsOpenWithinItsHours() throws JSONException {
        // Monday noon in Riyadh.
        Store.Attributes olaya = storeAt("1", "2024-05-06 09:00:00");
        assertEquals("Olaya", olaya.getName());
        assertTrue(olaya.getOpenDeliver());
        assertTrue(olaya.getOpenPickup());
    }

    @Test
    public void hoursPastMidnightBelongToThePreviousDay() throws JSONException {
        // 23:30 on Monday: Monday's hours end at 23:00.
        assertFalse(storeAt("1", "2024-05-06 20:30:00").getOpenPickup());
        // 01:00 on Saturday: Friday's hours run to 02:00.
        assertTrue(storeAt("1", "2024-05-10 22:00:00").getOpenPickup());
        // 01:00 on Monday: Sunday's hours ended at 23:00.
        assertFalse(storeAt("1", "2024-05-05 22:00:00").getOpenPickup());
    }

    @Test
    public void aStoreWithoutDeliveryIsOpenForPickupOnly() throws JSONException {
        Store.Attributes corniche = storeAt("2", "2024-05-06 09:00:00");
        assertEquals(0, corniche.getDeliveryEnabled());
        assertFalse(corniche.getOpenDeliver());
        assertTrue(corniche.getOpenPickup());
    }

    @Test
    public void anUnknownStoreOrTimeIsAnError() {
        assertEquals("Unknown store.", ErrorMessages.extract(status("9", null).error, "", null));
        assertEquals("The date is not a date.", ErrorMessages.extract(status("1", "tomorrow").error, "", null));
    }
}
