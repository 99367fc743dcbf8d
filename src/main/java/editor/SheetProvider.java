/*
 * Factory that builds a PopupSheet for a given BlockTextField.
 */
package editor;

import org.telegram.ui.Components.PopupSheet;

public interface SheetProvider {
    PopupSheet createSheet(BlockTextField field);
}
