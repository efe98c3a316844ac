package promotions;

import android.os.Bundle;

import com.ixravel.promotions.views.PromotionsFragment;
import com.ixravel.solosdk.api.models.objects.Campaign;

import core.AppSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The promotions list's answer to its detail screen: a redeemed campaign opens the cart, a removed
 * one is confirmed in a message.
 */
public final class CampaignNavigation implements Function2<String, Bundle, Unit> {

    public final PromotionsFragment fragment;

    public final Campaign campaign;

    public CampaignNavigation(PromotionsFragment fragment, Campaign campaign) {
        this.fragment = fragment;
        this.campaign = campaign;
    }

    @Override
    public Unit invoke(String key, Bundle result) {
        String action = result.getString("action");
        if ("redeem".equals(action)) {
            PromotionsFragment.openCart(fragment, true);
        } else if ("remove".equals(action)) {
            PromotionsFragment.postOnUiThread(fragment,
                    AppSession.getInstance().getTranslation("promo_removed", "The promo has been removed."));
        }
        return Unit.INSTANCE;
    }
}
