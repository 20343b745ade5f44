package app.common;

/**
 * A holder, made empty.
 */
public final class ObjectHolder {
}
