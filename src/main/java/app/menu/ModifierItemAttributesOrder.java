/*
 * Sorts ModifierItem objects by the display order in their attributes, ascending; orders 3 and 8
 * give -5, so the first item is listed earlier.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Comparator;

public final class ModifierItemAttributesOrder implements Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    ModifierItem first = (ModifierItem)o1;
    ModifierItem second = (ModifierItem)o2;
    return (first.getAttributes().getDisplayOrder() - second.getAttributes().getDisplayOrder());
  }
}
