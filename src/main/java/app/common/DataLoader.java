package app.common;

/**
 * Loads the data of a model.
 */
public interface DataLoader {
}
