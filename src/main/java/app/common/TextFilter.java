/*
 * Decides whether the given character sequence matches this filter.
 */
package app.common;

public interface TextFilter {
   boolean isMatch(CharSequence next);
}
