package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Facility;

import java.util.ArrayList;

/**
 * deserialization token used to extract a list of
 * facility objects from a JSON string.
 */
class FacilityListType extends TypeToken<ArrayList<Facility>> {
    /**
     * Gson reads ArrayList<Facility> from this subclass's superclass type, which erasure keeps.
     */
    public FacilityListType() {}
}
