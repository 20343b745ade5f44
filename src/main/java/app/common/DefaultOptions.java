/*
 * Holds one shared OptionValue that serves as the default value.
 */
package app.common;

public final class DefaultOptions {
   public static final OptionValue DEFAULT = new OptionValue();
}
