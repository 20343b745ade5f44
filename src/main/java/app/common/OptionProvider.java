/*
 * Gives the default OptionValue for a version and the abi flag.
 */
package app.common;

public interface OptionProvider {
   OptionValue getDefaultValue(int version, boolean abi);
}
