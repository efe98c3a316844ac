package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A marketing campaign (an offer or digital coupon) and the promotion it applies.
 */
public class Campaign {

    private String id;

    private Attributes attributes;

    private Promotion promotion;

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    /**
     * The server fields of a campaign.
     */
    public static class Attributes {

        private String name;

        private String description;

        @SerializedName("image_uri")
        private String imageUri;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUri() {
            return imageUri;
        }
    }
}
