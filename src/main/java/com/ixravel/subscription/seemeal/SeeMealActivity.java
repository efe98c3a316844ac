package com.ixravel.subscription.seemeal;

import android.os.Bundle;

import com.charrmuhammar.androidapp.R;
import com.ixravel.base.BaseActivity;

public class SeeMealActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only sets the see-meal layout; no views are bound or filled here.
        setContentView(R.layout.activity_see_meal);
    }
}
