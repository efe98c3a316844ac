/*
 * Row holder for one rating entry, with a name label and a RatingBar bound by ButterKnife. The
 * constructor binds the views and then styles the name with the theme color and the body font;
 * translations are left empty.
 */
package com.ixravel.ratings.views;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.charrmuhammar.androidapp.R;
import butterknife.ButterKnife;

import utils.DimensionUtils;

import fonts.AppFonts;

import ratings.RatingsPresenter;
import ratings.RatingsView;

public class RatingViewHolder extends RecyclerView.ViewHolder implements RatingsView {

    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.value)
    public RatingBar value;

    public Context context;
    public RatingsPresenter presenter;

    public RatingViewHolder(Context context, RatingsPresenter presenter, View v) {
        super(v);

        // Binding must come first, because setupViews and setupFonts both use the name field.
        ButterKnife.bind(this, v);
        this.context = context;
        this.presenter = presenter;

        setupViews();
        setupFonts();
    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void setPresenter(Object o) {
        // Any object that is not a RatingsPresenter throws ClassCastException here.
        this.presenter = (RatingsPresenter) o;
    }

    @Override
    public final void setupViews() {
        name.setTextColor(DimensionUtils.getThemeColor(context));

    }

    @Override
    public final void setupFonts() {
        name.setTypeface(AppFonts.INSTANCE.bodyFont);

    }
}
