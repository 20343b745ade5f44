package app.common;

/**
 * The details a {@link ConfigMessage}'s value can hold.
 */
public final class DetailsMessage {

    private static final DetailsMessage DEFAULT_INSTANCE = new DetailsMessage();

    public static DetailsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
