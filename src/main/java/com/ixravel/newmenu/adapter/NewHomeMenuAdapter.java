/*
 * Shows the menu categories as rows of picture and localized name, from a list the adapter owns.
 * setCategories replaces that list and redraws every row. Each bound row forwards its taps to the
 * OnMenuItemClickListener given at construction.
 */
package com.ixravel.newmenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.charrmuhammar.androidapp.R;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.List;

import core.LocaleConfig;
import core.PriceFormatter;

/**
 * The home page's list of menu categories: picture and name; a tap opens the category.
 */
public class NewHomeMenuAdapter extends RecyclerView.Adapter<NewHomeMenuAdapter.CategoryHolder> {

    private final Context context;

    public final OnMenuItemClickListener listener;

    private final List<MenuCategory> categories = new ArrayList<>();

    public NewHomeMenuAdapter(Context context, OnMenuItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Copies the entries, so later changes to the caller's list do not appear until this is called
     * again.
     */
    public void setCategories(List<MenuCategory> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        MenuCategory category = categories.get(position);
        // Names use the language code from LocaleConfig.
        holder.name.setText(category.getName(LocaleConfig.getInstance().getLanguageCode()));
        // The image path goes through PriceFormatter.getImageUrl first; the placeholder shows
        // while Glide loads it.
        Glide.with(context).load(PriceFormatter.getImageUrl(category.getImage()))
                .placeholder(R.drawable.placeholder_image).into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time so it matches the row's current place;
            // onCategoryClick always runs before onCategorySelected.
            listener.onCategoryClick(holder.getAdapterPosition(), category);
            listener.onCategorySelected(category);
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Told of taps in the list.
     */
    public interface OnMenuItemClickListener {
        /**
         * This adapter itself never calls onMenuItemClick; only the two category callbacks are
         * fired from its rows.
         */
        void onMenuItemClick(MenuCategory category, MenuItem item);

        void onCategoryClick(int position, MenuCategory category);

        /**
         * Does nothing by default, so implementers need to supply only the two abstract methods.
         */
        default void onCategorySelected(MenuCategory category) {
        }
    }

    /**
     * One category row.
     */
    public static class CategoryHolder extends RecyclerView.ViewHolder {

        public final ImageView image;

        public final TextView name;

        public CategoryHolder(View view) {
            super(view);
            image = view.findViewById(R.id.category_image);
            name = view.findViewById(R.id.category_name);
        }
    }
}
