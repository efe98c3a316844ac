package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * How a loyalty tier earns points: so many points per amount spent.
 */
public class CollectRules {

    @SerializedName("earn_point")
    private Integer earnPoint;

    @SerializedName("per_sar")
    private double perSar;

    public Integer getEarnPoint() {
        return earnPoint;
    }

    /**
     * The amount to spend for each earnPoint points.
     */
    public double getPerSar() {
        return perSar;
    }
}
