package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.List;

/**
 * deserialization token that provides a type literal for the gson parser when
 * it deserializes campaigns.
 */
class CampaignListType extends TypeToken<List<Campaign>> {
    /**
     * Gson reads List<Campaign> from this subclass's superclass type, which erasure keeps.
     */
    public CampaignListType() {}
}
