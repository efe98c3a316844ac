package com.ixravel.solosdk.api.models.objects;

/**
 * A pending redemption of loyalty points at a store's till.
 */
public class LoyaltyPointsPosRedemption {
}
