package promotions;

import android.view.View;

import com.ixravel.promotions.views.PromotionFragment;

import core.AppSession;
import kotlin.jvm.internal.Ref;

/**
 * Merged click listener: kind 6 is the promotion's button, which redeems its campaign into the
 * session or, when it is the applied one, removes it, and returns to the list.
 */
public final class PromotionClickListener implements View.OnClickListener {

    public final Ref.BooleanRef applied;
    public final Object target;
    public final int kind;

    public PromotionClickListener(Ref.BooleanRef applied, Object target, int kind) {
        this.applied = applied;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
                PromotionFragment fragment = (PromotionFragment) target;
                if (applied.element) {
                    AppSession.getInstance().setCampaign(null);
                    fragment.finishWithAction("remove");
                } else {
                    AppSession.getInstance().setCampaign(fragment.campaign);
                    fragment.finishWithAction("redeem");
                }
                break;
            default:
                break;
        }
    }
}
