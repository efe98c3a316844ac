/*
 * Holds the favorites layout's views in final fields, set once by the constructor, so screen code
 * reaches each view directly without looking it up again.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.tubb.smrv.SwipeMenuRecyclerView;

/**
 * The views of fragment_favorites.
 */
public final class FavoritesBinding {
    public final ConstraintLayout root;
    public final View blocker;
    public final ImageView dummyImage;
    /**
     * rootAgain is a second ConstraintLayout kept apart from root; nothing here ties the two
     * together or checks whether they are the same view.
     */
    public final ConstraintLayout rootAgain;
    /**
     * ShimmerFrameLayout comes from the shimmer library and wraps views that show a shimmer
     * effect.
     */
    public final ShimmerFrameLayout newMenuItemSearchShimmer;
    public final SwipeMenuRecyclerView recyclerView;
    public final EditText search;
    public final MaterialCardView searchContainer;
    public final LinearLayout searchEmptyLayout;
    public final AppCompatTextView searchEmptyText;
    public final AppCompatTextView searchEmptyTextDesc;

    /**
     * Arguments map to fields in declaration order and are stored as given, with no null check, so
     * a null argument leaves its field null.
     */
    public FavoritesBinding(ConstraintLayout root, View blocker, ImageView dummyImage, ConstraintLayout rootAgain,
            ShimmerFrameLayout newMenuItemSearchShimmer, SwipeMenuRecyclerView recyclerView, EditText search,
            MaterialCardView searchContainer, LinearLayout searchEmptyLayout, AppCompatTextView searchEmptyText,
            AppCompatTextView searchEmptyTextDesc) {
        this.root = root;
        this.blocker = blocker;
        this.dummyImage = dummyImage;
        this.rootAgain = rootAgain;
        this.newMenuItemSearchShimmer = newMenuItemSearchShimmer;
        this.recyclerView = recyclerView;
        this.search = search;
        this.searchContainer = searchContainer;
        this.searchEmptyLayout = searchEmptyLayout;
        this.searchEmptyText = searchEmptyText;
        this.searchEmptyTextDesc = searchEmptyTextDesc;
    }
}
