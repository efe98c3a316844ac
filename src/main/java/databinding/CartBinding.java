package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The views of fragment_cart, in the order CartFragment passes them: the root twice, the main
 * content, the schedule panel, the sliding layout and the image whose drawable marks the picked day.
 */
public final class CartBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout rootLayout;

    public final CartContentBinding main;

    public final PaymentPanelBinding paymentSlidingPanel;

    public final SlidingUpPanelLayout slidingPanel;

    public final ImageView stubImage;

    public CartBinding(ConstraintLayout root, ConstraintLayout rootLayout, CartContentBinding main, PaymentPanelBinding paymentSlidingPanel, SlidingUpPanelLayout slidingPanel, ImageView stubImage) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.main = main;
        this.paymentSlidingPanel = paymentSlidingPanel;
        this.slidingPanel = slidingPanel;
        this.stubImage = stubImage;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
