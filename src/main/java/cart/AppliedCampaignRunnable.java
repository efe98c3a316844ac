package cart;

import android.view.View;

import com.ixravel.cart.views.CartFragment;
import com.ixravel.solosdk.api.models.objects.Campaign;

/**
 * UI-thread work of the cart screen with a campaign: kind 4 shows the applied campaign's name in
 * the promos row, or hides it when none is applied.
 */
public final class AppliedCampaignRunnable implements Runnable {
    public final Object target;
    public final Campaign campaign;
    public final int kind;

    public AppliedCampaignRunnable(Object target, Campaign campaign, int kind) {
        this.target = target;
        this.campaign = campaign;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                CartFragment fragment = (CartFragment) target;
                if (campaign != null && campaign.getAttributes() != null) {
                    fragment.binding.main.campaignName.setText(campaign.getAttributes().getName());
                    fragment.binding.main.campaignName.setVisibility(View.VISIBLE);
                } else {
                    fragment.binding.main.campaignName.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }
}
