/* Stand-in for the MoneyHash Android SDK (com.moneyhash.sdk.android), which no registry here serves: the members the app calls. */
package com.moneyhash.sdk.android.common;

/**
 * What a MoneyHash intent does.
 */
public enum IntentType {
    PAYMENT,
    PAYOUT
}
