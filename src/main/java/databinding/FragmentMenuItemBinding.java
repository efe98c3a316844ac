/*
 * Holds the menu item screen's views, all passed in already found. These are the image with its
 * shimmer, several text views, five RecyclerViews, two sets of size controls, minus and plus
 * buttons, and the footer, add and total views. The combo tabs are held as a nested
 * ComboTabsBinding.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.nex3z.flowlayout.FlowLayout;

/**
 * The views of fragment_menu_item, the menu item screen.
 */
public final class FragmentMenuItemBinding {

    public final RelativeLayout root;

    public final MaterialButton add;

    /**
     * allergensContainer is a FlowLayout, which wraps its children onto new rows as width runs
     * out, so children added to it need no positions.
     */
    public final FlowLayout allergensContainer;

    public final AppBarLayout appbar;

    public final TextView calories;

    /**
     * combosList is one of five RecyclerViews here, together with ingredientsRecyclerView,
     * modifierGroupsRecyclerView, sizesRecyclerView and yourWayList. Each shows nothing until it
     * is given a layout manager and an adapter.
     */
    public final RecyclerView combosList;

    /**
     * There are three ShimmerFrameLayouts: componentsShimmer, detailsShimmer and imageShimmer.
     * They are separate references, so each loading placeholder is started, stopped and hidden on
     * its own.
     */
    public final ShimmerFrameLayout componentsShimmer;

    public final NestedScrollView contentMain;

    public final CoordinatorLayout coordinatorLayout;

    public final TextView description;

    public final ShimmerFrameLayout detailsShimmer;

    public final ImageView discountIndicator;

    /**
     * etItemNotes is the editable notes field. notesContainer and notesLabel are separate
     * references.
     */
    public final EditText etItemNotes;

    public final FrameLayout favoriteCard;

    public final RelativeLayout favoriteContainer;

    public final AppCompatImageView favoriteIcon;

    public final ConstraintLayout footer;

    public final ImageView image;

    public final ShimmerFrameLayout imageShimmer;

    public final TextView ingredientsLabel;

    public final RecyclerView ingredientsRecyclerView;

    public final ConstraintLayout mealDealsContainer;

    /**
     * mealDealsTabs is a nested ComboTabsBinding, not a view, so its root and buttons are reached
     * through it. mealDealsContainer is a separate ConstraintLayout reference.
     */
    public final ComboTabsBinding mealDealsTabs;

    /**
     * minus and plus are image buttons and quantity is a plain TextView, so the shown count is
     * whatever text code sets there. Nothing here ties it to a number.
     */
    public final AppCompatImageButton minus;

    public final RecyclerView modifierGroupsRecyclerView;

    public final TextView name;

    public final MaterialCardView notesContainer;

    public final TextView notesLabel;

    public final AppCompatImageButton plus;

    public final TextView quantity;

    /**
     * Sizes have two sets of views: three fixed SegmentedButtons with the sizesSegmented group,
     * and sizesRecyclerView as a list. sizesCard and sizesLabel are kept apart from both.
     */
    public final SegmentedButton sizeFirst;

    public final SegmentedButton sizeSecond;

    public final SegmentedButton sizeThird;

    public final MaterialCardView sizesCard;

    public final TextView sizesLabel;

    public final RecyclerView sizesRecyclerView;

    public final SegmentedButtonGroup sizesSegmented;

    public final TextView soldout;

    public final TextView total;

    public final RecyclerView yourWayList;

    /**
     * Every argument is stored as given, with no null checks, in alphabetical order after root,
     * forty references in all. Neighbours of one type, such as sizeFirst, sizeSecond and
     * sizeThird, can be swapped without a compile error.
     */
    public FragmentMenuItemBinding(RelativeLayout root, MaterialButton add, FlowLayout allergensContainer, AppBarLayout appbar, TextView calories, RecyclerView combosList, ShimmerFrameLayout componentsShimmer, NestedScrollView contentMain, CoordinatorLayout coordinatorLayout, TextView description, ShimmerFrameLayout detailsShimmer, ImageView discountIndicator, EditText etItemNotes, FrameLayout favoriteCard, RelativeLayout favoriteContainer, AppCompatImageView favoriteIcon, ConstraintLayout footer, ImageView image, ShimmerFrameLayout imageShimmer, TextView ingredientsLabel, RecyclerView ingredientsRecyclerView, ConstraintLayout mealDealsContainer, ComboTabsBinding mealDealsTabs, AppCompatImageButton minus, RecyclerView modifierGroupsRecyclerView, TextView name, MaterialCardView notesContainer, TextView notesLabel, AppCompatImageButton plus, TextView quantity, SegmentedButton sizeFirst, SegmentedButton sizeSecond, SegmentedButton sizeThird, MaterialCardView sizesCard, TextView sizesLabel, RecyclerView sizesRecyclerView, SegmentedButtonGroup sizesSegmented, TextView soldout, TextView total, RecyclerView yourWayList) {
        this.root = root;
        this.add = add;
        this.allergensContainer = allergensContainer;
        this.appbar = appbar;
        this.calories = calories;
        this.combosList = combosList;
        this.componentsShimmer = componentsShimmer;
        this.contentMain = contentMain;
        this.coordinatorLayout = coordinatorLayout;
        this.description = description;
        this.detailsShimmer = detailsShimmer;
        this.discountIndicator = discountIndicator;
        this.etItemNotes = etItemNotes;
        this.favoriteCard = favoriteCard;
        this.favoriteContainer = favoriteContainer;
        this.favoriteIcon = favoriteIcon;
        this.footer = footer;
        this.image = image;
        this.imageShimmer = imageShimmer;
        this.ingredientsLabel = ingredientsLabel;
        this.ingredientsRecyclerView = ingredientsRecyclerView;
        this.mealDealsContainer = mealDealsContainer;
        this.mealDealsTabs = mealDealsTabs;
        this.minus = minus;
        this.modifierGroupsRecyclerView = modifierGroupsRecyclerView;
        this.name = name;
        this.notesContainer = notesContainer;
        this.notesLabel = notesLabel;
        this.plus = plus;
        this.quantity = quantity;
        this.sizeFirst = sizeFirst;
        this.sizeSecond = sizeSecond;
        this.sizeThird = sizeThird;
        this.sizesCard = sizesCard;
        this.sizesLabel = sizesLabel;
        this.sizesRecyclerView = sizesRecyclerView;
        this.sizesSegmented = sizesSegmented;
        this.soldout = soldout;
        this.total = total;
        this.yourWayList = yourWayList;
    }
}
