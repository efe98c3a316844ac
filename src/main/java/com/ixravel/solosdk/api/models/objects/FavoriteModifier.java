package com.ixravel.solosdk.api.models.objects;

/**
 * A modifier saved with a favourite.
 */
public class FavoriteModifier {

    private String name;

    public String getName() {
        return name;
    }
}
