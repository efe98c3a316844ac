package com.ixravel.browser;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.base.BaseActivity;

/**
 * A web page inside the app (extras "title" and "url"), as the VAT certificate at checkout.
 */
public class BrowserActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        ((TextView) findViewById(R.id.browser_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.browser_back).setOnClickListener(v -> finish());
        WebView page = findViewById(R.id.browser_page);
        page.setWebViewClient(new WebViewClient());
        page.loadUrl(getIntent().getStringExtra("url"));
    }
}
