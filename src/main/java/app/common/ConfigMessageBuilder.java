package app.common;

/**
 * Builds a {@link ConfigMessage}, over a new message made from the default instance.
 */
public final class ConfigMessageBuilder {

    public final ConfigMessage instance;

    public ConfigMessageBuilder(final ConfigMessage defaultInstance) {
        instance = (ConfigMessage) defaultInstance.invokeMethod(4);
    }
}
