package app.common;

/**
 * The versions a {@link ConfigMessage} can name; each keeps its wire number.
 * The code names no version yet.
 */
public enum ConfigVersion {
    ;

    public final int number;

    ConfigVersion(final int number) {
        this.number = number;
    }
}
