package app.common;

/**
 * Unchecked exception a future fails with; kind tells which failure it stands for.
 */
public final class FutureException extends RuntimeException {
    // Which failure this exception stands for.
    public final byte kind;

    public FutureException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }
}
