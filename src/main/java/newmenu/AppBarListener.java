package newmenu;

import com.charrmuhammar.androidapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.ixravel.newmenu.views.NewMenuFragment;

/**
 * Follows the full menu's app bar: once it is collapsed the order-type card fades out and the
 * search box takes the tabs' margins; expanded again, the card fades back in.
 */
public final class AppBarListener implements AppBarLayout.OnOffsetChangedListener {
    public final NewMenuFragment fragment;

    private boolean collapsed;

    public AppBarListener(NewMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        boolean nowCollapsed = range > 0 && Math.abs(verticalOffset) >= range;
        if (nowCollapsed == collapsed) {
            return;
        }
        collapsed = nowCollapsed;
        fragment.fadeView(nowCollapsed);
        if (fragment.getContext() != null) {
            fragment.setTabMargins(fragment.binding.searchBox, nowCollapsed ? 0
                    : fragment.getResources().getDimensionPixelSize(R.dimen.pixel_ten));
        }
    }
}
