package com.ixravel.solosdk.api.models.objects;

/**
 * A banner of the home page sliders.
 */
public class Slide {
}
