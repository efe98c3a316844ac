/*
 * Holds fragment_dialog_popup's views in final fields, set once by the constructor.
 */
package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of fragment_dialog_popup: the popup's image (with its shimmer), label and button.
 */
public final class PopupBinding {

    public final ConstraintLayout root;

    public final MaterialButton btnAction;

    public final ShapeableImageView image;

    /**
     * shimmer is a shimmer-library container held apart from image, so the two can be shown or
     * hidden separately.
     */
    public final ShimmerFrameLayout shimmer;

    public final TextView tvLabel;

    /**
     * Each argument is stored as given, with no null check, so a null argument leaves its field
     * null.
     */
    public PopupBinding(ConstraintLayout root, MaterialButton btnAction, ShapeableImageView image,
            ShimmerFrameLayout shimmer, TextView tvLabel) {
        this.root = root;
        this.btnAction = btnAction;
        this.image = image;
        this.shimmer = shimmer;
        this.tvLabel = tvLabel;
    }
}
