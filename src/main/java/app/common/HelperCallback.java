package app.common;

/**
 * Callback of a database open helper, kept by an exchange.
 */
public interface HelperCallback {
}
