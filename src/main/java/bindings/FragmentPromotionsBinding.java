/*
 * Holds fragment_promotions' views in final fields, set once by the constructor and never
 * reassigned.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The views of fragment_promotions: the campaign list, its loading placeholders and empty state.
 */
public final class FragmentPromotionsBinding {

    public final ConstraintLayout root;

    public final View blocker;

    /**
     * emptyLayout is the empty state's container; emptyText and emptyTextDesc are the empty
     * state's two text views, reached here directly rather than through the container.
     */
    public final LinearLayout emptyLayout;

    public final AppCompatTextView emptyText;

    public final AppCompatTextView emptyTextDesc;

    public final ShimmerFrameLayout promotionShimmer;

    /**
     * A plain RecyclerView, unlike the swipe-menu list that the favorites binding holds.
     */
    public final RecyclerView recyclerView;

    /**
     * Each argument is stored as given, with no null check.
     */
    public FragmentPromotionsBinding(ConstraintLayout root, View blocker, LinearLayout emptyLayout,
            AppCompatTextView emptyText, AppCompatTextView emptyTextDesc, ShimmerFrameLayout promotionShimmer,
            RecyclerView recyclerView) {
        this.root = root;
        this.blocker = blocker;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.emptyTextDesc = emptyTextDesc;
        this.promotionShimmer = promotionShimmer;
        this.recyclerView = recyclerView;
    }
}
