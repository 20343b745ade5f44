package app.common;

/**
 * The settings a {@link ConfigMessage}'s value can hold.
 */
public final class SettingsMessage {}
