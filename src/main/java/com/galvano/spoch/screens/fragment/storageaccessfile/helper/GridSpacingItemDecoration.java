/*
 * Sets each grid cell's left and right offsets from its column, the adapter position modulo
 * spanCount, so the gaps between neighbouring columns always add up to spacing; top and bottom
 * offsets are left untouched.
 */
package com.galvano.spoch.screens.fragment.storageaccessfile.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
	public final int spanCount;
	public final int spacing;
	public final boolean includeEdge;

	public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
		this.spanCount = spanCount;
		this.spacing = spacing;
		this.includeEdge = includeEdge;
	}

	// Splits the spacing between the columns; with includeEdge the outer edges get spacing as well
	@Override
	public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);

		int spanCount = this.spanCount;
		int spacing = this.spacing;
		int column = position % spanCount;

		if(this.includeEdge) {
			// With spanCount 3 and spacing 12, the columns get left/right offsets of 12/4, 8/8 and
			// 4/12, so each inner gap is 4+8=12 and each outer edge is 12.
			outRect.left = spacing - column * spacing / spanCount;
			column = (column + 1) * spacing / spanCount;
			outRect.right = column;
		}
		else {
			// With the same numbers and no edges, the offsets are 0/8, 4/4 and 8/0, so the outer
			// edges get nothing and the inner gaps are still 12.
			outRect.left = column * spacing / spanCount;
			column = spacing - (column + 1) * spacing / spanCount;
			outRect.right = column;

		}
	}
}
