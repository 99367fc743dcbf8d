/*
 * Cursor over a byte array held by reference, so writes to the array show through.
 */
package util;

import java.util.Arrays;

/**
 * Reads big-endian values from a byte array, moving position past each read.
 */
public final class ParsableBytes {
    public final byte[] data;
    public int position;

    public ParsableBytes(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Java evaluates the left read first, so the first byte is the high one: bytes 0x01 0x02
        // give 258.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        // Four bytes, the first one highest; if that byte is 0x80 or more, the int comes out
        // negative.
        return (readUnsignedShort() << 16) | readUnsignedShort();
    }

    public byte[] readBytes(int length) {
        // Advances first, then copies the length bytes just passed over.
        position += length;
        return Arrays.copyOfRange(data, position - length, position);
    }
}
