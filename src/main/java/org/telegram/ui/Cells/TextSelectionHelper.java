/*
 * Empty class with no fields or methods of its own.
 */
package org.telegram.ui.Cells;

public class TextSelectionHelper {
}
