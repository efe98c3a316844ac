package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;

/**
 * deserialization token that provides a type literal for the gson parser when
 * it deserializes promotions.
 */
class PromotionListType extends TypeToken<ArrayList<Promotion>> {
    /**
     * Gson reads ArrayList<Promotion> from this subclass's superclass type, which erasure keeps.
     */
    public PromotionListType() {}
}
