/*
 * Fills a RatingViewHolder's name and value fields from its row view. findRequiredView throws when
 * an id is absent, and castView throws when the view has the wrong type. Both messages use the
 * field description string, and unbind leaves the fields set.
 */
package com.ixravel.ratings.views;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.charrmuhammar.androidapp.R;

import butterknife.internal.Utils;

public class RatingViewHolder_ViewBinding implements Unbinder {

    public RatingViewHolder_ViewBinding(RatingViewHolder ratingViewHolder, View view) {
        ratingViewHolder.name = Utils.castView(Utils.findRequiredView(view, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        ratingViewHolder.value = Utils.castView(Utils.findRequiredView(view, R.id.value, "field 'value'"), R.id.value, "field 'value'", RatingBar.class);
    }

    @Override
    public void unbind() {
        // Nothing to release here.
    }
}
