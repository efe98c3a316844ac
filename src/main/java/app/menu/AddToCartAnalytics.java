/*
 * A one-argument Kotlin function that logs a fixed Firebase Analytics event. The argument must be
 * the current activity, and the event's parameters are whatever bundle
 * PaymentSettings.pendingExtras holds when the function runs.
 */
package app.menu;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.base.BaseActivity;

import app.settings.PaymentSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddToCartAnalytics extends Lambda implements Function1 {
    public final String eventName;

    @Override
    public final Object invoke(Object e) {
        // A null argument fails here. Any argument that is not a BaseActivity fails with
        // ClassCastException on the next line.
        Intrinsics.checkNotNullParameter(e, "it");
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance((BaseActivity) e);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(it)");
        // pendingExtras is read on every call, so each event carries the extras as they stand at
        // that moment.
        instance.logEvent(this.eventName, PaymentSettings.pendingExtras);
        return Unit.INSTANCE;
    }

    public AddToCartAnalytics() {
        // The 1 passed to Lambda declares that the function takes one parameter.
        super(1);
        this.eventName = "add_to_cart_event";
    }
}
