package app.common;

/**
 * Builds and throws the exceptions that argument and state checks report.
 */
public final class ErrorHelper {

    private ErrorHelper() {}

    public static void illegalArgument(int value, int capacity, String message) {
        StringBuilder text = new StringBuilder(capacity);
        text.append(message);
        text.append(value);
        throw new IllegalArgumentException(text.toString());
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
