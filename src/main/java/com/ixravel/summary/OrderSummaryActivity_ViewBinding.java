/*
 * Finds each view of the order summary screen in the given root view and stores it in the matching
 * field of OrderSummaryActivity, all within the constructor. Every lookup is required:
 * ButterKnife's Utils.findRequiredViewAsType throws when an id is absent or its view is not of the
 * stated class, and it puts the quoted field name into that error. unbind has no body, so the
 * fields keep their views afterwards.
 */
package com.ixravel.summary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.charrmuhammar.androidapp.R;

/**
 * Binds OrderSummaryActivity's views by their ids (ButterKnife finds this class by name).
 */
public class OrderSummaryActivity_ViewBinding implements Unbinder {

    /**
     * The target's fields must be reachable from this class and able to hold the stated classes;
     * view is the root the ids are searched in.
     */
    public OrderSummaryActivity_ViewBinding(OrderSummaryActivity target, View view) {
        // back and confirm are the screen's two MaterialButtons; the other labels and values are
        // plain TextViews.
        target.back = Utils.findRequiredViewAsType(view, R.id.back, "field 'back'", MaterialButton.class);
        // Lookups run in order, so if one throws, every field after it stays unset.
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.detailsLabel = Utils.findRequiredViewAsType(view, R.id.detailsLabel, "field 'detailsLabel'", TextView.class);
        // Only found here; no adapter or layout manager is set on it.
        target.menuItemsRecyclerView = Utils.findRequiredViewAsType(view, R.id.menu_items_recycler_view, "field 'menuItemsRecyclerView'", RecyclerView.class);
        target.itemsLabel = Utils.findRequiredViewAsType(view, R.id.itemsLabel, "field 'itemsLabel'", TextView.class);
        target.itemsQuantityLabel = Utils.findRequiredViewAsType(view, R.id.itemsQuantityLabel, "field 'itemsQuantityLabel'", TextView.class);
        target.priceLabel = Utils.findRequiredViewAsType(view, R.id.priceLabel, "field 'priceLabel'", TextView.class);
        // cart is bound as a ConstraintLayout, so the view with this id in the layout must be one
        // or a subclass of it.
        target.cart = Utils.findRequiredViewAsType(view, R.id.cart, "field 'cart'", ConstraintLayout.class);
        target.subtotalLabel = Utils.findRequiredViewAsType(view, R.id.subtotalLabel, "field 'subtotalLabel'", TextView.class);
        target.subtotalText = Utils.findRequiredViewAsType(view, R.id.subtotalText, "field 'subtotalText'", TextView.class);
        // Discount, redeemed points, delivery and VAT each have a LinearLayout bound as well as
        // their text views, which gives one view for each whole line.
        target.discountLayout = Utils.findRequiredViewAsType(view, R.id.discountLayout, "field 'discountLayout'", LinearLayout.class);
        target.redeemedPointsLayout = Utils.findRequiredViewAsType(view, R.id.redeemedPointsLayout, "field 'redeemedPointsLayout'", LinearLayout.class);
        target.discountLabel = Utils.findRequiredViewAsType(view, R.id.discountLabel, "field 'discountLabel'", TextView.class);
        target.discountText = Utils.findRequiredViewAsType(view, R.id.discountText, "field 'discountText'", TextView.class);
        target.deliveryLayout = Utils.findRequiredViewAsType(view, R.id.deliveryLayout, "field 'deliveryLayout'", LinearLayout.class);
        target.deliveryLabel = Utils.findRequiredViewAsType(view, R.id.deliveryLabel, "field 'deliveryLabel'", TextView.class);
        target.deliveryText = Utils.findRequiredViewAsType(view, R.id.deliveryText, "field 'deliveryText'", TextView.class);
        target.taxLabel = Utils.findRequiredViewAsType(view, R.id.taxLabel, "field 'taxLabel'", TextView.class);
        target.tax = Utils.findRequiredViewAsType(view, R.id.tax, "field 'tax'", TextView.class);
        target.confirm = Utils.findRequiredViewAsType(view, R.id.confirm, "field 'confirm'", MaterialButton.class);
        target.totalLabel = Utils.findRequiredViewAsType(view, R.id.totalLabel, "field 'totalLabel'", TextView.class);
        target.total = Utils.findRequiredViewAsType(view, R.id.total, "field 'total'", TextView.class);
        target.schedLabel = Utils.findRequiredViewAsType(view, R.id.schedLabel, "field 'schedLabel'", TextView.class);
        // schedLayout must be a CardView in the layout, while tableNumberLayout and
        // vEarnPointsCard must be MaterialCardViews.
        target.schedLayout = Utils.findRequiredViewAsType(view, R.id.schedLayout, "field 'schedLayout'", CardView.class);
        target.scheduleText = Utils.findRequiredViewAsType(view, R.id.scheduleText, "field 'scheduleText'", TextView.class);
        target.branch = Utils.findRequiredViewAsType(view, R.id.branch, "field 'branch'", TextView.class);
        target.type = Utils.findRequiredViewAsType(view, R.id.type, "field 'type'", TextView.class);
        target.tableNumberLayout = Utils.findRequiredViewAsType(view, R.id.tableNumberLayout, "field 'tableNumberLayout'", MaterialCardView.class);
        // The id table_number differs in form from the field tableNumber; the lookup goes by the
        // id, and the quoted name is used only in the error text.
        target.tableNumber = Utils.findRequiredViewAsType(view, R.id.table_number, "field 'tableNumber'", TextView.class);
        target.paymentLabel = Utils.findRequiredViewAsType(view, R.id.paymentLabel, "field 'paymentLabel'", TextView.class);
        target.paymentMethodLabel = Utils.findRequiredViewAsType(view, R.id.paymentMethodLabel, "field 'paymentMethodLabel'", TextView.class);
        target.paymentMethodText = Utils.findRequiredViewAsType(view, R.id.paymentMethodText, "field 'paymentMethodText'", TextView.class);
        target.branchLabel = Utils.findRequiredViewAsType(view, R.id.branchLabel, "field 'branchLabel'", TextView.class);
        target.typeLabel = Utils.findRequiredViewAsType(view, R.id.typeLabel, "field 'typeLabel'", TextView.class);
        target.tableNumberLabel = Utils.findRequiredViewAsType(view, R.id.tableNumberLabel, "field 'tableNumberLabel'", TextView.class);
        target.redeemedPoints = Utils.findRequiredViewAsType(view, R.id.redeemedPoints, "field 'redeemedPoints'", TextView.class);
        target.redeemedPointsLabel = Utils.findRequiredViewAsType(view, R.id.redeemedPointsLabel, "field 'redeemedPointsLabel'", TextView.class);
        target.vEarnPointsCard = Utils.findRequiredViewAsType(view, R.id.vEarnPointsCard, "field 'vEarnPointsCard'", MaterialCardView.class);
        target.tvPoints = Utils.findRequiredViewAsType(view, R.id.tvPoints, "field 'tvPoints'", TextView.class);
        target.vatLayout = Utils.findRequiredViewAsType(view, R.id.vatLayout, "field 'vatLayout'", LinearLayout.class);
    }

    /**
     * Nothing is released or cleared; calling it leaves the target's fields as they are.
     */
    @Override
    public void unbind() {
    }
}
