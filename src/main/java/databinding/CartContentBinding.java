/*
 * Holds references to the cart's content views, all passed in already found. The class does no
 * lookup and has no behaviour: it keeps one public final field per view, plus promoItem, which is
 * a nested PromotionBinding for the promotion item.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The views of the cart's main content (include main), in the order CartFragment passes them.
 */
public final class CartContentBinding {

    /**
     * The content's own ConstraintLayout. CartBinding keeps this whole binding as its main field.
     */
    public final ConstraintLayout root;

    public final MaterialButton applyCode;

    /**
     * Campaign and coupon have separate groups: campaignLayout with campaignLabel and
     * campaignName, and couponLayout with couponName. Each group is a separate reference and can
     * be shown on its own.
     */
    public final AppCompatTextView campaignLabel;

    public final ConstraintLayout campaignLayout;

    public final AppCompatTextView campaignName;

    /**
     * cartsList and rvServiceCharge are the two RecyclerViews. Each shows nothing until it has a
     * layout manager and an adapter.
     */
    public final RecyclerView cartsList;

    public final TextView changeVehicle;

    /**
     * colorImageSelected and makerImage are CircleImageViews, which crop their image to a circle.
     */
    public final CircleImageView colorImageSelected;

    public final CardView containerDetails;

    public final LinearLayout containerOrderTypeMain;

    public final LinearLayout couponLayout;

    public final AppCompatTextView couponName;

    public final TextView curbsideDesc;

    public final CardView curbsideLayout;

    public final View curbsideSpace;

    public final View dashed;

    public final AppCompatTextView discountLabel;

    public final ConstraintLayout discountLayout;

    /**
     * discountPrice, originalPrice, subtotalPrice and totalPrice are all AppCompatTextViews, so
     * amounts reach them as text that is already formatted. No number is stored here.
     */
    public final AppCompatTextView discountPrice;

    /**
     * dotLoader and totalLoader are LottieAnimationViews, the only animated views kept here.
     */
    public final LottieAnimationView dotLoader;

    /**
     * empty is a LinearLayout kept apart from cartsList, so the empty state and the list are shown
     * or hidden separately.
     */
    public final LinearLayout empty;

    public final AppCompatTextView emptyMessage;

    public final AppCompatTextView emptyTitle;

    public final MaterialButton goToMenu;

    public final FrameLayout iconCampaign;

    public final AppCompatTextView itemsInYourCartLabel;

    public final ConstraintLayout makerColor;

    public final CircleImageView makerImage;

    public final TextView makerOtherText;

    /**
     * The four mukafaa fields are plain TextViews and a LinearLayout, kept apart from the coupon
     * and campaign groups.
     */
    public final TextView mukafaaLabel;

    public final LinearLayout mukafaaLayout;

    public final TextView mukafaaRemove;

    public final TextView mukafaaSar;

    public final EditText orderNotes;

    public final CardView orderNotesCard;

    public final AppCompatTextView orderNotesLabel;

    public final TextView orderTypeLabel;

    public final TextView orderTypeLocation;

    public final AppCompatTextView originalPrice;

    /**
     * placeOrder, applyCode and goToMenu are all MaterialButtons, so only their names tell them
     * apart.
     */
    public final MaterialButton placeOrder;

    public final TextView plateNumber;

    /**
     * promoCode is the only AppCompatEditText and orderNotes the only plain EditText, so these two
     * are the editable inputs here. promoCodeText is a text view.
     */
    public final AppCompatEditText promoCode;

    public final AppCompatTextView promoCodeText;

    public final PromotionBinding promoItem;

    /**
     * promoLayout is a CardView and promotionalItemLayout a FrameLayout. Both are kept here
     * besides promoItem's own views.
     */
    public final CardView promoLayout;

    public final FrameLayout promotionalItemLayout;

    /**
     * removeSched is an ImageView, not a button, so it reacts only through a click listener set on
     * it.
     */
    public final ImageView removeSched;

    public final RecyclerView rvServiceCharge;

    public final AppCompatTextView schedTime;

    public final AppCompatTextView subtotalLabel;

    public final AppCompatTextView subtotalPrice;

    public final AppCompatTextView tableNumber;

    public final CardView tableNumberContainer;

    public final AppCompatTextView tableNumberLabel;

    public final AppCompatTextView totalLabel;

    public final LottieAnimationView totalLoader;

    public final AppCompatTextView totalPrice;

    public final AppCompatTextView totalVatLabel;

    /**
     * withSchedLayout, schedTime and removeSched are separate references. Adding a view means
     * extending both the field list and the constructor, and keeping its place in the alphabetical
     * order.
     */
    public final CardView withSchedLayout;

