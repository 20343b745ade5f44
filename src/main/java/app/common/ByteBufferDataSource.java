package app.common;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/**
 * A media source that reads its bytes from a ByteBuffer.
 */
public final class ByteBufferDataSource extends MediaDataSource {
   public final ByteBuffer buffer;

   public ByteBufferDataSource(ByteBuffer buffer) {
      this.buffer = buffer;
   }

   @Override
   public final int readAt(long position, byte[] buffer, int offset, int size) {
      // Copies up to size bytes from position; -1 at or past the end.
      if (position >= this.buffer.limit()) {
         return -1;
      }
      this.buffer.position((int)position);
      int count = Math.min(size, this.buffer.remaining());
      this.buffer.get(buffer, offset, count);
      return count;
   }

   @Override
   public final long getSize() {
      return this.buffer.limit();
   }

   @Override
   public final void close() {
      // Nothing to release: the buffer belongs to the caller.
   }
}
