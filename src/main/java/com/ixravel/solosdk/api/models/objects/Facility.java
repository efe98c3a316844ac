package com.ixravel.solosdk.api.models.objects;

/**
 * A facility of a store (parking, wifi ...), as the server lists it.
 */
public class Facility {
}
