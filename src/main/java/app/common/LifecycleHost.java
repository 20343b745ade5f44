package app.common;

/**
 * The lifecycle a loader is bound to, handed in by the caller.
 */
public interface LifecycleHost {
}
