package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.menu.MenuView;
import core.LocaleConfig;

/**
 * A menu item's details row with its modifier list (adapter): updateItem shows the item's name
 * again after its modifiers changed.
 */
public class MenuItemDetailsViewHolder extends RecyclerView.ViewHolder {

    public final MenuView presenter;

    public RecyclerView.Adapter<?> adapter;

    public MenuItem item;

    public MenuItemDetailsViewHolder(MenuView presenter, View itemView) {
        super(itemView);
        this.presenter = presenter;
    }

    public void updateItem(MenuItem item) {
        this.item = item;
        ((TextView) itemView.findViewById(R.id.name)).setText(item.getName(LocaleConfig.getInstance().getLanguage()));
    }
}
