package app.common;

public final class ExceptionUtils {
   // Always throws; callers rely on it never returning.
   public static void raise(String message) {
      throw new ProcessingException(message);
   }
}
