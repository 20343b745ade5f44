package app.common;

/**
 * Makes a data loader from the loaders a registry builds.
 */
public interface ModelLoaderProvider {
   DataLoader createModelLoader(LoaderRegistry encoder);
}
