package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings

import androidx.recyclerview.widget.GridLayoutManager
import com.galvano.spoch.views.adapters.membertagslistbaseadapter.MemberTagsListBaseAdapter

/**
 * Spans of the member tag grid: group rows (view types 2 to 5) fill the row, members take one
 * column. The orientation is fixed when the lookup is made, so it is rebuilt after a rotation.
 */
class MemberTagsSpanSizeLookup(
    private val adapter: MemberTagsListBaseAdapter,
    private val columnSettingsUtility: ColumnSettingsUtility,
    private val screenOrientation: Int
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val viewType = adapter.getItemViewType(position)
        return if (viewType == 2 || viewType == 3 || viewType == 4 || viewType == 5)
            columnSettingsUtility.getColumnCount(screenOrientation)
        else 1
    }
}
