/*
 * Holds fragment_notifications' views in final fields, set once from the constructor's arguments
 * and never reassigned.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_notifications: the list, its load-more progress and the empty state.
 */
public final class NotificationsBinding {

    public final CoordinatorLayout root;

    /**
     * clContainer is a second CoordinatorLayout kept apart from root; nothing here checks whether
     * they are the same view.
     */
    public final CoordinatorLayout clContainer;

    public final LinearLayout layoutEmpty;

    public final ProgressBar loadMoreProgressbar;

    public final RecyclerView rvNotif;

    public final TextView tvNoNotif;

    public final TextView tvNoNotifDesc;

    /**
     * Arguments are stored in declaration order, as given, with no null check, so a null argument
     * leaves its field null.
     */
    public NotificationsBinding(CoordinatorLayout root, CoordinatorLayout clContainer, LinearLayout layoutEmpty,
            ProgressBar loadMoreProgressbar, RecyclerView rvNotif, TextView tvNoNotif, TextView tvNoNotifDesc) {
        this.root = root;
        this.clContainer = clContainer;
        this.layoutEmpty = layoutEmpty;
        this.loadMoreProgressbar = loadMoreProgressbar;
        this.rvNotif = rvNotif;
        this.tvNoNotif = tvNoNotif;
        this.tvNoNotifDesc = tvNoNotifDesc;
    }
}
