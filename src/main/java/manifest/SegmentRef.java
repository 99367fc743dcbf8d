/*
 * Empty type with no fields or methods.
 */
package manifest;

public class SegmentRef {
}
