/*
 * Holds fragment_notification's views in final fields, each set once from the constructor argument
 * of the same name.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The views of fragment_notification: one notification's image, date, message and title.
 */
public final class FragmentNotificationBinding {

    public final CoordinatorLayout root;

    /**
     * root and coordinatorLayout are kept as separate references of the same type; nothing here
     * checks whether they hold the same view.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final ImageView image;

    public final TextView tvDate;

    public final TextView tvDesc;

    public final TextView tvTitle;

    public FragmentNotificationBinding(CoordinatorLayout root, CoordinatorLayout coordinatorLayout, ImageView image,
            TextView tvDate, TextView tvDesc, TextView tvTitle) {
        this.root = root;
        this.coordinatorLayout = coordinatorLayout;
        this.image = image;
        this.tvDate = tvDate;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }
}
