/*
 * Reads the promotion detail's campaign JSON from a navigation bundle and fails fast when the key
 * is absent.
 */
package promotions;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The promotion detail's argument: its campaign as JSON ("campaign").
 */
public final class PromotionArgs implements NavArgs {

    public final String campaignJson;

    public PromotionArgs(String campaignJson) {
        this.campaignJson = campaignJson;
    }

    public static PromotionArgs fromBundle(Bundle bundle) {
        // Only absence is checked: a key that is present with a null value yields a null
        // campaignJson.
        if (!bundle.containsKey("campaign")) {
            throw new IllegalArgumentException("Required argument \"campaign\" is missing");
        }
        return new PromotionArgs(bundle.getString("campaign"));
    }
}
