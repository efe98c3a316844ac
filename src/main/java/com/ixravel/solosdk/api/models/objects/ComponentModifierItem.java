package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.database.entities.TranslatedEntity;

import java.util.List;

/**
 * One item that can fill a component of a combo (a side, a drink), with its own modifier groups.
 */
public class ComponentModifierItem {

    public String id;

    @SerializedName("item_id")
    public String itemId;

    public TranslatedEntity name;

    public double price;

    public boolean selected;

    @SerializedName("modifier_groups")
    public List<ModifierGroup> modifierGroups;
}
