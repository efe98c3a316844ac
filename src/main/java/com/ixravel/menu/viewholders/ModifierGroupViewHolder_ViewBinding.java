/*
 * Assigns the six view fields of a ModifierGroupViewHolder from a row view through Butter Knife's
 * Utils lookups, taking every id from the app's R class.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.charrmuhammar.androidapp.R;

import butterknife.internal.Utils;

public class ModifierGroupViewHolder_ViewBinding implements Unbinder{
    /**
     * Each lookup throws if its id is absent or the view has the wrong class, so a layout missing
     * any of these ids fails here. Fields assigned before the failing one stay set.
     */
    public ModifierGroupViewHolder_ViewBinding(ModifierGroupViewHolder modifierGroupViewHolder, View view) {
        modifierGroupViewHolder.nameContainer = Utils.castView(Utils.findRequiredView(view, R.id.name_minimum_maximum_container, "field 'nameContainer'"), R.id.name_minimum_maximum_container, "field 'nameContainer'", LinearLayout.class);
        modifierGroupViewHolder.name = Utils.castView(Utils.findRequiredView(view, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        modifierGroupViewHolder.minimumMaximum = Utils.castView(Utils.findRequiredView(view, R.id.minimum_maximum, "field 'minimumMaximum'"), R.id.minimum_maximum, "field 'minimumMaximum'", TextView.class);
        modifierGroupViewHolder.select = Utils.castView(Utils.findRequiredView(view, R.id.select, "field 'select'"), R.id.select, "field 'select'", TextView.class);
        modifierGroupViewHolder.free = Utils.castView(Utils.findRequiredView(view, R.id.free, "field 'free'"), R.id.free, "field 'free'", TextView.class);
        modifierGroupViewHolder.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release here.
    }
}
