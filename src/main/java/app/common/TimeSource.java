/*
 * Supplies the current time in milliseconds to whoever asks for it.
 */
package app.common;

public interface TimeSource {
   long getCurrentTimeMillis();
}
