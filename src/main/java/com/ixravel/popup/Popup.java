package com.ixravel.popup;

import com.google.gson.annotations.SerializedName;

/**
 * The popup the home page shows once: an image, a label and a button with its action.
 */
public class Popup {

    private String label;

    @SerializedName("image_uri")
    private String imageUri;

    @SerializedName("button_label")
    private String buttonLabel;

    @SerializedName("action_type")
    private String actionType;

    @SerializedName("action_value")
    private String actionValue;

    public String getLabel() {
        return label;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    /**
     * What the button opens (a menu item, a category, a campaign ...).
     */
    public String getActionType() {
        return actionType;
    }

    /**
     * The id or link the button's action opens.
     */
    public String getActionValue() {
        return actionValue;
    }
}
