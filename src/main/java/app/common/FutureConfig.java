package app.common;

/**
 * Static settings read by the future classes, such as Failure.
 */
public final class FutureConfig {
    public static boolean enabled;
}
