package com.ixravel.solosdk.api.models.objects;

/**
 * One rating question of an order and the customer's answer.
 */
public class Rating {

    private Attributes attributes;

    public Rating() {
        attributes = new Attributes();
    }

    /**
     * The question for one item of an order, with the stars given so far (0 while unanswered).
     */
    public Rating(String orderId, String itemId, String name, int rating) {
        attributes = new Attributes();
        attributes.order = orderId;
        attributes.item = itemId;
        attributes.name = name;
        attributes.rating = rating;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * The server fields of a rating.
     */
    public static class Attributes {

        private int rating;
        private String order;
        private String item;
        private String name;

        /**
         * The stars given, 0 while unanswered.
         */
        public int getRating() {
            return rating;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }

        public String getOrder() {
            return order;
        }

        public String getItem() {
            return item;
        }

        public String getName() {
            return name;
        }
    }
}
