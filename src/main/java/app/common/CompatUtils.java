/*
 * Bundles many small, unrelated callbacks into one class, so each interface method answers on its
 * own and shares no state with the others. The byte field kind is read only by createModelLoader,
 * where it picks between two Glide model loaders. The other methods cover profile-install result
 * logging, the current time, wrapping a ByteBuffer as a media data source, loader creation, tab
 * indicator geometry and protocol-name parsing. The static helpers need no instance.
 */
package app.common;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;

import org.json.JSONObject;

public class CompatUtils implements RequestTreeNode, TimeSource, ModelFactory, InstallDiagnostics, LoaderBuilder,
      ModelLoaderProvider, MediaSourceInitializer, InstanceFactory, OptionProvider, TextFilter, TypeSupport {
   // Selects which of the merged behaviours this instance provides.
   public final byte kind;

   public CompatUtils(Object x, byte kind) {
      this.kind = kind;
   }

   /**
    * Always fixes kind to 1; both arguments are ignored.
    */
   public CompatUtils(com.bumptech.glide.manager.a x, MonitorListener ignored) {
      this.kind = 1;
   }

   public CompatUtils(byte kind) {
      this.kind = kind;
   }

   @Override
   public final long getCurrentTimeMillis() {
      return System.currentTimeMillis();
   }

   @Override
   public final void setDataSource(MediaMetadataRetriever retriever, Object source) {
      // The source must be a ByteBuffer, or the cast throws ClassCastException before the
      // retriever is touched.
      retriever.setDataSource(new ByteBufferDataSource((ByteBuffer)source));
   }

   @Override
   public final ViewModelBase createUnsupported(Class modelClass) {
      // Throws for every model class, so callers must never route a creation request here.
      throw new IllegalStateException("This should never be called.");
   }

   @Override
   public final void logCompressedProfile() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   @Override
   public final void logInstallResult(int code, Serializable value) {
      // Code 9 and any unlisted code leave the message empty, and the empty text is still logged
      // at debug level.
      String msg = "";
      switch (code) {
         case 1:
            msg = "RESULT_INSTALL_SUCCESS";
            break;
         case 2:
            msg = "RESULT_ALREADY_INSTALLED";
            break;
         case 3:
            msg = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
         case 4:
            msg = "RESULT_NOT_WRITABLE";
            break;
         case 5:
            msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
         case 6:
            msg = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
         case 7:
            msg = "RESULT_IO_EXCEPTION";
            break;
         case 8:
            msg = "RESULT_PARSE_EXCEPTION";
            break;
         case 10:
            msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
         case 11:
            msg = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            break;
      }
      // Codes 6, 7 and 8 are logged at error level with value cast to Throwable, so for them value
      // must be a Throwable or null. For example, code 7 logs RESULT_IO_EXCEPTION with that
      // exception's stack trace.
      if (code != 6 && code != 7 && code != 8) {
         Log.d("ProfileInstaller", msg);
      } else {
         Log.e("ProfileInstaller", msg, (Throwable)value);
      }
   }

   @Override
   public final Loader createLoader(Glide glide, LifecycleHost lifecycle, RequestTreeNode requestManagerTreeNode, Context context) {
      return new Loader(glide, lifecycle, requestManagerTreeNode, context);
   }

   @Override
   public final void setDataSource(MediaExtractor extractor, Object source) throws IOException {
      // Has the same ByteBuffer requirement as the retriever overload, and any IOException from
      // the extractor propagates to the caller.
      extractor.setDataSource(new ByteBufferDataSource((ByteBuffer)source));
   }

   @Override
   public final Object createHolder() {
      return new ObjectHolder();
   }

   @Override
   public final boolean isSupported(Class modelClass) {
      return false;
   }

   @Override
   public final DataLoader createModelLoader(LoaderRegistry registry) {
      // Example: kind 11 wraps the registry's Uri-to-ParcelFileDescriptor loader, while kind 1, 5
      // or any other value wraps the ImageUrl-to-InputStream loader.
      switch(this.kind) {
         case 11:
            return new FileDescriptorLoader(registry.build(Uri.class, ParcelFileDescriptor.class), (byte) 0);
         default:
            return new UrlStreamLoader(registry.build(ImageUrl.class, InputStream.class));
      }
   }

   @Override
   public final OptionValue getDefaultValue(int version, boolean abi) {
      return DefaultOptions.DEFAULT;
   }

   public boolean isMatch(CharSequence next) {
      // Rejects every input.
      return false;
   }

   public void applyIndicatorBounds(TabLayout tabLayout, View startView, View endView, float offset, Drawable indicator) {
      // A null view yields an empty RectF, so that side's edges are taken as 0.
      RectF startBounds = getTabIndicatorBounds(tabLayout, startView);
      RectF endBounds = getTabIndicatorBounds(tabLayout, endView);
      // Only the left and right edges move, each computed by LerpUtils.lerp from the start tab's
      // edge and the end tab's edge at the given offset. The indicator keeps its current top and
      // bottom, so its height never changes.
      indicator.setBounds(
         LerpUtils.lerp((int)startBounds.left, offset, (int)endBounds.left),
         indicator.getBounds().top,
         LerpUtils.lerp((int)startBounds.right, offset, (int)endBounds.right),
         indicator.getBounds().bottom
      );
   }

   // Content bounds of a tab, at least 24dp wide; otherwise the whole view's bounds.
   public static RectF getTabIndicatorBounds(TabLayout layout, View view) {
      if (view == null) {
         return new RectF();
      }

      // Content-sized bounds apply only when the layout is not full-width and the view is a
      // TabContentView. Any other view takes its full frame.
      if (!layout.tabIndicatorFullWidth && view instanceof TabContentView) {
         TabContentView tabViewContent = (TabContentView)view;
         int contentWidth = tabViewContent.getContentWidth();
         int contentHeight = tabViewContent.getContentHeight();
         int minWidth = (int)DisplayUtils.dpToPx(24, tabViewContent.getContext());
         // Example: with 24dp equal to 48px, a 10px-wide content becomes 48px. For a tab whose
         // left is 100 and right is 300, the center is 200 and the bounds run from 176 to 224.
         if (contentWidth < minWidth) {
            contentWidth = minWidth;
         }

         int centerX = (tabViewContent.getRight() + tabViewContent.getLeft()) / 2;
         int centerY = (tabViewContent.getBottom() + tabViewContent.getTop()) / 2;
         int halfWidth = contentWidth / 2;
         // Integer halving drops a pixel from odd content heights, so the box is centred on the
         // view but may be one pixel short.
         int top = centerY - contentHeight / 2;
         int bottom = centerY + contentHeight / 2;
         return new RectF(centerX - halfWidth, top, halfWidth + centerX, bottom);
      }

      return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
   }

   public static HttpProtocol parseProtocol(String name) {
      // Exact names are checked first, and only then does any name beginning with "h3" (such as
      // "h3-29") map to HTTP_3.
      if (name.equals("http/1.0")) {
         return HttpProtocol.HTTP_1_0;
      } else if (name.equals("http/1.1")) {
         return HttpProtocol.HTTP_1_1;
      } else if (name.equals("h2_prior_knowledge")) {
         return HttpProtocol.H2_PRIOR_KNOWLEDGE;
      } else if (name.equals("h2")) {
         return HttpProtocol.HTTP_2;
      } else if (name.equals("spdy/3.1")) {
         return HttpProtocol.SPDY_3;
      } else if (name.equals("quic")) {
         return HttpProtocol.QUIC;
      } else if (StringExtensions.startsWith(name, "h3", false)) {
         return HttpProtocol.HTTP_3;
      } else {
         // Any unrecognised name is handed to ExceptionUtils.raise, and null is returned only if
         // that call returns.
         ExceptionUtils.raise("Unexpected protocol: ".concat(name));
         return null;
      }
   }

   public CompatUtils(JSONObject skuDetailsJsonObject) {
      // Fixes kind to 5 whatever the JSON contains.
      this.kind = 5;
      skuDetailsJsonObject.optString("billingPeriod");
      skuDetailsJsonObject.optString("priceCurrencyCode");
      skuDetailsJsonObject.optString("formattedPrice");
      skuDetailsJsonObject.optLong("priceAmountMicros");
      skuDetailsJsonObject.optInt("recurrenceMode");
      skuDetailsJsonObject.optInt("billingCycleCount");
   }
}
