package com.ixravel.solosdk.api.models.objects;

/**
 * One rating question of an order and the customer's answer.
 */
public class Rating {

    private Attributes attributes;

    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * The server fields of a rating.
     */
    public static class Attributes {

        private int rating;

        /**
         * The stars given, 0 while unanswered.
         */
        public int getRating() {
            return rating;
        }
    }
}
