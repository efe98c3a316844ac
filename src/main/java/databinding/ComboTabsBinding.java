/*
 * Holds the combo tab views: a SegmentedButtonGroup and two SegmentedButtons, all passed in
 * already found.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

/**
 * The views of the menu item screen's combo tabs (meal deal or the sandwich alone).
 */
public final class ComboTabsBinding {

    public final ConstraintLayout root;

    /**
     * The library's SegmentedButtonGroup tracks which button is selected, so buttonType is where
     * the chosen tab is read.
     */
    public final SegmentedButtonGroup buttonType;

    public final SegmentedButton mealDealButton;

    public final SegmentedButton sandwichOnlyButton;

    public ComboTabsBinding(ConstraintLayout root, SegmentedButtonGroup buttonType, SegmentedButton mealDealButton, SegmentedButton sandwichOnlyButton) {
        this.root = root;
        this.buttonType = buttonType;
        this.mealDealButton = mealDealButton;
        this.sandwichOnlyButton = sandwichOnlyButton;
    }
}
