package app.common;

/**
 * A data loader for file descriptors, wrapping the loader it is made with.
 */
public final class FileDescriptorLoader implements DataLoader {
   public final DataLoader loader;
   public final byte kind;

   public FileDescriptorLoader(DataLoader loader, byte kind) {
      this.loader = loader;
      this.kind = kind;
   }
}
