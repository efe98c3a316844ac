package com.ixravel.ratings.views;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.charrmuhammar.androidapp.R;

import d5.c_2;

public class RatingViewHolder_ViewBinding implements Unbinder {

    /**
     * Each field is looked up by id in view and cast to its declared type; the quoted text names
     * the field.
     */
    public RatingViewHolder_ViewBinding(RatingViewHolder ratingViewHolder, View view) {
        ratingViewHolder.name = c_2.a(c_2.b(view, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        ratingViewHolder.value = c_2.a(c_2.b(view, R.id.value, "field 'value'"), R.id.value, "field 'value'", RatingBar.class);
    }
}
