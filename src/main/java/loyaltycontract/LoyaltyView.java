package loyaltycontract;

import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsPosRedemption;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.ArrayList;

/**
 * The loyalty screens (and their history rows) as the loyalty presenter drives them.
 */
public interface LoyaltyView {

    void setPresenter(Object presenter);

    void setupViews();

    void setupFonts();

    void setupTranslations();

    /** The account, with the customer's id. */
    void showLoyalty(Loyalty loyalty, String customerId);

    void showTierName(String tierName);

    void showType(String type);

    void showTier(Tier tier, int earnPoint, int per, int value);

    /** A till code for redeeming points. */
    void showPosRedemption(LoyaltyPointsPosRedemption redemption);

    void showTransactions(boolean canLoadMore, ArrayList<LoyaltyTransaction> transactions);

    default void showError(String message) {
    }
}
