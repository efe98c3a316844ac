package promotions;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.PromotionRules;

import java.util.List;

import core.AppSession;

/**
 * Checks a promotion's rules against the order being built in the session.
 */
public final class RulesValidator {

    private RulesValidator() {
    }

    public static boolean areRulesMet(List<? extends PromotionRules> rules) {
        for (PromotionRules rule : rules) {
            if (!isMet(rule)) {
                return false;
            }
        }
        return true;
    }

    /**
     * "minimum_subtotal": the cart's subtotal reaches the value; "order_types": the chosen order
     * type is one of the values. Other rules are left to the server.
     */
    public static boolean isMet(PromotionRules rule) {
        AppSession session = AppSession.getInstance();
        if ("minimum_subtotal".equals(rule.getType())) {
            double subtotal = 0;
            for (MenuItem line : session.getCartItems()) {
                subtotal += line.getPrice() * line.getQuantity();
            }
            return subtotal >= rule.getNumber();
        }
        if ("order_types".equals(rule.getType())) {
            return rule.getValues().contains(session.getOrderType().getValue());
        }
        return true;
    }
}
