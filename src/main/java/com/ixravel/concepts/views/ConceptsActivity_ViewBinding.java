/*
 * Sets ConceptsActivity's back button, label, store list and save button from a root view by id
 * lookup and type cast. It throws if any of these views is missing or has the wrong type, and
 * unbind releases nothing.
 */
package com.ixravel.concepts.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class ConceptsActivity_ViewBinding implements Unbinder {
    public ConceptsActivity_ViewBinding(ConceptsActivity conceptsActivity, View view) {
        // The quoted text, for example "field 'back'", goes into the exception message so that a
        // failed lookup or cast names its field.
        conceptsActivity.back = Utils.castView(Utils.findRequiredView(view, R.id.back, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
        conceptsActivity.selectStoreLabel = Utils.castView(Utils.findRequiredView(view, R.id.select_store_label, "field 'selectStoreLabel'"), R.id.select_store_label, "field 'selectStoreLabel'", TextView.class);
        conceptsActivity.stores = Utils.castView(Utils.findRequiredView(view, R.id.stores, "field 'stores'"), R.id.stores, "field 'stores'", RecyclerView.class);
        conceptsActivity.save = Utils.castView(Utils.findRequiredView(view, R.id.save, "field 'save'"), R.id.save, "field 'save'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        // Nothing to release here.
    }
}
