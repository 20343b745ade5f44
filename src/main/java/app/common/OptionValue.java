package app.common;

/**
 * The value of an option.
 */
public final class OptionValue {
}
