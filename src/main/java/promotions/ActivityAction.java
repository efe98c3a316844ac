/*
 * Shows a requirements-not-met alert on whatever activity it is invoked with, using a translated
 * title and message with English fallbacks.
 */
package promotions;

import com.ixravel.base.BaseActivity;
import com.ixravel.promotions.views.PromotionFragment;

import core.AppSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tells the customer that the order does not meet the promotion's requirements yet.
 */
public final class ActivityAction implements Function1<BaseActivity, Object> {

    public final PromotionFragment fragment;

    public ActivityAction(PromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(BaseActivity activity) {
        AppSession session = AppSession.getInstance();
        activity.showAlertDialog(session.getTranslation("requirements", "Requirements"),
                session.getTranslation("promo_requirements_not_met",
                        "Your order does not meet this promo's requirements yet."));
        // Function1 is a Kotlin type whose callers expect a value, so Unit.INSTANCE stands for "no
        // result".
        return Unit.INSTANCE;
    }
}
