/*
 * Shows the see-meal screen with one button. onCreate sets the layout, labels the button and makes
 * a tap start PreMadeStep1Activity; it does not finish this activity.
 */
package com.ixravel.subscription.seemeal;

import android.content.Intent;
import android.os.Bundle;

import com.charrmuhammar.androidapp.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

import translation.TranslationUtils;

public class SeeMealActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The see-meal layout; its one button goes on to the plan's first step.
        setContentView(R.layout.activity_see_meal);
        TranslationUtils.setTranslatedText("continue", "Continue", findViewById(R.id.see_meal_continue));
        // Inside the lambda, this is the activity, so the Intent is built with the activity as its
        // context.
        findViewById(R.id.see_meal_continue).setOnClickListener(v -> startActivity(new Intent(this, PreMadeStep1Activity.class)));
    }
}
