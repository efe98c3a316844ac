/*
 * A RecyclerView adapter of coupon rows that holds no list of its own. It asks the presenter for
 * the row count and lets it bind each position, so bindCoupon must accept every position below
 * getCouponCount.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.charrmuhammar.androidapp.R;
import com.ixravel.newmenu.viewholder.MenuCouponViewHolder;

/**
 * Shows the latest offers (coupons) on the home page. The presenter supplies the count and binds
 * each row.
 */
public final class CampaignsAdapter extends RecyclerView.Adapter<MenuCouponViewHolder> {
    public Context context;
    public final MenuView presenter;

    public CampaignsAdapter(Context context, MenuView presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public MenuCouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_coupon, parent, false);
        // The presenter is given to every holder as well as used for binding.
        return new MenuCouponViewHolder(presenter, view);
    }

    @Override
    public void onBindViewHolder(MenuCouponViewHolder holder, int position) {
        presenter.bindCoupon(position, holder);
    }

    @Override
    public int getItemCount() {
        // Read on every layout pass, so a change in the presenter's coupons shows only after the
        // adapter is notified.
        return presenter.getCouponCount();
    }
}
