/*
 * Orders ModifierGroup objects by the display order kept in their attributes, smallest first;
 * orders 1 and 1 return 0, so neither is placed ahead.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

public final class ModifierGroupOrderTwo implements Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    ModifierGroup first = (ModifierGroup)o1;
    ModifierGroup second = (ModifierGroup)o2;
    return (first.getAttributes().getDisplayOrder() - second.getAttributes().getDisplayOrder());
  }
}
