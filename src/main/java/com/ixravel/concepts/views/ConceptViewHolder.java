/*
 * Holds the views of one row in the concepts list. The constructor binds them against the row's
 * item view, keeps the context and presenter, and applies the regular font to the name. Apart from
 * setPresenter and setupFonts, the ConceptsView methods have empty bodies, so calling them on a
 * holder does nothing.
 */
package com.ixravel.concepts.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.card.MaterialCardView;

import fonts.AppFonts;

import concepts.ConceptsPresenter;
import concepts.ConceptsView;

public class ConceptViewHolder extends RecyclerView.ViewHolder implements ConceptsView {

    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.icon)
    public ImageView icon;
    @BindView(R.id.name)
    public TextView name;

    public Context ctx;
    public ConceptsPresenter presenter;

    public ConceptViewHolder(Context ctx, ConceptsPresenter presenter, View itemView) {
        super(itemView);
        // Binding uses itemView as the root and must run before setupFonts, which touches name.
        ButterKnife.bind(this, itemView);

        this.ctx = ctx;
        this.presenter = presenter;

        // The font is set once per holder, so a holder that is recycled for another row keeps it.
        setupFonts();
    }

    @Override
    public final void setPresenter(Object o) {
        // Replaces the presenter given to the constructor; any other type fails the cast.
        this.presenter = (ConceptsPresenter) o;
    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void setupFonts() {
        name.setTypeface(AppFonts.instance.regular);
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void updateSelection(int selected, boolean enabled) {

    }

    @Override
    public final void navigateToSplash() {

    }

    @Override
    public final void openSelectedConcept() {

    }

    @Override
    public final void showMessage(String message) {

    }
}
