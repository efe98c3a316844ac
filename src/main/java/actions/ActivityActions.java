package actions;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs a step on a screen only while there is one.
 */
public final class ActivityActions {

    private ActivityActions() {
    }

    public static <T> void runIfPresent(@Nullable T host, Function1<? super T, Unit> fn) {
        if (host != null) {
            fn.invoke(host);
        }
    }
}
