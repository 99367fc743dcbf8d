/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package text;

public class CueGroup {
}
