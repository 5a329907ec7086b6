/*
 * Builds a focusable popup that lists the column-count choices for one orientation through a
 * ColumnSettingsAdapter. The init block sizes the window by device type and inflates the options
 * layout into a LinearLayout that becomes the content view. It then turns each integer from the
 * orientation's option array into a ColumnSettingsOptionItemModel with a localized title and a
 * selected flag. The adapter is given this window as its popupWindow, and anchorLayout and
 * listener stay available as properties.
 */
package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvano.spoch.R
import com.galvano.spoch.main.core.DeviceInfo

class ColumnSettingsPopupWindow(

    context: Context,
    isPortraitSetting: Boolean,
    currentSelectedOption: Int,
    val anchorLayout: ConstraintLayout,
    deviceInfo: DeviceInfo,
    val listener: OnActionListener

) : PopupWindow(context), ColumnSettingsAdapter.OnActionListener {

    val recyclerViewParent: LinearLayout

    init {
        // Focusable so the popup receives key events such as back.
        this.isFocusable = true
        this.height = LinearLayout.LayoutParams.WRAP_CONTENT
        // Width is a fixed dimension chosen by device type, while height wraps the list.
        this.width = if (deviceInfo.isTablet)
            context.resources.getDimensionPixelOffset(R.dimen.tablet_portrait_smallest_width)
        else
            context.resources.getDimensionPixelOffset(R.dimen.smallest_width)

        recyclerViewParent = LinearLayout(context)

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With recyclerViewParent as root, the layout is attached to it and the parent is
        // returned, so findViewById searches the inflated content.
        val view = inflater.inflate(R.layout.column_settings_options_layout, recyclerViewParent)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!

        val optionItems = if (isPortraitSetting)
            context.resources.getIntArray(R.array.portrait_column_setting_options)
        else
            context.resources.getIntArray(R.array.landscape_column_setting_options)

        val resources = context.resources
        val columnSettingsOptionItemModels = ArrayList<ColumnSettingsOptionItemModel>()
        for (option in optionItems) {
            // Option 1 takes the singular word and every other value the plural; e.g. 3 fills the
            // title format with 3 and the plural string.
            var columnTitle = if (option == 1) {
                String.format(resources.getString(R.string.column_setting_value_title), option, resources.getString(R.string.column))
            } else {
                String.format(resources.getString(R.string.column_setting_value_title), option, resources.getString(R.string.columns))
            }
            // Only an option equal to currentSelectedOption is marked; if none matches, no row
            // starts selected.
            val selected = option == currentSelectedOption
            columnSettingsOptionItemModels.add(
                ColumnSettingsOptionItemModel(
                    columnTitle,
                    selected,
                    option,
                    isPortraitSetting
                )
            )
        }
        val adapter = ColumnSettingsAdapter(columnSettingsOptionItemModels)
        adapter.popupWindow = this

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        this.contentView = recyclerViewParent
        // overlapAnchor lets the popup cover its anchor instead of opening below it, and the
        // transparent background leaves the layout's own styling visible.
        this.overlapAnchor = true
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    interface OnActionListener {
        fun onColumnSelected(columns: Int, isPortrait: Boolean)
    }

}
