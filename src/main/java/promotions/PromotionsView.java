package promotions;

import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;

import base.ScreenSetup;

/**
 * The promotions list of the promotions MVP.
 */
public interface PromotionsView extends ScreenSetup<PromotionsPresenter> {

    void setPresenter(Object presenter);

    void showCampaigns(ArrayList<Campaign> campaigns);
}
