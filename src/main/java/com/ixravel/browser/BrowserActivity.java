/*
 * Shows a web page, or, when the starting intent carries "config", skips the page and charges the
 * order through MoyasarService instead. onCreate picks the path. pay sends the order id and amount
 * with the saved authorization header, and both of its callbacks end in finishWith, which closes
 * the screen with RESULT_OK and the payment id, status and order id as result extras.
 */
package com.ixravel.browser;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.charrmuhammar.androidapp.R;
import com.google.gson.JsonObject;
import com.ixravel.base.BaseActivity;

import org.json.JSONObject;

import network.ApiHeaders;
import network.ResponseCallback;
import services.MoyasarService;

/**
 * A web page inside the app (extras "title" and "url"), as the VAT certificate at checkout; with a
 * Moyasar "config" it is the card payment of the order ("order_id", "amount"), whose id and status
 * go back to the screen that opened it.
 */
public class BrowserActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        ((TextView) findViewById(R.id.browser_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.browser_back).setOnClickListener(v -> finish());
        // Only the presence of "config" is checked; its value is not read here. The return keeps
        // the WebView from loading a url on the payment path.
        if (getIntent().hasExtra("config")) {
            pay();
            return;
        }
        WebView page = findViewById(R.id.browser_page);
        page.setWebViewClient(new WebViewClient());
        page.loadUrl(getIntent().getStringExtra("url"));
    }

    private void pay() {
        JsonObject payment = new JsonObject();
        payment.addProperty("order", getIntent().getStringExtra("order_id"));
        // A missing "amount" extra sends 0.
        payment.addProperty("amount", getIntent().getDoubleExtra("amount", 0));
        MoyasarService moyasar = MoyasarService.getInstance();
        moyasar.execute(moyasar.api.pay(ApiHeaders.instance.getAuthorization(), payment), new ResponseCallback() {
            @Override
            public void onSuccess(Object json) {
                JSONObject data = ((JSONObject) json).optJSONObject("data");
                // optString gives an empty string for a missing id or status rather than throwing.
                finishWith(data.optString("id"), data.optString("status"));
            }

            @Override
            public void onError(Object error) {
                // A failed call still finishes with RESULT_OK, so the caller tells failure from
                // success only by the "failed" id and status.
                finishWith("failed", "failed");
            }
        });
    }

    private void finishWith(String id, String status) {
        // The order id is copied back from the starting intent so the caller can match the result
        // to its order.
        setResult(RESULT_OK, new Intent().putExtra("moyasar_id", id).putExtra("moyasar_status", status)
                .putExtra("order_id", getIntent().getStringExtra("order_id")));
        finish();
    }
}
