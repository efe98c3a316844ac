package observable;

/**
 * Base of a piece of state that starts at the given value.
 */
public abstract class ObservableState {

    public final int initial;

    protected ObservableState(int initial) {
        this.initial = initial;
    }
}
