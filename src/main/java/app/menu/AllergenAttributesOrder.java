/*
 * Sorts Allergen objects by the display order in their attributes, lowest first: orders 3 and 5
 * give -2, so the first comes earlier.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.Allergen;

import java.util.Comparator;

public final class AllergenAttributesOrder implements Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    Allergen first = (Allergen)o1;
    Allergen second = (Allergen)o2;
    return (first.getAttributes().getDisplayOrder() - second.getAttributes().getDisplayOrder());
  }
}
