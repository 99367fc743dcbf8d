/*
 * Callback that receives one frame's time and its bytes as a ParsableBytes; a lambda can implement
 * it.
 */
package util;

public interface SampleConsumer {
    void writeFrame(long timeUs, ParsableBytes data);
}
