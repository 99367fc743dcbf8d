/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package org.telegram.ui.Cells;

public interface CellHost {
}
