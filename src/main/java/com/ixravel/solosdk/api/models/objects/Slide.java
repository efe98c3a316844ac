package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A banner of the home page sliders: its picture, which slider it belongs to ("top" or "mid") and
 * what a tap opens ("product" or "item", "category", "url" or "campaign", with its value).
 */
public class Slide {

    private String id;

    private String position;

    @SerializedName("image_uri")
    private String imageUri;

    @SerializedName("action_type")
    private String actionType;

    @SerializedName("action_value")
    private String actionValue;

    public String getId() {
        return id;
    }

    public String getPosition() {
        return position;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getActionType() {
        return actionType;
    }

    public String getActionValue() {
        return actionValue;
    }
}
