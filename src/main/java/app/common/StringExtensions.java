/*
 * Prefix check with optional case folding; an empty prefix always matches.
 */
package app.common;

public final class StringExtensions {
   public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
      return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
   }
}
