/*
 * Looks up the payment screen's views under the given root once, casts each to its field's
 * declared type and stores it straight into the activity's fields. Every lookup goes through
 * Utils.findRequiredViewAsType, which throws IllegalStateException when the id is absent or the
 * view has another class, and names the field using the quoted description. The root passed in
 * must already hold the inflated layout, and the fields must not be read before this constructor
 * has finished. unbind releases nothing.
 */
package com.ixravel.payment.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.charrmuhammar.androidapp.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import butterknife.internal.Utils;

/**
 * Fills PaymentActivity's view fields from activity_payment_new (each id is its field's name,
 * but menu_items_recycler_view and table_number).
 */
public class PaymentActivity_ViewBinding implements Unbinder {
    /**
     * The lookups run top to bottom with nothing catching them, so the first missing or mistyped
     * view stops the constructor, and every field after it keeps its old value (null on a new
     * activity). Assigning target fields directly needs each one visible from this package, so
     * none of them can become private.
     */
    public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
        // R.id constants are checked at compile time against all of the app's layouts together, so
        // an id that exists in some other layout, but not in the one under source, compiles and
        // then fails here at runtime.
        target.availableLabel = Utils.findRequiredViewAsType(source, R.id.availableLabel, "field 'availableLabel'", TextView.class);
        // The class argument is checked by a cast: a MaterialButton or a subclass passes, while a
        // plain Button with this id throws. Changing a widget's type in the layout therefore means
        // changing the field and this line together.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", MaterialButton.class);
        target.branch = Utils.findRequiredViewAsType(source, R.id.branch, "field 'branch'", TextView.class);
        target.branchContainer = Utils.findRequiredViewAsType(source, R.id.branchContainer, "field 'branchContainer'", MaterialCardView.class);
        target.branchImageContainer = Utils.findRequiredViewAsType(source, R.id.branchImageContainer, "field 'branchImageContainer'", MaterialCardView.class);
        target.branchLabel = Utils.findRequiredViewAsType(source, R.id.branchLabel, "field 'branchLabel'", TextView.class);
        // The id keeps its lower-case v. The R constant and the field name are checked by the
        // compiler, but the quoted description is only text for the error message, so a rename can
        // leave a stale name there.
        target.branchvalue2 = Utils.findRequiredViewAsType(source, R.id.branchvalue2, "field 'branchvalue2'", TextView.class);
        target.btnUseAll = Utils.findRequiredViewAsType(source, R.id.btnUseAll, "field 'btnUseAll'", MaterialButton.class);
        // AppCompatTextView extends TextView, so this lookup and the other AppCompatTextView ones
        // fail if the inflated view is only a TextView. Fields declared as TextView, such as
        // availableLabel, accept any TextView subclass.
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", AppCompatTextView.class);
        target.cardMukafaaContainer = Utils.findRequiredViewAsType(source, R.id.cardMukafaaContainer, "field 'cardMukafaaContainer'", ConstraintLayout.class);
        target.cardTvMukafaaBank = Utils.findRequiredViewAsType(source, R.id.cardTvMukafaaBank, "field 'cardTvMukafaaBank'", AppCompatTextView.class);
        target.cardTvMukafaaRewards = Utils.findRequiredViewAsType(source, R.id.cardTvMukafaaRewards, "field 'cardTvMukafaaRewards'", AppCompatTextView.class);
        target.cart = Utils.findRequiredViewAsType(source, R.id.cart, "field 'cart'", ConstraintLayout.class);
        target.chooseMethodLabel = Utils.findRequiredViewAsType(source, R.id.chooseMethodLabel, "field 'chooseMethodLabel'", AppCompatTextView.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirmButton, "field 'confirmButton'", MaterialButton.class);
        target.deliveryLabel = Utils.findRequiredViewAsType(source, R.id.deliveryLabel, "field 'deliveryLabel'", TextView.class);
        target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.deliveryLayout, "field 'deliveryLayout'", LinearLayout.class);
        target.deliveryText = Utils.findRequiredViewAsType(source, R.id.deliveryText, "field 'deliveryText'", TextView.class);
        target.disclaimer = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimer'", AppCompatTextView.class);
        target.discountLabel = Utils.findRequiredViewAsType(source, R.id.discountLabel, "field 'discountLabel'", TextView.class);
        target.discountLayout = Utils.findRequiredViewAsType(source, R.id.discountLayout, "field 'discountLayout'", LinearLayout.class);
        target.discountText = Utils.findRequiredViewAsType(source, R.id.discountText, "field 'discountText'", TextView.class);
        // TextInputEditText extends EditText, so this lookup is stricter than those for
        // loyaltyNumber and phoneNumber, which accept any EditText.
        target.etPointsInput = Utils.findRequiredViewAsType(source, R.id.etPointsInput, "field 'etPointsInput'", TextInputEditText.class);
        target.financialCard = Utils.findRequiredViewAsType(source, R.id.financialCard, "field 'financialCard'", MaterialCardView.class);
        target.financialContainer = Utils.findRequiredViewAsType(source, R.id.financialContainer, "field 'financialContainer'", ConstraintLayout.class);
        target.financialLabel = Utils.findRequiredViewAsType(source, R.id.financialLabel, "field 'financialLabel'", TextView.class);
        target.financialValue = Utils.findRequiredViewAsType(source, R.id.financialValue, "field 'financialValue'", TextView.class);
        target.howMuchLabel = Utils.findRequiredViewAsType(source, R.id.howMuchLabel, "field 'howMuchLabel'", TextView.class);
        target.imgBranch = Utils.findRequiredViewAsType(source, R.id.imgBranch, "field 'imgBranch'", ImageView.class);
        target.itemsLabel = Utils.findRequiredViewAsType(source, R.id.itemsLabel, "field 'itemsLabel'", TextView.class);
        target.itemsQuantityLabel = Utils.findRequiredViewAsType(source, R.id.itemsQuantityLabel, "field 'itemsQuantityLabel'", TextView.class);
        target.loyaltyImageSelected = Utils.findRequiredViewAsType(source, R.id.loyaltyImageSelected, "field 'loyaltyImageSelected'", ImageView.class);
        target.loyaltyLabel = Utils.findRequiredViewAsType(source, R.id.loyaltyLabel, "field 'loyaltyLabel'", TextView.class);
        target.loyaltyNumber = Utils.findRequiredViewAsType(source, R.id.loyaltyNumber, "field 'loyaltyNumber'", EditText.class);
        target.loyaltyNumberLbl = Utils.findRequiredViewAsType(source, R.id.loyaltyNumberLbl, "field 'loyaltyNumberLbl'", AppCompatTextView.class);
        target.loyaltyPointsAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.loyaltyPointsAdditionalInfo, "field 'loyaltyPointsAdditionalInfo'", AppCompatTextView.class);
        target.loyaltyPointsPayment = Utils.findRequiredViewAsType(source, R.id.loyaltyPointsPayment, "field 'loyaltyPointsPayment'", ConstraintLayout.class);
        target.loyaltyPointsPaymentContainer = Utils.findRequiredViewAsType(source, R.id.loyaltyPointsPaymentContainer, "field 'loyaltyPointsPaymentContainer'", MaterialCardView.class);
        // Only the RecyclerView itself is bound here, as for rvServiceCharge; its layout manager
        // and adapter are left to the activity.
        target.menuItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.menu_items_recycler_view, "field 'menuItemsRecyclerView'", RecyclerView.class);
        target.mukafaaLabel = Utils.findRequiredViewAsType(source, R.id.mukafaaLabel, "field 'mukafaaLabel'", TextView.class);
        target.mukafaaLayout = Utils.findRequiredViewAsType(source, R.id.mukafaaLayout, "field 'mukafaaLayout'", LinearLayout.class);
        target.mukafaaNumbers = Utils.findRequiredViewAsType(source, R.id.mukafaaNumbers, "field 'mukafaaNumbers'", ConstraintLayout.class);
        target.mukafaaPayment = Utils.findRequiredViewAsType(source, R.id.mukafaaPayment, "field 'mukafaaPayment'", MaterialCardView.class);
        target.mukafaaRemove = Utils.findRequiredViewAsType(source, R.id.mukafaaRemove, "field 'mukafaaRemove'", TextView.class);
        target.mukafaaSar = Utils.findRequiredViewAsType(source, R.id.mukafaaSar, "field 'mukafaaSar'", TextView.class);
        // noSchedLayout is a LinearLayout while withSchedLayout is a CardView, so swapping the two
        // areas in the layout means changing both field types.
        target.noSchedLayout = Utils.findRequiredViewAsType(source, R.id.noSchedLayout, "field 'noSchedLayout'", LinearLayout.class);
        target.or = Utils.findRequiredViewAsType(source, R.id.or, "field 'or'", AppCompatTextView.class);
        target.orderTypeContainer = Utils.findRequiredViewAsType(source, R.id.orderTypeContainer, "field 'orderTypeContainer'", MaterialCardView.class);
        target.orderTypeLabel = Utils.findRequiredViewAsType(source, R.id.orderTypeLabel, "field 'orderTypeLabel'", AppCompatTextView.class);
        target.orderTypeLabel2 = Utils.findRequiredViewAsType(source, R.id.orderTypeLabel2, "field 'orderTypeLabel2'", TextView.class);
        target.orderTypeLocation = Utils.findRequiredViewAsType(source, R.id.orderTypeLocation, "field 'orderTypeLocation'", AppCompatTextView.class);
        target.paymentTypeContainer = Utils.findRequiredViewAsType(source, R.id.paymentTypeContainer, "field 'paymentTypeContainer'", LinearLayout.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", EditText.class);
        target.phoneNumberLbl = Utils.findRequiredViewAsType(source, R.id.phoneNumberLbl, "field 'phoneNumberLbl'", AppCompatTextView.class);
        target.pickADayLabel = Utils.findRequiredViewAsType(source, R.id.pickADayLabel, "field 'pickADayLabel'", AppCompatTextView.class);
        target.pickATimeLabel = Utils.findRequiredViewAsType(source, R.id.pickATimeLabel, "field 'pickATimeLabel'", AppCompatTextView.class);
        target.placeOrder = Utils.findRequiredViewAsType(source, R.id.placeOrder, "field 'placeOrder'", MaterialButton.class);
        target.pointsLayout = Utils.findRequiredViewAsType(source, R.id.pointsLayout, "field 'pointsLayout'", ConstraintLayout.class);
        target.priceLabel = Utils.findRequiredViewAsType(source, R.id.priceLabel, "field 'priceLabel'", TextView.class);
        target.redeemedPoints = Utils.findRequiredViewAsType(source, R.id.redeemedPoints, "field 'redeemedPoints'", TextView.class);
        target.redeemedPointsBold = Utils.findRequiredViewAsType(source, R.id.redeemedPointsBold, "field 'redeemedPointsBold'", TextView.class);
        target.redeemedPointsLabel = Utils.findRequiredViewAsType(source, R.id.redeemedPointsLabel, "field 'redeemedPointsLabel'", TextView.class);
        target.redeemedPointsLayout = Utils.findRequiredViewAsType(source, R.id.redeemedPointsLayout, "field 'redeemedPointsLayout'", LinearLayout.class);
        target.removeLabel = Utils.findRequiredViewAsType(source, R.id.removeLabel, "field 'removeLabel'", AppCompatTextView.class);
        target.removeLayout = Utils.findRequiredViewAsType(source, R.id.removeLayout, "field 'removeLayout'", ConstraintLayout.class);
        target.removeSched = Utils.findRequiredViewAsType(source, R.id.removeSched, "field 'removeSched'", ImageView.class);
        target.requestOTP = Utils.findRequiredViewAsType(source, R.id.requestOTP, "field 'requestOTP'", MaterialButton.class);
        target.rvServiceCharge = Utils.findRequiredViewAsType(source, R.id.rvServiceCharge, "field 'rvServiceCharge'", RecyclerView.class);
        target.schedLabel = Utils.findRequiredViewAsType(source, R.id.schedLabel, "field 'schedLabel'", TextView.class);
        // CardView is accepted for schedLayout and withSchedLayout, and MaterialCardView extends
        // it, so either kind of card passes; the other card fields insist on MaterialCardView.
        target.schedLayout = Utils.findRequiredViewAsType(source, R.id.schedLayout, "field 'schedLayout'", CardView.class);
        target.schedOrderLabel = Utils.findRequiredViewAsType(source, R.id.schedOrderLabel, "field 'schedOrderLabel'", AppCompatTextView.class);
        target.schedTime = Utils.findRequiredViewAsType(source, R.id.schedTime, "field 'schedTime'", AppCompatTextView.class);
        target.scheduleText = Utils.findRequiredViewAsType(source, R.id.scheduleText, "field 'scheduleText'", TextView.class);
        target.slidingTitle = Utils.findRequiredViewAsType(source, R.id.slidingTitle, "field 'slidingTitle'", AppCompatTextView.class);
        // Declared as View, so this lookup accepts any widget with the id and fails only when the
        // id is missing.
        target.spacingTop = Utils.findRequiredViewAsType(source, R.id.spacingTop, "field 'spacingTop'", View.class);
        target.stubImage = Utils.findRequiredViewAsType(source, R.id.stubImage, "field 'stubImage'", ImageView.class);
        target.subtotalLabel = Utils.findRequiredViewAsType(source, R.id.subtotalLabel, "field 'subtotalLabel'", TextView.class);
        target.subtotalText = Utils.findRequiredViewAsType(source, R.id.subtotalText, "field 'subtotalText'", TextView.class);
        target.tableNumber = Utils.findRequiredViewAsType(source, R.id.table_number, "field 'tableNumber'", TextView.class);
        target.tableNumberLabel = Utils.findRequiredViewAsType(source, R.id.tableNumberLabel, "field 'tableNumberLabel'", TextView.class);
        target.tableNumberLayout = Utils.findRequiredViewAsType(source, R.id.tableNumberLayout, "field 'tableNumberLayout'", MaterialCardView.class);
        // findViewById returns the first view with a matching id in the tree under source, so if
        // an included layout also uses title, this field gets whichever one is found first.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.totalLabel = Utils.findRequiredViewAsType(source, R.id.totalLabel, "field 'totalLabel'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.typeLabel = Utils.findRequiredViewAsType(source, R.id.typeLabel, "field 'typeLabel'", TextView.class);
        target.useLoyaltyPointsLabel = Utils.findRequiredViewAsType(source, R.id.useLoyaltyPointsLabel, "field 'useLoyaltyPointsLabel'", AppCompatTextView.class);
        target.vatLayout = Utils.findRequiredViewAsType(source, R.id.vatLayout, "field 'vatLayout'", LinearLayout.class);
        target.withSchedLayout = Utils.findRequiredViewAsType(source, R.id.withSchedLayout, "field 'withSchedLayout'", CardView.class);
        // The last three lookups bind widgets from external libraries (a calendar, a date-and-time
        // picker and a sliding panel). Their layout tags must name exactly these classes or
        // subclasses of them, as for the rest.
        target.widget = Utils.findRequiredViewAsType(source, R.id.widget, "field 'widget'", MaterialCalendarView.class);
        target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", SingleDateAndTimePicker.class);
        // Fields come roughly in name order until widget, datePicker and slidingPanel. The order
        // only decides which missing view is reported, since the first failure stops the rest.
        target.slidingPanel = Utils.findRequiredViewAsType(source, R.id.slidingPanel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
    }

    /**
     * Sets no field back to null, so after unbind the activity still holds every view found above,
     * and calling it more than once has no effect.
     */
    @Override
    public void unbind() {
    }
}
