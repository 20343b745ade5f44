/*
 * Checks the smaller jobs of CompatUtils: choosing a model loader, feeding a ByteBuffer to media
 * readers, logging install results and building loaders. MediaExtractor is shadowed so its
 * setDataSource records the MediaDataSource in a static list instead of reading media; an
 * anonymous MediaMetadataRetriever adds to the same list. That list is never cleared, so the size
 * check relies on only one test in this class adding to it.
 */
package app.common;

import static org.junit.Assert.*;

import android.content.Context;
import android.media.MediaDataSource;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CompatUtilsTest.CapturingExtractor.class)
public class CompatUtilsTest {
   /**
    * Shared by the shadow and the retriever subclass; holds every source handed over during the
    * run.
    */
   static final List<MediaDataSource> sources = new ArrayList<>();

   @Implements(MediaExtractor.class)
   public static class CapturingExtractor {
      /**
       * Replaces the real method, so the bytes are never parsed as media and only the wrapping
       * source is kept.
       */
      @Implementation
      protected void setDataSource(MediaDataSource source) {
         sources.add(source);
      }
   }

   @Test
   public void createModelLoaderWrapsWhatTheRegistryBuildsForTheKind() {
      // Records the model and data classes in the order the registry is asked.
      List<Class> asked = new ArrayList<>();
      DataLoader built = new DataLoader() {};
      LoaderRegistry registry = (model, data) -> {
         asked.add(model);
         asked.add(data);
         return built;
      };
      // The constructor byte picks the kind: 11 yields a FileDescriptorLoader asking for Uri to
      // ParcelFileDescriptor, 0 a UrlStreamLoader asking for ImageUrl to InputStream.
      DataLoader fd = new CompatUtils((byte) 11).createModelLoader(registry);
      DataLoader url = new CompatUtils((byte) 0).createModelLoader(registry);
      assertSame(built, ((FileDescriptorLoader) fd).loader);
      assertSame(built, ((UrlStreamLoader) url).loader);
      // The fd loader is built first, so its pair comes first.
      assertEquals(List.of(Uri.class, ParcelFileDescriptor.class, ImageUrl.class, InputStream.class), asked);
   }

   @Test
   public void setDataSourceReadsTheBufferBack() throws IOException {
      CompatUtils utils = new CompatUtils((byte) 0);
      // Overridden so the retriever records the source instead of reading it.
      MediaMetadataRetriever retriever = new MediaMetadataRetriever() {
         @Override
         public void setDataSource(MediaDataSource source) {
            sources.add(source);
         }
      };
      ByteBuffer buffer = ByteBuffer.wrap(new byte[] {1, 2, 3, 4});
      utils.setDataSource(retriever, buffer);
      utils.setDataSource(new MediaExtractor(), buffer);
      assertEquals(2, sources.size());
      for (MediaDataSource source : sources) {
         byte[] out = new byte[8];
         assertEquals(4, source.getSize());
         // Reading at 2 with room for 7 finds only 2 bytes left of 4, so 3 and 4 land at out[1]
         // and out[2] and the rest stays 0.
         assertEquals(2, source.readAt(2, out, 1, 7));
         assertArrayEquals(new byte[] {0, 3, 4, 0, 0, 0, 0, 0}, out);
         // A position equal to the size is past the end and answers -1.
         assertEquals(-1, source.readAt(4, out, 0, 1));
      }
      // The target and data are cast by the method, so a wrong pairing fails with
      // ClassCastException.
      assertThrows(ClassCastException.class, () -> utils.setDataSource(retriever, new byte[4]));
      assertThrows(ClassCastException.class, () -> utils.setDataSource(new MediaExtractor(), "x"));
   }

   @Test
   public void logInstallResultPicksLevelAndName() {
      IOException e = new IOException();
      // Code 7 with an exception logs at ERROR with that exception; code 1 without one logs at
      // DEBUG.
      new CompatUtils((byte) 0).logInstallResult(7, e);
      new CompatUtils((byte) 0).logInstallResult(1, null);
      List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
      assertEquals(new ShadowLog.LogItem(Log.ERROR, "ProfileInstaller", "RESULT_IO_EXCEPTION", e), logs.get(0));
      assertEquals(new ShadowLog.LogItem(Log.DEBUG, "ProfileInstaller", "RESULT_INSTALL_SUCCESS", null), logs.get(1));
   }

   @Test
   public void createUnsupportedThrows() {
      // Fails for any class passed.
      assertThrows(IllegalStateException.class, () -> new CompatUtils((byte) 0).createUnsupported(Object.class));
   }

   @Test
   public void createLoaderKeepsItsArguments() {
      Glide glide = new Glide();
      LifecycleHost lifecycle = new LifecycleHost() {};
      // CompatUtils itself serves as the request tree node.
      RequestTreeNode node = new CompatUtils((byte) 0);
      Context context = RuntimeEnvironment.getApplication();
      Loader loader = new CompatUtils((byte) 0).createLoader(glide, lifecycle, node, context);
      assertSame(glide, loader.glide);
      assertSame(lifecycle, loader.lifecycle);
      assertSame(node, loader.treeNode);
      assertSame(context, loader.context);
   }
}
