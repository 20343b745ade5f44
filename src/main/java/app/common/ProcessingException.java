/*
 * An unchecked exception carrying an error message and, optionally, the underlying cause.
 */
package app.common;

public final class ProcessingException extends RuntimeException {
    public ProcessingException(String error) {
        super(error);
    }

    public ProcessingException(String error, Throwable cause) {
        super(error, cause);
    }
}
