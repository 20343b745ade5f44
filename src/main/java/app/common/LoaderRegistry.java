package app.common;

/**
 * Builds the data loader for a model class and a data class.
 */
public interface LoaderRegistry {
   DataLoader build(Class modelClass, Class dataClass);
}
