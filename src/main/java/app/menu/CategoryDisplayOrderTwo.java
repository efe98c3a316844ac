/*
 * Sorts MenuCategory objects by their direct display order, smallest first; comparing 9 with 9
 * returns 0, so both count as equal.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

public final class CategoryDisplayOrderTwo implements Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    MenuCategory first = (MenuCategory)o1;
    MenuCategory second = (MenuCategory)o2;
    return (first.getDisplayOrder() - second.getDisplayOrder());
  }
}
