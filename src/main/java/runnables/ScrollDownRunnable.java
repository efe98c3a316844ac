package runnables;

import android.view.View;

import com.ixravel.curbside.dialog.CarMakerDialog;

/**
 * Posted work of the app's screens: kind 10 scrolls the
 * car maker dialog down to the custom maker entry.
 */
public final class ScrollDownRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScrollDownRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10:
                ((CarMakerDialog) target).scrollView.fullScroll(View.FOCUS_DOWN);
                break;
            default:
                break;
        }
    }
}
