/*
 * Draws one subscription plan row and wires its clicks. The constructor binds the views with
 * ButterKnife and keeps the context and presenter. bind fills every row with the same fixed
 * calories, days, name, description, price and order-type text. The Integer it receives goes only
 * into the container's PlanClickListener, so rows differ just in what a tap passes on. reset and
 * setSelection do nothing, so selection state never changes how the row looks.
 */
package com.ixravel.subscription.subhome.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;

import model.SelectableRow;

import java.util.ArrayList;

import actions.PlanClickListener;

import core.PriceFormatter;

import subscription.SubHomePresenter;

import listeners.CloseClickListener;

import theme.ThemeColors;

/**
 * Shows one subscription plan item with fixed sample details:
 * average calories, days, name, description and price.
 */
public class SubHomeViewHolder extends RecyclerView.ViewHolder implements SelectableRow {

    public Context context;
    public SubHomePresenter presenter;

    @BindView(R.id.item_image)
    public ImageView itemImage;
    @BindView(R.id.item_avg_cal)
    public AppCompatTextView averageCal;
    @BindView(R.id.item_days)
    public AppCompatTextView days;
    @BindView(R.id.item_name)
    public AppCompatTextView itemName;
    @BindView(R.id.item_price)
    public AppCompatTextView itemPrice;
    @BindView(R.id.item_description)
    public AppCompatTextView itemDescription;
    @BindView(R.id.item_order_type)
    public AppCompatTextView itemOrderType;
    @BindView(R.id.container)
    public ConstraintLayout container;

    public SubHomeViewHolder(Context context, SubHomePresenter presenter, @NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void bind(Integer object) {
        averageCal.setText("3200 avg cal/meal");
        days.setText("20 days");

        // primaryColor is inserted as it is into the font tag's color attribute, so it must be a
        // value the HTML parser reads as a color. Only "(40 meals)" takes that color.
        String primaryColor = ThemeColors.primaryColor(context);
        itemName.setText(Html.fromHtml("Keto Breakfast and Lunch Plan Lite <font color=" + primaryColor + ">(40 meals)</font>"));
        itemDescription.setText("2x meals per day  •  4x weeks  •  for 1x person");
        // The shown price text comes from PriceFormatter, so its currency and digit format follow
        // that class.
        itemPrice.setText(PriceFormatter.format(6000.0));
        // object is handed to the listener along with 6. A new listener is made on each bind,
        // replacing the one a recycled row had.
        container.setOnClickListener(new PlanClickListener(this, object, 6));
        averageCal.setOnClickListener(new CloseClickListener(this, 16));
        itemOrderType.setText("Delivery and VAT are included");
    }

    @Override
    public void reset() {

    }

    @Override
    public void setSelection(ArrayList<Integer> selection) {

    }
}
