/*
 * The loyalty screen, driven by a LoyaltyPresenter. onCreate creates a LoyaltyPresenterImpl over
 * this view, shows a loading dialog and calls start. The presenter must hand itself back through
 * setPresenter first, because loyaltyPresenter is otherwise null. The presenter then calls
 * showLoyalty, which fills in the balance and its worth and wires the learn-more dialog, and
 * showTransactions, which fills the history list. The tier, type and redemption callbacks do
 * nothing here.
 */
package com.ixravel.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsPosRedemption;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.ArrayList;

import core.AppSession;
import core.PriceFormatter;
import localization.ButtonLocalizer;
import loyaltycontract.LoyaltyPresenter;
import loyaltycontract.LoyaltyPresenterImpl;
import loyaltycontract.LoyaltyView;
import translation.TranslationUtils;

/**
 * The signed-in customer's loyalty points: balance (and its worth), how they are earned, the
 * points history from the server, and the QR code to show at the till.
 */
public class LoyaltyActivity extends BaseActivity implements LoyaltyView {

    public LoyaltyPresenter loyaltyPresenter;
    public TextView pointsBalance;
    public TextView balanceAmount;
    public LoyaltyTransactionsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty);
        // The new instance is not kept here. loyaltyPresenter is set only by setPresenter, which
        // has to run before start below.
        new LoyaltyPresenterImpl(this);
        // The loading dialog stays until showLoyalty dismisses it.
        showLoadingDialog();
        loyaltyPresenter.start();
    }

    @Override
    public void setPresenter(Object presenter) {
        loyaltyPresenter = (LoyaltyPresenter) presenter;
    }

    @Override
    public void setupViews() {
        pointsBalance = findViewById(R.id.points_balance);
        balanceAmount = findViewById(R.id.balance_amount);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // The QR screen gets the "order_id" extra from this activity's own intent, or 0 when it is
        // absent.
        findViewById(R.id.qr).setOnClickListener(v -> startActivity(new Intent(this, LoyaltyQrActivity.class)
                .putExtra("order_id", getIntent().getIntExtra("order_id", 0))));
        adapter = new LoyaltyTransactionsAdapter(loyaltyPresenter);
        RecyclerView list = findViewById(R.id.transactions);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        TranslationUtils.setTranslatedText("loyalty_points_caps", "LOYALTY POINTS", findViewById(R.id.title));
        ButtonLocalizer.setText("show_qr_code_caps", "SHOW QR CODE", findViewById(R.id.qr));
        TranslationUtils.setTranslatedText("learn_more", "Learn more", findViewById(R.id.learn_more));
    }

    @Override
    public void showLoyalty(Loyalty loyalty, String customerId) {
        dismissDialogs();
        // "(x)" in the translated text is replaced by the balance. With a balance of 120, "(x)
        // points" becomes "120 points".
        pointsBalance.setText(AppSession.getInstance().getTranslation("points_balance", "(x) points")
                .replace("(x)", String.valueOf(loyalty.getAttributes().getCurrentBalance())));
        balanceAmount.setText(PriceFormatter.INSTANCE.format(loyalty.getAttributes().getCurrentBalanceAmount(), true));
        // The learn-more listener is set only once loyalty data has arrived. It passes this
        // loyalty's tiers and tier name to the dialog.
        findViewById(R.id.learn_more).setOnClickListener(v -> {
            LearnPointsDialog dialog = new LearnPointsDialog();
            dialog.loyalty = loyalty;
            dialog.tiers = loyalty.getAttributes().getTiers();
            dialog.tierName = loyalty.getAttributes().getTier();
            dialog.show(getSupportFragmentManager(), "LearnPointsDialog");
        });
    }

    @Override
    public void showTransactions(boolean canLoadMore, ArrayList<LoyaltyTransaction> transactions) {
        // The adapter's rows are replaced with this list.
        adapter.setTransactions(transactions);
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showTierName(String tierName) {
    }

    @Override
    public void showType(String type) {
    }

    @Override
    public void showTier(Tier tier, int earnPoint, int per, int value) {
    }

    @Override
    public void showPosRedemption(LoyaltyPointsPosRedemption redemption) {
    }
}
