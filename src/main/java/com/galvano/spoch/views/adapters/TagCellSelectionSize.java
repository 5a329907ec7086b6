package com.galvano.spoch.views.adapters;

/**
 * The two heights a tag cell's selection border switches between: selectedHeight while the row is
 * selected, unselectedHeight otherwise.
 */
public final class TagCellSelectionSize {
    public final int selectedHeight;
    public final int unselectedHeight;

    public TagCellSelectionSize(int selectedHeight, int unselectedHeight) {
        this.selectedHeight = selectedHeight;
        this.unselectedHeight = unselectedHeight;
    }
}
