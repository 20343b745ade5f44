package app.common;

import java.util.function.IntPredicate;

/**
 * Tell whether a wire number is a known value of a {@link ConfigMessage} enum field.
 */
public final class FieldVerifiers {

    private FieldVerifiers() {}

    /** Modes are numbered from 1 and kept as mode - 1 (see ConfigMessage.setMode). */
    public static final IntPredicate modeVerifier = number -> number >= 0;

    public static final IntPredicate versionVerifier = number -> {
        for (final ConfigVersion version : ConfigVersion.values()) {
            if (version.number == number) {
                return true;
            }
        }
        return false;
    };
}
