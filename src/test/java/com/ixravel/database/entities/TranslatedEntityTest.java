package com.ixravel.database.entities;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TranslatedEntityTest {

    @Test
    public void survivesAParcelRoundTripWithEachLanguageInItsPlace() {
        TranslatedEntity entity = new TranslatedEntity("عربي", "English", null);
        Parcel parcel = Parcel.obtain();
        entity.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        TranslatedEntity read = TranslatedEntity.CREATOR.createFromParcel(parcel);

        assertEquals(entity, read);
        assertEquals("English", read.getEnglish());
        parcel.recycle();
    }
}
