/*
 * Orders Ingredient objects by the display order in their attributes, ascending; orders 1 and 3
 * give -2, so the first ingredient comes first.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.Ingredient;

import java.util.Comparator;

public final class IngredientAttributesOrder implements Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    Ingredient first = (Ingredient)o1;
    Ingredient second = (Ingredient)o2;
    return (first.getAttributes().getDisplayOrder() - second.getAttributes().getDisplayOrder());
  }
}
