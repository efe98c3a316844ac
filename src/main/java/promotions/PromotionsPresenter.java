package promotions;

import base.BasePresenter;

/**
 * Presenter of the promotions list.
 */
public interface PromotionsPresenter extends BasePresenter {

    void loadCampaigns();
}
