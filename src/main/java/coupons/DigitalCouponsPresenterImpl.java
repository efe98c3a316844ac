package coupons;

import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.Campaign;

import utils.ViewUtils;
import api.ApiCallback;
import core.AppSession;
import helpers.DateFormatter;
import http.HttpResponse;
import network.ApiClient;

/**
 * Applies a digital coupon (a campaign) to the cart once the server confirms it is still offered;
 * it takes the place of any coupon code, as only one discount applies.
 */
public class DigitalCouponsPresenterImpl implements DigitalCouponsPresenter {

    private final DigitalCouponsView view;
    private final Campaign campaign;

    public DigitalCouponsPresenterImpl(DigitalCouponsView view, Campaign campaign) {
        this.view = view;
        this.campaign = campaign;
    }

    @Override
    public void applyCoupon() {
        ApiClient.getInstance().get(ViewUtils.getBaseUrl() + "campaigns/" + campaign.getId(), new ApiCallback() {
            @Override
            public void onSuccess(HttpResponse response, Object result) {
                Campaign offered = DateFormatter.gson().fromJson(JsonParser.parseString(result.toString()).getAsJsonObject().get("data"), Campaign.class);
                AppSession.getInstance().setCouponCode(null);
                AppSession.getInstance().setCampaign(offered);
                view.onCouponApplied();
            }

            @Override
            public void onError(Object result) {
                view.showError(AppSession.getInstance().getTranslation("coupon_not_found", "This offer is no longer available."));
            }
        });
    }
}
