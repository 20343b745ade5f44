package app.common;

/**
 * Builds a response from the headers an exchange reads.
 */
public final class ResponseBuilder {
    public Exchange exchange;
}
