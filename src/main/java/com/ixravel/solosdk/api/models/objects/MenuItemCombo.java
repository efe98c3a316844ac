package com.ixravel.solosdk.api.models.objects;

import java.util.ArrayList;

/**
 * The combo of a menu item for one of its sizes: the components the customer fills.
 */
public class MenuItemCombo {

    public ArrayList<MenuItemComponents> components;
}
