/*
 * Observable state holding a single chosen Option, kept in a public field and also set through
 * setOption.
 */
package app.cart;

import observable.ObservableState;

import options.Option;

public final class ItemOptionState extends ObservableState {
    public Option option;

    public final void setOption(Option option) {
        throw null;
    }

    protected ItemOptionState() {
        super(0);
    }
}
