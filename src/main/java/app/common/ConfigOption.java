package app.common;

/**
 * A message a {@link ConfigMessage}'s value can hold.
 */
public final class ConfigOption {}
