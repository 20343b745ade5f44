package app.common;

/**
 * The base type of view models.
 */
public abstract class ViewModelBase {
}
