package options;

/**
 * One choice of a cart line's option (type only).
 */
public interface OptionItem {
}
