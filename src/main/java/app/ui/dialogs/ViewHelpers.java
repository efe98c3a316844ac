/*
 * Small static helpers: text setters that all show an AppSession label for a key, plus string and
 * integer utilities.
 */
package app.ui.dialogs;

import android.widget.TextView;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.threeten.bp.temporal.TemporalField;

import core.AppSession;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHelpers {

    public static String appendField(String accumulated, TemporalField field) {
        // Concatenation uses the field's toString; a null field appends the text null.
        return accumulated + field;
    }

    public static void setLocalizedText(String templateKey, TextView textView) {
        AppSession session = AppSession.getInstance();
        String label = session.getLabel(templateKey);
        textView.setText(label);
    }

    public static void setTranslatedText(String templateKey, TextView textView) {
        setLocalizedText(templateKey, textView);
    }

    public static void setTranslation(String templateKey, TextView textView) {
        setLocalizedText(templateKey, textView);
    }

    public static void unsupportedResolve(Scope scope, String key, ParametersHolder params, String message) {
        Intrinsics.checkNotNullParameter(scope, key);
        Intrinsics.checkNotNullParameter(params, message);
        Intrinsics.throwUndefinedForReified();
        throw null;
    }

    public static int scaleAndOffset(int value, int mul, int div, int extra) {
        // Multiplies before dividing, and integer division truncates: value 7, mul 3, div 2, extra
        // 1 gives 21 / 2 = 10, then 11. A zero div throws ArithmeticException.
        return value * mul / div + extra;
    }
}
