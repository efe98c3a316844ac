package actions;

import android.view.View;

/**
 * Merged click listener: the kind picks the action; view is the extra view it acts on.
 */
public final class SkipClickListener implements View.OnClickListener {

    public final Object target;
    public final View view;
    public final int kind;

    public SkipClickListener(Object target, View view, int kind) {
        this.target = target;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View clicked) {
        switch (kind) {
            case 1:
                // the promo dialog's SKIP closes it as its close button does
                view.performClick();
                break;
            default:
                break;
        }
    }
}
