package app.common;

/**
 * Holds the throwable a future failed with.
 */
public final class Failure {

    static {
        new Failure(new FutureException("Failure occurred while trying to finish a future.", (byte) 2));
    }

    public final Throwable error;

    public Failure(Throwable error) {
        this.error = error;
    }
}
