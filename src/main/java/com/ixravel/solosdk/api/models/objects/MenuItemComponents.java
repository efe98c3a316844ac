package com.ixravel.solosdk.api.models.objects;

import java.util.List;

/**
 * One component of a combo (its side, its drink ...) and the items that can fill it.
 */
public class MenuItemComponents {

    public Translated name;

    public List<ComponentModifierItem> items;
}
