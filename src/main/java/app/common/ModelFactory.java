package app.common;

/**
 * Makes a view model of the given class.
 */
public interface ModelFactory {
   ViewModelBase createUnsupported(Class modelClass);
}
