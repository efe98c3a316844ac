/*
 * Inflates activity_navigation and keeps its bottom bar, with the cart button and the cart count
 * found by id under that bar.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.charrmuhammar.androidapp.R;

/**
 * The views of activity_navigation: the navigation host and the bottom bar with the cart button.
 */
public final class ActivityNavigationBinding {

    public final View root;

    public final BottomBar bottomBar;

    public ActivityNavigationBinding(View root, BottomBar bottomBar) {
        this.root = root;
        this.bottomBar = bottomBar;
    }

    public static ActivityNavigationBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes get no parent params, and the caller
        // must attach root itself, for example through setContentView.
        View root = inflater.inflate(R.layout.activity_navigation, null, false);
        View bar = root.findViewById(R.id.bottom_bar);
        // Both lookups search only under bar, so cart_button and cart_quantity must sit inside
        // bottom_bar. If bottom_bar is missing, bar is null and these calls throw.
        return new ActivityNavigationBinding(root, new BottomBar(bar, bar.findViewById(R.id.cart_button),
                (TextView) bar.findViewById(R.id.cart_quantity)));
    }

    /**
     * The bottom bar: the cart button and its count.
     */
    public static final class BottomBar {

        public final View root;

        public final View cartButton;

        public final TextView cartQuantity;

        public BottomBar(View root, View cartButton, TextView cartQuantity) {
            this.root = root;
            this.cartButton = cartButton;
            this.cartQuantity = cartQuantity;
        }
    }
}
