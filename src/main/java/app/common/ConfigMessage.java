/*
 * Holds a configuration message with two optional int fields, mode and version, plus a single
 * value that is either a SettingsMessage or a DetailsMessage. Presence of mode and version is
 * tracked as bits in bitField0_, and which value is held is tracked in valueCase_. The static
 * setters change a given instance in place. newBuilder and invokeMethod both work from the default
 * instance, which is registered with LiteMessage when the class loads.
 */
package app.common;

public final class ConfigMessage extends LiteMessage {

    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        final ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        LiteMessage.registerDefault(ConfigMessage.class, configMessage);
    }

    /**
     * Bit 1 is set once mode has been assigned, and bit 2 once version has been assigned.
     */
    private int bitField0_;
    private Object value_;
    private int mode_;
    private int version_;
    /**
     * 0 means no value is held, 3 means settings and 4 means details. Both kinds share value_, so
     * setting one replaces the other.
     */
    private int valueCase_ = 0;

    public ConfigMessage() {}

    public static void setVersion(final ConfigMessage message, final ConfigVersion version) {
        message.version_ = version.number;
        message.bitField0_ |= 2;
    }

    public static void setDetails(final ConfigMessage message, final DetailsMessage details) {
        message.value_ = details;
        message.valueCase_ = 4;
    }

    public static void setSettings(final ConfigMessage message, final SettingsMessage settings) {
        message.value_ = settings;
        message.valueCase_ = 3;
    }

    public static void setMode(final ConfigMessage message, final int mode) {
        // The value is stored minus one, so setMode(m, 3) keeps 2 in mode_.
        message.mode_ = mode - 1;
        message.bitField0_ |= 1;
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object invokeMethod(
            final int methodToInvoke) {
        // The index is shifted down by one. For example, methodToInvoke 4 lands on case 3 and
        // yields a fresh empty ConfigMessage.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objects = new Object[]{"", "", "", "", FieldVerifiers.modeVerifier, ConfigOption.class, SettingsMessage.class, DetailsMessage.class, "", FieldVerifiers.versionVerifier};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final DetailsMessage getDetails() {
        // When value_ holds settings or nothing, the DetailsMessage default is returned instead of
        // null.
        if (valueCase_ == 4) {
            return (DetailsMessage) value_;
        }
        return DetailsMessage.getDefaultInstance();
    }
}
