/* Stand-in for the support library's SparseArrayCompat (com.android.support), which material-calendarview 1.4.3 uses as a cache and which can't sit beside AndroidX here: the platform's SparseArray under the support name. */
package android.support.v4.util;

import android.util.SparseArray;

public class SparseArrayCompat<E> extends SparseArray<E> {
}
