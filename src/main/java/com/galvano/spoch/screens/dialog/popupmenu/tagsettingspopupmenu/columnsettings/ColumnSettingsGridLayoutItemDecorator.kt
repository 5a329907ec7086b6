/*
 * Spaces grid items horizontally and, while drawing, shows a right-side panel on first-column
 * items whose tag or group the adapter lists. getItemOffsets splits gridSpacingPx into half-gaps
 * on inner edges only, so the outer edges of each row stay flush. onDraw skips lists backed by
 * TagSetManagementTagListAdapter and casts the adapter to match the view holder type it finds.
 */
package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvano.spoch.main.ui.screens.tagSet.TagSetManagementTagListAdapter
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.GroupTagsListBaseAdapter
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.TagChildViewHolder
import com.galvano.spoch.views.adapters.membertagslistbaseadapter.MemberChildViewHolder
import com.galvano.spoch.views.adapters.membertagslistbaseadapter.MemberTagsListBaseAdapter

/**
 * gridSpacingPx is the full gap between two neighbouring columns; because it is a var, a new value
 * is used by later offset computations.
 */
class ColumnSettingsGridLayoutItemDecorator(

    var gridSpacingPx: Int = 0

) : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Requires a GridLayoutManager with its LayoutParams on each child, or these casts throw.
        val manager = parent.layoutManager as GridLayoutManager
        val spanCount = manager.spanCount
        val gridSpacingPx = gridSpacingPx

        val gridLayoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        // A single column has no inner edges, so both insets are zero.
        if (spanCount == 1) {
            outRect.left = 0
            outRect.right = 0
        } else {
            val spanIndex = gridLayoutParams.spanIndex
            if (spanIndex == 0) {
                outRect.left = 0
            } else {
                // Each inner edge gets half the gap, so two neighbours add up to the full gap;
                // e.g. 16 px gives column 0 a right inset of 8 and column 1 a left inset of 8.
                outRect.left = gridSpacingPx / 2
            }

            // Items whose spans end at the last column get no right inset; e.g. with 3 columns,
            // spanIndex 2 plus spanSize 1 equals 3, and so does a full-width item at 0 with
            // spanSize 3.
            if (spanIndex + gridLayoutParams.spanSize == spanCount) {
                outRect.right = 0
            } else {
                outRect.right = gridSpacingPx / 2
            }
        }
    }

    /**
     * Panels are only ever set to VISIBLE here; nothing in this method hides them again.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.adapter !is TagSetManagementTagListAdapter) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val parentLayoutParams = child.layoutParams as GridLayoutManager.LayoutParams
                val viewHolder = parent.getChildViewHolder(child)
                val spanIndex = parentLayoutParams.spanIndex
                // Only first-column holders are checked, and each adapter cast assumes the holder
                // type matches that adapter.
                if (spanIndex == 0 && viewHolder is TagChildViewHolder) {
                    val adapter = parent.adapter as GroupTagsListBaseAdapter
                    val partialTags = adapter.partialTags
                    if (partialTags.contains(viewHolder.tag)) {
                        viewHolder.rightPanel.visibility = View.VISIBLE
                    }
                } else if (spanIndex == 0 && viewHolder is MemberChildViewHolder) {
                    val adapter = parent.adapter as MemberTagsListBaseAdapter
                    val partialGroupOfTags = adapter.selectedGroups
                    if (partialGroupOfTags.contains(viewHolder.group)) {
                        viewHolder.rightPanel.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
