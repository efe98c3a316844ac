/*
 * Collects a one-time code from the user and posts it, with the phone number, order total,
 * delivery charge and cart passed in the intent, to a redemption endpoint. The screen is built in
 * code from one text field and a confirm button, and each tap on the button sends the request. A
 * successful reply is handed back to the caller as the result intent and closes the screen; a
 * failed one shows a toast and leaves the screen open for another try.
 */
package com.ixravel.mukafaa_otp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.ixravel.base.BaseActivity;

import core.AppSession;
import network.ApiClient;
import network.ApiHeaders;
import network.ResponseCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import services.ResponseHandler;

import org.json.JSONObject;

/**
 * Al Rajhi Mokafa'a redemption: the OTP sent to the customer's number (extra "number") is
 * entered, and the redemption of the order's total (extras "total", "cart", "delivery_charge")
 * returns its transaction id and the amount redeemed.
 */
public class MukafaaOTPActivity extends BaseActivity {

    /**
     * Retrofit interface for the one POST; the authorization header is passed in on each call
     * rather than fixed here.
     */
    public interface Api {
        @POST("payments/alrajhi/redeem")
        Call<ResponseBody> redeem(@Header("Authorization") String authorization, @Body JsonObject body);
    }

    public EditText otp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        otp = new EditText(this);
        otp.setHint(AppSession.getInstance().getTextOrDefault("enter_otp", "OTP"));
        Button confirm = new Button(this);
        confirm.setText(AppSession.getInstance().getTextOrDefault("confirm_caps", "CONFIRM"));
        confirm.setOnClickListener(v -> redeem());
        layout.addView(otp);
        layout.addView(confirm);
        setContentView(layout);
    }

    public void redeem() {
        JsonObject body = new JsonObject();
        body.addProperty("number", getIntent().getStringExtra("number"));
        body.addProperty("otp", otp.getText().toString());
        body.addProperty("total", getIntent().getStringExtra("total"));
        // Read as a double that defaults to 0, unlike total and cart, which are read as strings.
        body.addProperty("delivery_charge", getIntent().getDoubleExtra("delivery_charge", 0));
        body.addProperty("cart", getIntent().getStringExtra("cart"));
        // A new service is created from the shared factory on each tap, and the reply reaches the
        // callback below through ResponseHandler.CallbackAdapter.
        ApiClient.serviceFactory.create(Api.class).redeem(ApiHeaders.instance.getAuthorization(), body)
                .enqueue(new ResponseHandler.CallbackAdapter(new ResponseCallback() {
                    @Override
                    public void onSuccess(Object json) {
                        // The reply's fields sit under "data".
                        JSONObject data = ((JSONObject) json).optJSONObject("data");
                        Intent result = new Intent();
                        // optString gives an empty string for a missing key, so both extras are
                        // always put on the result.
                        result.putExtra("transaction_id", data.optString("transaction_id"));
                        result.putExtra("alrajhi_amount", data.optString("amount"));
                        // RESULT_OK with these two extras is the only result this screen sets;
                        // leaving by back keeps the platform's default canceled result.
                        setResult(RESULT_OK, result);
                        finish();
                    }

                    @Override
                    public void onError(Object error) {
                        // The screen stays open and keeps the typed code, so the user can correct
                        // it and confirm again.
                        Toast.makeText(MukafaaOTPActivity.this, AppSession.getInstance().getText("invalid_otp"), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