    /**
     * Fifty-nine arguments are stored as given, with no null checks, in alphabetical order after
     * root. Many neighbours share a type, such as subtotalLabel and subtotalPrice, so a swapped
     * pair still compiles and then shows text in the wrong view.
     */
    public CartContentBinding(ConstraintLayout root, MaterialButton applyCode, AppCompatTextView campaignLabel, ConstraintLayout campaignLayout, AppCompatTextView campaignName, RecyclerView cartsList, TextView changeVehicle, CircleImageView colorImageSelected, CardView containerDetails, LinearLayout containerOrderTypeMain, LinearLayout couponLayout, AppCompatTextView couponName, TextView curbsideDesc, CardView curbsideLayout, View curbsideSpace, View dashed, AppCompatTextView discountLabel, ConstraintLayout discountLayout, AppCompatTextView discountPrice, LottieAnimationView dotLoader, LinearLayout empty, AppCompatTextView emptyMessage, AppCompatTextView emptyTitle, MaterialButton goToMenu, FrameLayout iconCampaign, AppCompatTextView itemsInYourCartLabel, ConstraintLayout makerColor, CircleImageView makerImage, TextView makerOtherText, TextView mukafaaLabel, LinearLayout mukafaaLayout, TextView mukafaaRemove, TextView mukafaaSar, EditText orderNotes, CardView orderNotesCard, AppCompatTextView orderNotesLabel, TextView orderTypeLabel, TextView orderTypeLocation, AppCompatTextView originalPrice, MaterialButton placeOrder, TextView plateNumber, AppCompatEditText promoCode, AppCompatTextView promoCodeText, PromotionBinding promoItem, CardView promoLayout, FrameLayout promotionalItemLayout, ImageView removeSched, RecyclerView rvServiceCharge, AppCompatTextView schedTime, AppCompatTextView subtotalLabel, AppCompatTextView subtotalPrice, AppCompatTextView tableNumber, CardView tableNumberContainer, AppCompatTextView tableNumberLabel, AppCompatTextView totalLabel, LottieAnimationView totalLoader, AppCompatTextView totalPrice, AppCompatTextView totalVatLabel, CardView withSchedLayout) {
        this.root = root;
        this.applyCode = applyCode;
        this.campaignLabel = campaignLabel;
        this.campaignLayout = campaignLayout;
        this.campaignName = campaignName;
        this.cartsList = cartsList;
        this.changeVehicle = changeVehicle;
        this.colorImageSelected = colorImageSelected;
        this.containerDetails = containerDetails;
        this.containerOrderTypeMain = containerOrderTypeMain;
        this.couponLayout = couponLayout;
        this.couponName = couponName;
        this.curbsideDesc = curbsideDesc;
        this.curbsideLayout = curbsideLayout;
        this.curbsideSpace = curbsideSpace;
        this.dashed = dashed;
        this.discountLabel = discountLabel;
        this.discountLayout = discountLayout;
        this.discountPrice = discountPrice;
        this.dotLoader = dotLoader;
        this.empty = empty;
        this.emptyMessage = emptyMessage;
        this.emptyTitle = emptyTitle;
        this.goToMenu = goToMenu;
        this.iconCampaign = iconCampaign;
        this.itemsInYourCartLabel = itemsInYourCartLabel;
        this.makerColor = makerColor;
        this.makerImage = makerImage;
        this.makerOtherText = makerOtherText;
        this.mukafaaLabel = mukafaaLabel;
        this.mukafaaLayout = mukafaaLayout;
        this.mukafaaRemove = mukafaaRemove;
        this.mukafaaSar = mukafaaSar;
        this.orderNotes = orderNotes;
        this.orderNotesCard = orderNotesCard;
        this.orderNotesLabel = orderNotesLabel;
        this.orderTypeLabel = orderTypeLabel;
        this.orderTypeLocation = orderTypeLocation;
        this.originalPrice = originalPrice;
        this.placeOrder = placeOrder;
        this.plateNumber = plateNumber;
        this.promoCode = promoCode;
        this.promoCodeText = promoCodeText;
        this.promoItem = promoItem;
        this.promoLayout = promoLayout;
        this.promotionalItemLayout = promotionalItemLayout;
        this.removeSched = removeSched;
        this.rvServiceCharge = rvServiceCharge;
        this.schedTime = schedTime;
        this.subtotalLabel = subtotalLabel;
        this.subtotalPrice = subtotalPrice;
        this.tableNumber = tableNumber;
        this.tableNumberContainer = tableNumberContainer;
        this.tableNumberLabel = tableNumberLabel;
        this.totalLabel = totalLabel;
        this.totalLoader = totalLoader;
        this.totalPrice = totalPrice;
        this.totalVatLabel = totalVatLabel;
        this.withSchedLayout = withSchedLayout;
    }
}
