package app.state;

import org.jetbrains.annotations.NotNull;

/**
 * a BaseState that is empty.
 */
public final class EmptyState extends BaseState {

    @NotNull
    public static final EmptyState EMPTY = new EmptyState();

}
