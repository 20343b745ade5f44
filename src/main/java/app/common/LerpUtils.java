package app.common;

public final class LerpUtils {
   // start plus fraction of the way to end, rounded.
   public static int lerp(int start, float fraction, int end) {
      return start + Math.round(fraction * (end - start));
   }
}
