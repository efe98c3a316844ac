/*
 * Holds the views of the included option-4 block, filled by bind from the block's own root. The
 * home page binding calls bind with the view found at its home_option_4 id, so every lookup here
 * stays inside that subtree. An id that also appears elsewhere in the outer layout can't be picked
 * up by mistake. Fields are final and are null wherever the block lacks an id.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;


import com.charrmuhammar.androidapp.R;

/**
 * The views of home_option_4, the home page block of the "option-4" design.
 */
public final class HomeOption4Binding {

    public final LinearLayout root;

    public final FrameLayout sliderPlaceholder;

    public final DotsIndicator dotsIndicatorOption4;

    /**
     * Each of the four LinearLayout fields from here on is followed by two TextView fields, so the
     * constructor takes them as layout, text, text triples.
     */
    public final LinearLayout checkOutMenu;

    public final TextView checkOut;

    public final TextView ourMenu;

    public final LinearLayout findPromo;

    public final TextView findA;

    public final TextView promo;

    public final LinearLayout findBranches;

    public final TextView findOur;

    public final TextView branches;

    public final LinearLayout leaveReview;

    public final TextView leaveUs;

    public final TextView aReview;

    /**
     * All fifteen parameters are positional and eight of them are TextView, so a swapped pair
     * compiles silently; bind must list its lookups in exactly this order.
     */
    public HomeOption4Binding(LinearLayout root, FrameLayout sliderPlaceholder, DotsIndicator dotsIndicatorOption4, LinearLayout checkOutMenu, TextView checkOut, TextView ourMenu, LinearLayout findPromo, TextView findA, TextView promo, LinearLayout findBranches, TextView findOur, TextView branches, LinearLayout leaveReview, TextView leaveUs, TextView aReview) {
        this.root = root;
        this.sliderPlaceholder = sliderPlaceholder;
        this.dotsIndicatorOption4 = dotsIndicatorOption4;
        this.checkOutMenu = checkOutMenu;
        this.checkOut = checkOut;
        this.ourMenu = ourMenu;
        this.findPromo = findPromo;
        this.findA = findA;
        this.promo = promo;
        this.findBranches = findBranches;
        this.findOur = findOur;
        this.branches = branches;
        this.leaveReview = leaveReview;
        this.leaveUs = leaveUs;
        this.aReview = aReview;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Finds the views of home_option_4 under its root.
     */
    public static HomeOption4Binding bind(View view) {
        // The passed view must be a LinearLayout or the root cast throws ClassCastException.
        // Missing ids become null fields, while a view of the wrong class under an id throws here.
        return new HomeOption4Binding((LinearLayout) view,
                (FrameLayout) view.findViewById(R.id.slider_placeholder),
                (DotsIndicator) view.findViewById(R.id.dots_indicator_option_4),
                (LinearLayout) view.findViewById(R.id.check_out_menu),
                (TextView) view.findViewById(R.id.check_out),
                (TextView) view.findViewById(R.id.our_menu),
                (LinearLayout) view.findViewById(R.id.find_promo),
                (TextView) view.findViewById(R.id.find_a),
                (TextView) view.findViewById(R.id.promo),
                (LinearLayout) view.findViewById(R.id.find_branches),
                (TextView) view.findViewById(R.id.find_our),
                (TextView) view.findViewById(R.id.branches),
                (LinearLayout) view.findViewById(R.id.leave_review),
                (TextView) view.findViewById(R.id.leave_us),
                (TextView) view.findViewById(R.id.a_review));
    }
}
