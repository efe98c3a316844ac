/*
 * Handles a change in the selected size segment on the menu item screen. In add mode it records
 * the new segment and notes whether it differs from the old one. On a change it resets each
 * modifier group's items through the fragment's presenter and redraws the modifier list. It then
 * maps the segment to a size, using a reversed order in right-to-left layouts, stores that size's
 * id and passes it to applyCoupon.
 */
package app.menu;

import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import core.LocaleConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ModifierSelectionListener implements SegmentedButtonGroup.OnPositionChangedListener {
    public final MenuItemFragment fragment;
    public final MenuItem menuItem;

    @Override
    public final void onPositionChanged(int i) {
        MenuItemFragment fragment = this.fragment;
        MenuItem menuItem = this.menuItem;
        int i2 = MenuItemFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "$menuItem");
        // Outside add mode a segment change does nothing.
        if (fragment.isAddMode) {
            // The old index is compared before it is overwritten. Setting it first would make the
            // flag always false.
            fragment.isSizeChanged = fragment.selectedSizeIndex != i;
            fragment.selectedSizeIndex = i;
            for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                // indexOf returns the position of the first group equal to this one, and that
                // position is passed to the presenter as the group index.
                int indexOf = menuItem.getModifierGroups().indexOf(modifierGroup);
                if (fragment.isSizeChanged) {
                    // This branch covers groups whose minimum is not 1, and empty groups. In it,
                    // each item position i3 is updated with false together with its own item.
                    if (modifierGroup.getAttributes().getMinimum() != 1 || modifierGroup.getModifierItems().size() < 1) {
                        int size = modifierGroup.getModifierItems().size();
                        for (int i3 = 0; i3 < size; i3++) {
                            MenuView menuView = fragment.menuPresenter;
                            if (menuView != null) {
                                menuView.updateModifierItem(false, indexOf, modifierGroup, i3, modifierGroup.getModifierItems().get(i3));
                            } else {
                                // Every presenter call needs menuPresenter. If it is null, throwUninitializedPropertyAccessException
                                // runs and the throw ends the handler.
                                Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                                throw null;
                            }
                        }
                    } else {
                        // This branch covers groups that need exactly one choice and have items.
                        // In it, every position is updated with false, each time passing the
                        // group's first item.
                        int size2 = modifierGroup.getModifierItems().size();
                        for (int i4 = 0; i4 < size2; i4++) {
                            MenuView menuView2 = fragment.menuPresenter;
                            if (menuView2 != null) {
                                menuView2.updateModifierItem(false, indexOf, modifierGroup, i4, modifierGroup.getModifierItems().get(0));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                                throw null;
                            }
                        }
                    }
                    // A group that has defaults then gets position 0 updated with true. The
                    // clearing above runs first, so this true is the last update for that
                    // position. get(0) requires the group to hold at least one item.
                    if (modifierGroup.getDefaultModifiers().size() > 0) {
                        MenuView menuView3 = fragment.menuPresenter;
                        if (menuView3 != null) {
                            menuView3.updateModifierItem(true, indexOf, modifierGroup, 0, modifierGroup.getModifierItems().get(0));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                            throw null;
                        }
                    }
                }
            }
            // The flag is cleared once the loop ends, so each segment change computes it again
            // from scratch.
            fragment.isSizeChanged = false;
            // The adapter is redrawn once, after all groups are updated. If no adapter is set, the
            // redraw is skipped.
            RecyclerView.Adapter modifierAdapter = fragment.modifierAdapter;
            if (modifierAdapter != null) {
                modifierAdapter.notifyDataSetChanged();
            }
            // In left-to-right layouts the segment position is used directly as the index into the
            // sizes. The sizes list must therefore have more than i items.
            if (!LocaleConfig.getInstance().isRtl()) {
                // The selected id is stored before applyCoupon runs.
                fragment.selectedModifierId = menuItem.getSizes().getModifierItems().get(i).getId();
                MenuView menuView4 = fragment.menuPresenter;
                if (menuView4 != null) {
                    menuView4.applyCoupon(menuItem.getSizes().getModifierItems().get(i).getId());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                throw null;
            } else if (menuItem.getSizes().getModifierItems().size() > 1) {
                // Right-to-left layouts list the size segments in reverse order.
                if (menuItem.getSizes().getModifierItems().size() == 2) {
                    // With two sizes, segment 0 uses index 1 and segment 1 uses index
                    // 0; any other segment does nothing.
                    if (i == 0) {
                        fragment.selectedModifierId = menuItem.getSizes().getModifierItems().get(1).getId();
                        MenuView menuView5 = fragment.menuPresenter;
                        if (menuView5 != null) {
                            menuView5.applyCoupon(menuItem.getSizes().getModifierItems().get(1).getId());
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                        throw null;
                    } else if (i == 1) {
                        fragment.selectedModifierId = menuItem.getSizes().getModifierItems().get(0).getId();
                        MenuView menuView6 = fragment.menuPresenter;
                        if (menuView6 != null) {
                            menuView6.applyCoupon(menuItem.getSizes().getModifierItems().get(0).getId());
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                        throw null;
                    } else {
                        return;
                    }
                } else if (menuItem.getSizes().getModifierItems().size() != 3) {
                    return;
                } else {
                    // With three sizes, segments 0, 1 and 2 use indexes 2, 1 and 0; other
                    // segments do nothing.
                    if (i == 0) {
                        fragment.selectedModifierId = menuItem.getSizes().getModifierItems().get(2).getId();
                        MenuView menuView7 = fragment.menuPresenter;
                        if (menuView7 != null) {
                            menuView7.applyCoupon(menuItem.getSizes().getModifierItems().get(2).getId());
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                        throw null;
                    } else if (i == 1) {
                        fragment.selectedModifierId = menuItem.getSizes().getModifierItems().get(1).getId();
                        MenuView menuView8 = fragment.menuPresenter;
                        if (menuView8 != null) {
                            menuView8.applyCoupon(menuItem.getSizes().getModifierItems().get(1).getId());
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                        throw null;
                    } else if (i != 2) {
                        return;
                    } else {
                        fragment.selectedModifierId = menuItem.getSizes().getModifierItems().get(0).getId();
                        MenuView menuView9 = fragment.menuPresenter;
                        if (menuView9 != null) {
                            menuView9.applyCoupon(menuItem.getSizes().getModifierItems().get(0).getId());
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                        throw null;
                    }
                }
            } else {
                // Right to left with at most one size, the segment index is used as is.
                fragment.selectedModifierId = menuItem.getSizes().getModifierItems().get(i).getId();
                MenuView menuView10 = fragment.menuPresenter;
                if (menuView10 != null) {
                    menuView10.applyCoupon(menuItem.getSizes().getModifierItems().get(i).getId());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                    throw null;
                }
            }
        }
    }

    public ModifierSelectionListener(MenuItemFragment menuItemFragment, MenuItem menuItem) {
        this.fragment = menuItemFragment;
        this.menuItem = menuItem;
    }
}
