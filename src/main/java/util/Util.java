/*
 * Clamps a value into [min, max]. If min exceeds max, min wins: constrainValue(5, 4, 3) returns 4.
 */
package util;

public final class Util {
    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
