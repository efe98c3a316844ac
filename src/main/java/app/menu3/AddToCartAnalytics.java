package app.menu3;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.base.BaseActivity;

import app.settings.PaymentSettings;

import fq.c0_2;

import rq.l_2;

import kotlin.jvm.internal.Intrinsics;
import sq.o_2;

public final class AddToCartAnalytics extends o_2 implements l_2 {
    public final String eventName;

    /**
     * The argument must be a BaseActivity. The event is logged with PaymentSettings.pendingExtras,
     * read at the moment of the call.
     */
    @Override
    public final Object invoke(Object e) {
        Intrinsics.checkNotNullParameter(e, "it");
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance((BaseActivity) e);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(it)");
        instance.a(this.eventName, PaymentSettings.pendingExtras);
        return c0_2.a;
    }

    public AddToCartAnalytics() {
        super(1);
        this.eventName = "add_to_cart_event";
    }
}
