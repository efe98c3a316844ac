/* Stand-in for the Android support library (android.support.v4), which no registry here serves and which material-calendarview 1.4.3 calls: the members it calls, on the AndroidX classes. */
package android.support.v4.util;

import android.util.SparseArray;

/**
 * The support library's SparseArrayCompat, on the platform's SparseArray.
 */
public class SparseArrayCompat<E> extends SparseArray<E> {
}
