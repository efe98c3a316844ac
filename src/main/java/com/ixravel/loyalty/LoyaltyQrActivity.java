/*
 * Shows a QR code for the customer to present at the till, built on the device from a text the
 * presenter supplies. onCreate reads the order id, wires a presenter and starts it behind a
 * loading dialog, and the presenter then answers through the LoyaltyView callbacks. showLoyalty
 * encodes the customer id and showPosRedemption encodes the code returned for the order. Both go
 * through showQr, which also writes the text under the image; the list, tier and type callbacks
 * draw nothing on this screen.
 */
package com.ixravel.loyalty;

import app.ui.listeners.ClickDispatcher;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsPosRedemption;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.ArrayList;

import localization.ButtonLocalizer;
import loyaltycontract.LoyaltyPresenter;
import loyaltycontract.LoyaltyPresenterImpl;
import loyaltycontract.LoyaltyView;
import translation.TranslationUtils;

/**
 * The customer's QR code for the till; with an order ("order_id"), REDEEM asks the server for a
 * code that redeems the points on that order and shows it instead.
 */
public class LoyaltyQrActivity extends BaseActivity implements LoyaltyView {

    public static final int DEFAULT_VALUE = 0;

    /**
     * 0 when the intent carries no "order_id"; setupViews uses that 0 to leave REDEEM disabled.
     */
    public int orderId;
    /**
     * Assigned only in setPresenter; onCreate calls start() on it straight after constructing
     * LoyaltyPresenterImpl, so it must be set by then.
     */
    public LoyaltyPresenter loyaltyPresenter;
    public ImageView qrImage;
    public TextView code;
    /** The text the QR code shows. */
    public String qrText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_qr);
        orderId = getIntent().getIntExtra("order_id", 0);
        new LoyaltyPresenterImpl(this);
        // The dialog stays up until showLoyalty or showPosRedemption dismisses it before drawing
        // the code.
        showLoadingDialog();
        loyaltyPresenter.start();
    }

    @Override
    public void setPresenter(Object presenter) {
        loyaltyPresenter = (LoyaltyPresenter) presenter;
    }

    @Override
    public void setupViews() {
        qrImage = findViewById(R.id.qr_image);
        code = findViewById(R.id.code);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        MaterialButton redeem = findViewById(R.id.redeem);
        redeem.setEnabled(orderId != 0);
        redeem.setOnClickListener(new ClickDispatcher(this, 10));
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        TranslationUtils.setTranslatedText("scan_qr_code", "Show this code at the till", findViewById(R.id.title));
        ButtonLocalizer.setText("redeem_caps", "REDEEM", findViewById(R.id.redeem));
    }

    @Override
    public void showLoyalty(Loyalty loyalty, String customerId) {
        dismissDialogs();
        // The loyalty object is not used here; the QR carries the customer id alone.
        showQr(customerId);
    }

    @Override
    public void showPosRedemption(LoyaltyPointsPosRedemption redemption) {
        dismissDialogs();
        showQr(redemption.getCode());
    }

    /**
     * qrText and the caption are set before encoding, so if encoding throws, the caption shows the
     * new text while the image keeps whatever it showed before.
     */
    private void showQr(String text) {
        qrText = text;
        code.setText(text);
        try {
            // 512 by 512 is the requested size; the returned matrix is read back for its real
            // width and height, and each cell becomes one pixel, black when set and white
            // otherwise.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            qrImage.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showTransactions(boolean canLoadMore, ArrayList<LoyaltyTransaction> transactions) {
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
}
