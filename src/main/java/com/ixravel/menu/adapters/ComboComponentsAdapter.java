package com.ixravel.menu.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;

import java.util.ArrayList;

import app.menu2.MenuView;
import core.LocaleConfig;

/**
 * The components of the chosen combo (for example the sandwich, the side and the drink), each
 * row with its name.
 */
public class ComboComponentsAdapter extends RecyclerView.Adapter<ComboComponentsAdapter.ComponentHolder> {

    public final FragmentActivity activity;

    public final ArrayList<MenuItemComponents> components;

    public final MenuView presenter;

    public ComboComponentsAdapter(FragmentActivity activity, ArrayList<MenuItemComponents> components, MenuView presenter) {
        this.activity = activity;
        this.components = components;
        this.presenter = presenter;
    }

    @Override
    public ComponentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ComponentHolder(LayoutInflater.from(activity).inflate(R.layout.item_combo_component, parent, false));
    }

    @Override
    public void onBindViewHolder(ComponentHolder holder, int position) {
        holder.name.setText(components.get(position).name.getValue(LocaleConfig.getInstance().getLanguage()));
    }

    @Override
    public int getItemCount() {
        return components.size();
    }

    /**
     * A component's row.
     */
    public static class ComponentHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ComponentHolder(View view) {
            super(view);
            name = (TextView) view;
        }
    }
}
