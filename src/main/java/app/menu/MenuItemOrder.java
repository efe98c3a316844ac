/*
 * Sorts MenuItem objects by their display order, lowest first; orders 5 and 2 return 3, so the
 * second item comes first.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Comparator;

public final class MenuItemOrder implements Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    MenuItem first = (MenuItem)o1;
    MenuItem second = (MenuItem)o2;
    return (first.getDisplayOrder() - second.getDisplayOrder());
  }
}
