/*
 * Observable picker state holding a selected index, a count and an enabled flag; index and enabled
 * have setters, while count is written directly.
 */
package app.cart;

import observable.ObservableState;

public final class SelectionState extends ObservableState {
    public int index;
    public int count;
    public boolean enabled;

    public final void setIndex(int index) {
        throw null;
    }

    public final void setEnabled(boolean enabled) {
        throw null;
    }

    protected SelectionState() {
        super(0);
    }
}
