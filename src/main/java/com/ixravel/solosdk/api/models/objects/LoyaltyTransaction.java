package com.ixravel.solosdk.api.models.objects;

/**
 * A line of the customer's loyalty points history.
 */
public class LoyaltyTransaction {
}
