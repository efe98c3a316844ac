/*
 * Built from views the caller has already found; it performs no lookups and holds nothing beyond
 * these six references.
 */
package databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The full menu's search views under the names the menu's click handlers use.
 */
public class NewMenuBinding {

    /**
     * These annotations declare that callers must pass non-null views. The constructor itself
     * checks nothing, so a null argument is stored as it is.
     */
    @NonNull
    public final View closeSearchButton;

    @NonNull
    public final RecyclerView searchResultsList;

    @NonNull
    public final View searchEmptyView;

    @NonNull
    public final View menuContent;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final EditText searchInput;

    /**
     * Three parameters are plain View, so the compiler won't catch closeSearchButton,
     * searchEmptyView and menuContent passed in the wrong order.
     */
    public NewMenuBinding(View closeSearchButton, RecyclerView searchResultsList, View searchEmptyView, View menuContent,
            AppBarLayout appBar, EditText searchInput) {
        this.closeSearchButton = closeSearchButton;
        this.searchResultsList = searchResultsList;
        this.searchEmptyView = searchEmptyView;
        this.menuContent = menuContent;
        this.appBar = appBar;
        this.searchInput = searchInput;
    }
}
