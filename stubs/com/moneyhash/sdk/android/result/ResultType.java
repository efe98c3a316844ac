/* Stand-in for the MoneyHash Android SDK (com.moneyhash.sdk.android), which no registry here serves: the members the app calls. */
package com.moneyhash.sdk.android.result;

/**
 * How a MoneyHash form ended.
 */
public enum ResultType {
    SUCCESSFUL,
    FAILED,
    CANCELLED
}
