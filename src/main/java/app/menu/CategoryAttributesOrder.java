/*
 * Sorts MenuCategory objects by the display order held in their attributes, lowest first; orders 4
 * and 1 return 3, putting the second first.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

public final class CategoryAttributesOrder implements Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    MenuCategory first = (MenuCategory)o1;
    MenuCategory second = (MenuCategory)o2;
    return (first.getAttributes().getDisplayOrder() - second.getAttributes().getDisplayOrder());
  }
}
