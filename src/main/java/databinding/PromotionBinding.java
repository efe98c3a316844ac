/*
 * Holds the ten views of one promotion card, handed in ready-made; no lookups happen here, so the
 * fields are exactly the caller's arguments.
 */
package databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The views of the cart's promotion item (include promo_item), in the order CartFragment passes them.
 */
public final class PromotionBinding {

    public final CardView root;

    public final AppCompatImageView imagePromotion;

    public final AppCompatTextView modifierItemsPromotion;

    public final AppCompatTextView namePromotion;

    public final AppCompatImageButton promotionDelete;

    public final FloatingActionButton promotionEdit;

    /**
     * An EditText, so notes typed by the user live only in this view until the caller reads them;
     * the binding keeps no copy.
     */
    public final EditText promotionNotes;

    public final LinearLayout promotionNotesContainer;

    public final AppCompatTextView promotionQuantity;

    public final AppCompatTextView totalPricePromotion;

    /**
     * After root, the parameters run in alphabetical field order. Four are AppCompatTextView, so a
     * swapped pair compiles but can show, for example, the quantity where the total price belongs.
     */
    public PromotionBinding(CardView root, AppCompatImageView imagePromotion, AppCompatTextView modifierItemsPromotion, AppCompatTextView namePromotion, AppCompatImageButton promotionDelete, FloatingActionButton promotionEdit, EditText promotionNotes, LinearLayout promotionNotesContainer, AppCompatTextView promotionQuantity, AppCompatTextView totalPricePromotion) {
        this.root = root;
        this.imagePromotion = imagePromotion;
        this.modifierItemsPromotion = modifierItemsPromotion;
        this.namePromotion = namePromotion;
        this.promotionDelete = promotionDelete;
        this.promotionEdit = promotionEdit;
        this.promotionNotes = promotionNotes;
        this.promotionNotesContainer = promotionNotesContainer;
        this.promotionQuantity = promotionQuantity;
        this.totalPricePromotion = totalPricePromotion;
    }
}
