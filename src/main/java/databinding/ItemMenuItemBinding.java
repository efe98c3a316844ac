/*
 * Holds the fifteen views of one menu item card, handed in ready-made to the constructor. There is
 * no bind or inflate here, so whoever inflates the card must look up each view and pass it. Every
 * field is exactly the argument given, null included, and final, so a card's binding always points
 * at the same views.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.ixravel.views.SlantedTextView;

/**
 * The views of item_menu_item_new, one menu item card of the full menu.
 */
public final class ItemMenuItemBinding {
    public final CardView root;
    public final AppCompatButton addToBag;
    public final ConstraintLayout container;
    public final MaterialCardView cvCalories;
    public final ImageView discountIndicator;
    public final FrameLayout favoriteCard;
    public final RelativeLayout favoriteContainer;
    public final AppCompatImageView favoriteIcon;
    public final AppCompatImageView imageItem;
    public final AppCompatTextView itemCalories;
    public final AppCompatTextView itemDescription;
    public final AppCompatTextView itemName;
    public final AppCompatTextView itemPrice;
    public final AppCompatTextView oldPrice;
    public final SlantedTextView stvSoldout;

    /**
     * After root, the parameters run in alphabetical order of field name. Five are
     * AppCompatTextView, so swapping itemPrice and oldPrice, for example, compiles but shows each
     * price in the other's view.
     */
    public ItemMenuItemBinding(CardView root, AppCompatButton addToBag, ConstraintLayout container, MaterialCardView cvCalories,
            ImageView discountIndicator, FrameLayout favoriteCard, RelativeLayout favoriteContainer, AppCompatImageView favoriteIcon,
            AppCompatImageView imageItem, AppCompatTextView itemCalories, AppCompatTextView itemDescription,
            AppCompatTextView itemName, AppCompatTextView itemPrice, AppCompatTextView oldPrice, SlantedTextView stvSoldout) {
        this.root = root;
        this.addToBag = addToBag;
        this.container = container;
        this.cvCalories = cvCalories;
        this.discountIndicator = discountIndicator;
        this.favoriteCard = favoriteCard;
        this.favoriteContainer = favoriteContainer;
        this.favoriteIcon = favoriteIcon;
        this.imageItem = imageItem;
        this.itemCalories = itemCalories;
        this.itemDescription = itemDescription;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.oldPrice = oldPrice;
        this.stvSoldout = stvSoldout;
    }

    /**
     * Returns the card passed as root, typed as CardView so callers need no cast.
     */
    public CardView getRoot() {
        return root;
    }
}
