/*
 * Kotlin one-argument function object that shows the loading dialog on the MainActivity it
 * receives and returns Unit. super(1) gives the Lambda base its arity of one.
 */
package app.menu;

import com.ixravel.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowLoadingDialogAction extends Lambda<Unit> implements Function1<MainActivity, Unit> {

    public ShowLoadingDialogAction() {
        super(1);
    }

    @Override
    public final Unit invoke(MainActivity mainActivity) {
        mainActivity.showLoadingDialog();
        return Unit.INSTANCE;
    }
}
