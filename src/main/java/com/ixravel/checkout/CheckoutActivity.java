/*
 * Shows the order-placed confirmation screen. onCreate inflates the layout, binds its views with
 * ButterKnife and creates a presenter with this activity as its view. Each onResume starts the
 * presenter and reads the "payment" and "order" extras of the current intent. The setup hooks of
 * the view contract apply the localized texts and fonts and wire the buttons. paymentCompleted is
 * the one piece of shared state: onResume writes it, and onBackPressed reads it to choose between
 * going to MainActivity and the default back behaviour.
 */
package com.ixravel.checkout;

import translation.TranslationUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.dialogs.ViewHelpers;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;

import core.AppSession;
import fonts.AppFonts;

import checkout.CheckoutPresenter;
import checkout.CheckoutPresenterImpl;
import checkout.CheckoutView;

public class CheckoutActivity extends BaseActivity implements CheckoutView {

    public CheckoutPresenter presenter;

    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.back)
    public ImageButton back;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.message)
    public TextView message;
    @BindView(R.id.thank_you)
    public TextView thankYou;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.thank_you_container)
    public LinearLayout thankYouContainer;
    @BindView(R.id.view)
    public Button view;

    /**
     * Stays false unless onResume finds both the "payment" and "order" extras, and then takes the
     * boolean stored under "payment".
     */
    public boolean paymentCompleted = false;

    @Override
    public final void onBackPressed() {
        // After a completed payment, back starts MainActivity and finishes this screen instead of
        // returning to whatever is below it in the stack.
        if (paymentCompleted) {
            Intent intent = new Intent(CheckoutActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        } else
            super.onBackPressed();
    }

    @Override
    public final void setupTranslations() {
        ViewHelpers.setLocalizedText("order_placed", title);
        ViewHelpers.setLocalizedText("order_placed_message", message);

        // Unlike the two calls above, these pass an English text alongside the translation key.
        TranslationUtils.setTranslatedText("thank_you_for_your_order", "Thank you for your order!", thankYou);
        TranslationUtils.setTranslatedText("cancel_order_not_allowed", "We appreciate wonderful customers like you. Kindly take note that we don't allow order cancellation at this time.", cancel);

        view.setText(AppSession.getInstance().translate("view_order_status"));
    }

    @Override
    public final void setupFonts() {
        message.setTypeface(AppFonts.instance.regular);
        thankYou.setTypeface(AppFonts.instance.regular);
        cancel.setTypeface(AppFonts.instance.regular);
    }

    @Override
    public final void setupViews() {
        // The on-screen back button goes through onBackPressed, so it follows the same
        // paymentCompleted rule as the system back key.
        back.setOnClickListener(v -> {
            onBackPressed();
        });

        // The thank-you block is shown only when the session's concept id equals this one fixed
        // id; any other id sets it to GONE, so it takes no layout space.
        boolean containsThankYouMessage = AppSession.getInstance().getConceptId().equals("CGqbTzpyKa9");

        thankYouContainer.setVisibility(containsThankYouMessage ? View.VISIBLE : View.GONE);

        view.setOnClickListener(new ViewOrderStatusClickListener());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);

        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // The presenter is created once here but started in onResume, so it is started again each
        // time the screen returns to the foreground.
        presenter = new CheckoutPresenterImpl(this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent lets the next onResume read the newest extras rather than those
        // of the intent that first created the activity.
        setIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();

        presenter.start();

        Bundle extras = getIntent().getExtras();
        // Both keys must be present; if either is missing, paymentCompleted keeps its previous
        // value.
        if (extras != null && extras.containsKey("payment") && extras.containsKey("order")) {
            paymentCompleted = extras.getBoolean("payment");
            String orderId = extras.getString("order");
        }
    }

    @Override
    public final void setPresenter(Object p) {
        // Any object that is not a CheckoutPresenter fails the cast with a ClassCastException.
        this.presenter = (CheckoutPresenter) p;
    }
}
