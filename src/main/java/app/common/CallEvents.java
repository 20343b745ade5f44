package app.common;

/**
 * Listener for the events of a call, handed to an exchange.
 */
public interface CallEvents {
}
