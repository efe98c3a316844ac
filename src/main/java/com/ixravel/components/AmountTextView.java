/*
 * Shows a price as three texts in one row: the currency before the number, the formatted number,
 * and the currency after it. setAmount stores the amount and refills all three texts; until it is
 * called the texts stay empty.
 */
package com.ixravel.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.PriceFormatter;
import money.Amount;

/**
 * A price: the amount with its currency before or after it.
 */
public class AmountTextView extends FrameLayout {

    public final Binding binding;

    public Amount amount = new Amount(0, "", "");

    public AmountTextView(Context context) {
        this(context, null);
    }

    public AmountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout is horizontal by default, so the three texts sit side by side in the
        // order they are added.
        LinearLayout row = new LinearLayout(context);
        binding = new Binding(new TextView(context), new TextView(context), new TextView(context));
        row.addView(binding.startText);
        row.addView(binding.midText);
        row.addView(binding.endText);
        addView(row);
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
        binding.midText.setText(PriceFormatter.formatAmount(amount.value, false));
        // The formats currencyCodeAmount and currencySymbolAmount put the currency first; any
        // other format puts it after. For currency "SAR", the first case gives startText "SAR "
        // and endText "", the other gives startText "" and endText " SAR". The same currency
        // string is used in both cases.
        boolean currencyFirst = amount.getCurrencyFormat() == Amount.CurrencyFormat.currencyCodeAmount
                || amount.getCurrencyFormat() == Amount.CurrencyFormat.currencySymbolAmount;
        binding.startText.setText(currencyFirst ? amount.currency + " " : "");
        binding.endText.setText(currencyFirst ? "" : " " + amount.currency);
    }

    /**
     * The texts before, of and after the amount.
     */
    public static final class Binding {

        public final TextView startText;

        public final TextView midText;

        public final TextView endText;

        public Binding(TextView startText, TextView midText, TextView endText) {
            this.startText = startText;
            this.midText = midText;
            this.endText = endText;
        }
    }
}
