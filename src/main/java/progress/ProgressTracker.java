package progress;

/**
 * The type of Edit Profile's helper field, which the screen declares and never uses.
 */
public class ProgressTracker {
}
