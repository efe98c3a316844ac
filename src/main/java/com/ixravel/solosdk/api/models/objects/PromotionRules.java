package com.ixravel.solosdk.api.models.objects;

/**
 * A condition a promotion sets for the cart.
 */
public class PromotionRules {
}
