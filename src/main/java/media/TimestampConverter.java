/*
 * Maps a time in microseconds to a scaled long value.
 */
package media;

public interface TimestampConverter {
    long scaleTime(long timeUs);
}
