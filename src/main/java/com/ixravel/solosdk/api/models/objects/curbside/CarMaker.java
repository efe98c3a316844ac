package com.ixravel.solosdk.api.models.objects.curbside;

/**
 * A car maker the customer picks when registering a car for curbside pickup.
 */
public class CarMaker {
}
