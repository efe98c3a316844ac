/*
 * Handles the keyboard's editor action for the screen its kind selects; only kind 1 is handled,
 * and it hides the soft keyboard.
 */
package listeners;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Merged editor-action listener (its kind picks the screen).
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {

    public final Object target;
    public final int kind;

    public EditorActionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (kind) {
            case 1:
                // the menu item screen's notes: done hides the keyboard
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // The action id is not checked, so any editor action hides the keyboard; true
                // marks it consumed, while other kinds return false and keep the default
                // behaviour.
                return true;
            default:
                return false;
        }
    }
}
