package app.common;

import java.nio.ByteBuffer;

/**
 * A table inside a little-endian FlatBuffers buffer, starting at position.
 */
public final class FlatTable {

    public final ByteBuffer buffer;
    public final int position;

    public FlatTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /**
     * Offset of a field from the table start, looked up at vtableOffset in the table's vtable;
     * 0 when the field is absent.
     */
    public int offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        if (vtableOffset >= (buffer.getShort(vtable) & 0xFFFF)) {
            return 0;
        }
        return buffer.getShort(vtable + vtableOffset) & 0xFFFF;
    }
}
