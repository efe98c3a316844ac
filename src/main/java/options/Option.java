package options;

/**
 * An option of a cart line (type only).
 */
public interface Option {
}
