package app.state;

/**
 * Base of the screen states.
 */
public class BaseState {
}
