/*
 * Holds a loyalty tier as Gson reads it: its name and, from the server key "collect_rules", its
 * CollectRules.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A loyalty tier and its earning rules.
 */
public class Tier {

    private String name;

    @SerializedName("collect_rules")
    private CollectRules collectRules;

    public String getName() {
        return name;
    }

    public CollectRules getCollectRules() {
        return collectRules;
    }
}
