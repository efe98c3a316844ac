/*
 * Lets the user pick a store concept from a list and save the choice. onCreate binds the views and
 * creates the presenter. onResume starts the presenter and gives it the contents of the
 * concepts.json asset. setupViews wires a StoresAdapter that shares the same presenter. The
 * presenter then drives the screen through updateSelection, showMessage, navigateToSplash and
 * openSelectedConcept.
 */
package com.ixravel.concepts.views;

import utils.ViewUtils;
import helpers.DateFormatter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialogs.ClickHandler;
import app.ui.dialogs.ViewHelpers;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.splash.SplashActivity;

import core.AppSession;
import fonts.AppFonts;

import concepts.ConceptsPresenter;
import concepts.ConceptsPresenterImpl;
import concepts.ConceptsView;
import concepts.StoresAdapter;

import concepts.ConceptNavigator;

import listeners.BackClickListener;

public class ConceptsActivity extends BaseActivity implements ConceptsView {

    public static final int DEFAULT_POSITION = 0;

    public ConceptsPresenter presenter;
    public StoresAdapter storesAdapter;

    @BindView(R.id.back)
    public ImageButton back;
    @BindView(R.id.select_store_label)
    public TextView selectStoreLabel;
    @BindView(R.id.stores)
    public RecyclerView stores;
    @BindView(R.id.save)
    public MaterialButton save;


    @Override
    public final void updateSelection(int position, boolean enabled) {

        // The whole list is refreshed so that both the previously selected row and the newly
        // selected row redraw.
        storesAdapter.selectedPosition = position;
        storesAdapter.notifyDataSetChanged();

        // A disabled save button is dimmed to 70% opacity and ignores taps, while an enabled one
        // shows at full opacity.
        save.setAlpha(enabled ? 1f : .7f);
        save.setEnabled(enabled);
    }

    @Override
    public final void setupFonts() {
        selectStoreLabel.setTypeface(AppFonts.instance.medium);
    }

    @Override
    public final void setupTranslations() {
        ViewHelpers.setLocalizedText("select_franchise", selectStoreLabel);
        ViewHelpers.setLocalizedText("save_changes", save);
    }

    @Override
    public final void openSelectedConcept() {
        // Opens the concept id currently stored in the session, together with the base URL from
        // ViewUtils.
        ConceptNavigator.open(this, ViewUtils.getBaseUrl(), AppSession.getInstance().getConceptId());
    }

    @Override
    public final void showMessage(String message) {
        // Any open dialogs are dismissed before the short toast appears.
        dismissDialogs();
        Toast.makeText(ConceptsActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concepts);
        ButterKnife.bind(this);

        presenter = new ConceptsPresenterImpl(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The presenter is started before it receives the concepts, and the asset is read again on
        // every resume.
        presenter.start();

        /*
         * Read concepts from Assets
         * */
        presenter.setConcepts(DateFormatter.readAsset(this, "concepts.json"));
    }

    @Override
    public final void setPresenter(Object p) {
        presenter = (ConceptsPresenter) p;
    }

    @Override
    public final void setupViews() {
        back.setOnClickListener(new ClickHandler(this, 4));
        // Lays the stores out as a vertical scrolling list.
        stores.setLayoutManager(new LinearLayoutManager(this));
        // The adapter exists only after setupViews has run, so updateSelection called earlier
        // would find storesAdapter null.
        storesAdapter = new StoresAdapter(this, presenter);
        stores.setAdapter(storesAdapter);
        save.setOnClickListener(new BackClickListener(this, 8));
    }

    @Override
    public final void navigateToSplash() {
        dismissDialogs();
        Intent intent = new Intent(this, SplashActivity.class);
        // SplashActivity receives a "concepts" extra set to true. CLEAR_TOP removes any activities
        // above an existing SplashActivity in the task, and finish also closes this screen.
        intent.putExtra("concepts", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
