/*
 * An empty, final BaseState subtype whose type alone sets it apart from other states.
 */
package app.state;

public final class LoadedState extends BaseState {
}
