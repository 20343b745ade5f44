package app.common;

/**
 * Tells whether a model class is supported.
 */
public interface TypeSupport {
   boolean isSupported(Class modelClass);
}
