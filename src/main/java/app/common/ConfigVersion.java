package app.common;

/**
 * The versions a {@link ConfigMessage} can name; each keeps its wire number.
 */
public enum ConfigVersion {
    UNSPECIFIED(0),
    V1(1);

    public final int number;

    ConfigVersion(final int number) {
        this.number = number;
    }
}
