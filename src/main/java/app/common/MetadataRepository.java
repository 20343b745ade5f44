package app.common;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The emoji metadata, read from a FlatBuffers buffer whose root table is the metadata list.
 */
public final class MetadataRepository {

    public final FlatTable metadataList;

    public MetadataRepository(ByteBuffer metadata) {
        ByteBuffer buffer = metadata.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        int start = buffer.position();
        this.metadataList = new FlatTable(buffer, start + buffer.getInt(start));
    }
}
