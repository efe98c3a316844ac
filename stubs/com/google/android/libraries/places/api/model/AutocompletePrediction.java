package com.google.android.libraries.places.api.model;

/**
 * Stand-in for the Places SDK's AutocompletePrediction (a Google service). The app's
 * code names it only as a type of its address views' callbacks.
 */
public final class AutocompletePrediction {
}
