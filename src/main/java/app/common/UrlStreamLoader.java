package app.common;

/**
 * A data loader for URL streams, wrapping the loader it is made with.
 */
public final class UrlStreamLoader implements DataLoader {
   public final DataLoader loader;

   public UrlStreamLoader(DataLoader loader) {
      this.loader = loader;
   }
}
