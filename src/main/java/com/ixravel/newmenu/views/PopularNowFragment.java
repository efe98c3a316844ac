/*
 * Shows the popular items in a vertical list. The fragment builds a MenuPresenter with itself as
 * the view listener, starts it, hands it to a PopularMenuAdapter and asks it for best sellers,
 * then redraws the list when the presenter reports back. It passes loading and cart-count events
 * on to its host activity, which must be a BaseActivity for the dialogs and a NavigationActivity
 * for the cart badge, or the casts throw.
 */
package com.ixravel.newmenu.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

import app.menu.PopularMenuAdapter;
import app.menu.MenuPresenter;
import app.menu.MenuViewListener;

/**
 * All the popular items (the home page's "popular now: view all"), in the home page's rows: add
 * to bag, or open the item.
 */
public class PopularNowFragment extends Fragment implements MenuViewListener {

    public MenuPresenter menuPresenter;

    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the RecyclerView itself, so this cast fails if the layout ever
        // gains a wrapping view.
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_popular_now, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        menuPresenter = new MenuPresenter(this);
        menuPresenter.start();
        recyclerView.setAdapter(new PopularMenuAdapter(getActivity(), menuPresenter));
        // Loading comes last because showPopularItems calls getAdapter(), which returns null until
        // setAdapter has run.
        menuPresenter.loadBestSellers();
        return recyclerView;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
    }

    @Override
    public void showPopularItems(ArrayList<MenuItem> popularItems) {
        // The list argument is not read; every row is redrawn from whatever the adapter holds.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        ((BaseActivity) requireActivity()).dismissDialogs();
    }

    @Override
    public void onCartCountChanged(int count) {
        ((NavigationActivity) requireActivity()).refreshCartBadge();
    }
}
