package app.common;

/**
 * Listener for a monitor, handed in by the caller.
 */
public interface MonitorListener {
}
