/*
 * Pairs an EditorScreen with a BlockTextField. The private constructor leaves create as the only
 * way to build one, and both references stay fixed.
 */
package org.telegram.ui.Components;

import editor.BlockTextField;
import editor.EditorScreen;

public class PopupSheet {
    public final EditorScreen screen;
    public final BlockTextField field;

    private PopupSheet(EditorScreen screen, BlockTextField field) {
        this.screen = screen;
        this.field = field;
    }

    public static PopupSheet create(EditorScreen screen, BlockTextField field) {
        return new PopupSheet(screen, field);
    }
}
