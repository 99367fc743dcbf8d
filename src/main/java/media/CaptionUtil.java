/*
 * Walks an SEI buffer one message at a time, reads each type and size as variable-length sums,
 * keeps only caption payloads, and copies their cc_data triplets to every output. The buffer
 * position is shared state: after each message consume jumps to its end, however much the inner
 * readers consumed.
 */
package media;

import util.ParsableBytes;
import util.SampleConsumer;

/**
 * Takes CEA-608/708 caption data out of SEI messages.
 */
public final class CaptionUtil {
    /**
     * Hands each ATSC A/53 caption message (payload type 4, country 0xB5, provider 0x31, user id
     * "GA94", user data type 3) to consumeCcData and skips every other message.
     */
    public static void consume(long timeUs, ParsableBytes seiBuffer, SampleConsumer[] outputs) {
        // Even the shortest type and size pair takes two bytes, so a single trailing byte ends the
        // loop.
        while (seiBuffer.bytesLeft() > 1) {
            int payloadType = readSeiValue(seiBuffer);
            int payloadSize = readSeiValue(seiBuffer);
            int nextPosition = seiBuffer.position + payloadSize;
            // A size that runs past the buffer end stops all parsing; for example, size 20 with 12
            // bytes left returns here.
            if (payloadSize > seiBuffer.bytesLeft()) {
                return;
            }
            // Eight bytes cover the country, provider, user id and data type fields: 1 + 2 + 4 +
            // 1.
            if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = seiBuffer.readUnsignedByte();
                int providerCode = seiBuffer.readUnsignedShort();
                // The four-byte id is read only for provider 0x31; other providers get 0, which
                // cannot match the check below.
                int userIdentifier = providerCode == 0x31 ? seiBuffer.readInt() : 0;
                int userDataTypeCode = seiBuffer.readUnsignedByte();
                if (countryCode == 0xB5 && providerCode == 0x31 && userIdentifier == 0x47413934 && userDataTypeCode == 3) {
                    consumeCcData(timeUs, seiBuffer, outputs);
                }
            }
            // Setting the position from nextPosition skips any payload bytes the readers left,
            // including bytes after cc_data.
            seiBuffer.position = nextPosition;
        }
    }

    /**
     * Gives every output the cc_data triplets as one sample when the process flag (0x40) is set;
     * the count is the low 5 bits of the first byte, and a reserved byte follows it.
     */
    public static void consumeCcData(long timeUs, ParsableBytes ccDataBuffer, SampleConsumer[] outputs) {
        int firstByte = ccDataBuffer.readUnsignedByte();
        if ((firstByte & 0x40) == 0) {
            return;
        }
        ccDataBuffer.position++;
        // For example, a first byte of 0x43 has the flag set and a count of 3, so 9 bytes are
        // read.
        byte[] sample = ccDataBuffer.readBytes((firstByte & 0x1F) * 3);
        for (SampleConsumer output : outputs) {
            // Each output gets its own copied array in a new wrapper, so one consumer's reads or
            // writes cannot affect another.
            output.writeFrame(timeUs, new ParsableBytes(sample.clone()));
        }
    }

    // A value is the sum of its bytes, where each 0xFF byte means more bytes follow.
    private static int readSeiValue(ParsableBytes buffer) {
        // For example, the bytes FF FF 05 sum to 255 + 255 + 5 = 515 and consume three bytes.
        int value = 0;
        int b;
        do {
            b = buffer.readUnsignedByte();
            value += b;
        } while (b == 0xFF);
        return value;
    }
}
