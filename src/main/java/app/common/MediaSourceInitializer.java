package app.common;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Points a media retriever or extractor at a source.
 */
public interface MediaSourceInitializer {
   void setDataSource(MediaMetadataRetriever retriever, Object source);

   void setDataSource(MediaExtractor extractor, Object source) throws IOException;
}
