/*
 * Holds fragment_promotion's views in final fields, set once by the constructor and never
 * reassigned.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * The views of fragment_promotion: a campaign's image, name, description, rules and its button.
 */
public final class PromotionBinding {

    public final ConstraintLayout root;

    /**
     * avail is the campaign's MaterialButton; it is the only button this binding holds.
     */
    public final MaterialButton avail;

    public final TextView digitalDesc;

    public final TextView digitalName;

    public final ImageView image;

    /**
     * imageShimmer is a shimmer-library container held apart from image, so either can be shown or
     * hidden on its own.
     */
    public final ShimmerFrameLayout imageShimmer;

    public final RecyclerView recyclerView;

    public final TextView requirementsLabel;

    /**
     * Arguments map to fields in declaration order and are stored as given, with no null check.
     */
    public PromotionBinding(ConstraintLayout root, MaterialButton avail, TextView digitalDesc, TextView digitalName,
            ImageView image, ShimmerFrameLayout imageShimmer, RecyclerView recyclerView, TextView requirementsLabel) {
        this.root = root;
        this.avail = avail;
        this.digitalDesc = digitalDesc;
        this.digitalName = digitalName;
        this.image = image;
        this.imageShimmer = imageShimmer;
        this.recyclerView = recyclerView;
        this.requirementsLabel = requirementsLabel;
    }
}
