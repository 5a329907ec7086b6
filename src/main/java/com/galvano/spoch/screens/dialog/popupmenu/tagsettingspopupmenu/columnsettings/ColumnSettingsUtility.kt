/*
 * Keeps per-user column counts for portrait and landscape and applies them to grid layout
 * managers. Both counts are read from SharedPreferences at construction, then init lowers any
 * count above the largest value in that orientation's option array. saveColumnCount writes to
 * storage and to the matching field. The create and bind methods turn the current count into a
 * WrapContentGridLayoutManager span count, a span lookup that widens view types 2 to 5, and a
 * spacing decorator.
 */
package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings

import android.content.Context
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvano.spoch.R
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.core.UserSession
import com.galvano.spoch.main.ui.screens.tagSet.TagSetManagementTagListAdapter
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.GroupTagsListBaseAdapter
import com.galvano.spoch.views.adapters.membertagslistbaseadapter.MemberTagsListBaseAdapter
import com.galvano.spoch.views.widgets.WrapContentGridLayoutManager
import java.lang.ref.WeakReference

/**
 * The context is held only weakly, and each method that needs it dereferences with !!, as does
 * every read of the current user, so calls after the context is collected or with no user throw.
 */
class ColumnSettingsUtility(

    val contextRef: WeakReference<Context>,
    val userSession: UserSession,
    deviceInfo: DeviceInfo

    ) {



    /**
     * Both counts are loaded before init runs, because Kotlin runs property initializers and init
     * blocks in declaration order.
     */
    var portraitColumnCount: Int = loadColumnCount(true, deviceInfo)

    var landscapeColumnCount: Int = loadColumnCount(false, deviceInfo)

    init {

        // handle reduction in number of available options
        if (portraitColumnCount > getMaxColumns(true)){
            // Clamps a stored count that exceeds the options; e.g. a stored 5 with options up to 4
            // saves 4 to preferences and to portraitColumnCount.
            saveColumnCount(getMaxColumns(true), true)
        }

        if (landscapeColumnCount > getMaxColumns(false)){
            saveColumnCount(getMaxColumns(false), false)
        }

    }

    interface OnColumnSettingsChangedListener {}

    fun getColumnCount(screenOrientation: Int): Int {

        // Any orientation other than ORIENTATION_PORTRAIT, including undefined, reads the
        // landscape count.
        return if (screenOrientation == ORIENTATION_PORTRAIT) portraitColumnCount else landscapeColumnCount

    }

    fun getContext(): WeakReference<Context> = contextRef


    fun getMaxColumns(isPortrait: Boolean): Int {

        val context = getContext().get()!!

        val optionItems = if (isPortrait)
            context.resources.getIntArray(R.array.portrait_column_setting_options)
        else
            context.resources.getIntArray(R.array.landscape_column_setting_options)

        // max() throws on an empty array, so each option array needs at least one entry.
        return optionItems.max()
    }



    fun loadColumnCount(isPortrait: Boolean, deviceInfo: DeviceInfo): Int {

        val portraitPreferenceTitleResId=
            if (isPortrait)
                R.string.portrait_column_preference_title
            else
                R.string.landscape_column_preference_title

        val context = contextRef.get()!!

        // Portrait picks a tablet or phone default; landscape uses one default for both.
        var defaultValue = if (isPortrait)
            if (deviceInfo.isTablet)
                context.resources.getInteger(R.integer.portrait_tablet_columns_default)
            else
                context.resources.getInteger(R.integer.portrait_phone_columns_default)
        else
            context.resources.getInteger(R.integer.landscape_phone_columns_default)

        val preferenceTitle = context.resources.getString(portraitPreferenceTitleResId)
        // User id plus the localized title names both the preferences file and the key in it, so
        // counts are kept per user and per orientation; a different id or title text reads a
        // different file and falls back to the default.
        val tuidPlusTitle = userSession.userFlow.value!!.id + preferenceTitle

        val sharedPref = context.getSharedPreferences(
            /* name = */
            tuidPlusTitle,
            /* mode = */
            Context.MODE_PRIVATE
        )

        return sharedPref.getInt(
            /* key = */
            tuidPlusTitle, //Dynamic
            /* defValue = */
            defaultValue
        )
    }


    fun saveColumnCount(columns: Int, isPortrait: Boolean) {
        val portraitPreferenceTitleResId=
            if (isPortrait)
                R.string.portrait_column_preference_title
            else
                R.string.landscape_column_preference_title

        val context = getContext().get()!!
        // Has to build the same name as loadColumnCount, or the saved value is not the one read
        // back.
        val tuidPlusTitle = userSession.userFlow.value!!.id + context.resources.getString(portraitPreferenceTitleResId)
        val sharedPref = context.getSharedPreferences(
            /* name = */ tuidPlusTitle,
            /* mode = */
            Context.MODE_PRIVATE
        )
        with(sharedPref.edit()) {
            putInt(
                /* key = */
                userSession.userFlow.value!!.id + context.resources.getString(
                    portraitPreferenceTitleResId
                ),
                /* value = */ columns
            )
            // apply() writes asynchronously; the field update below makes the new count visible to
            // getColumnCount right away.
            apply()
        }


        if (isPortrait) portraitColumnCount = columns else landscapeColumnCount = columns
    }

    fun createItemDecorator(): ColumnSettingsGridLayoutItemDecorator {
        val context = getContext().get()!!
        val gridSpacingPx =
            context.resources.getDimensionPixelOffset(R.dimen.grid_spacing)
        return ColumnSettingsGridLayoutItemDecorator(gridSpacingPx)
    }

    /**
     * No span lookup is set here, so every item takes one span until a bind method replaces the
     * lookup.
     */
    fun createLayoutManager(context: Context): WrapContentGridLayoutManager {

        return WrapContentGridLayoutManager(
            context,
            getColumnCount(context.resources.configuration.orientation)
        )

    }

    fun bindOtherTagsLayoutManager(
        layoutManager: WrapContentGridLayoutManager,
        screenOrientation: Int,
        adapter: GroupTagsListBaseAdapter
    ) {
        layoutManager.spanCount = getColumnCount(screenOrientation)
        // Full-width rows return the column count itself; e.g. with 3 columns a type 3 item
        // returns 3 and fills the row, while other types take one column.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {

                val viewType = adapter.getItemViewType(position)

                // view types 2 to 5 fill the whole row
                return if (viewType == 2 ||
                    viewType == 3 ||
                    viewType == 4 ||
                    viewType == 5
                )
                    getColumnCount(screenOrientation)
                else 1

            }
        }
    }

    fun bindMemberTagsLayoutManager(
        layoutManager: WrapContentGridLayoutManager,
        screenOrientation: Int,
        adapter: MemberTagsListBaseAdapter
    ) {
        layoutManager.spanCount = getColumnCount(screenOrientation)
        // Same lookup as bindOtherTagsLayoutManager, but view types come from the member adapter.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {

                val viewType = adapter.getItemViewType(position)

                // view types 2 to 5 fill the whole row
                return if (viewType == 2 ||
                    viewType == 3 ||
                    viewType == 4 ||
                    viewType == 5
                )
                    getColumnCount(screenOrientation)
                else 1

            }
        }
    }

    /**
     * Rebinding alone doesn't refresh the rows, so notifyDataSetChanged rebinds every item and
     * invalidateItemDecorations recomputes spacing for the new span indices.
     */
    fun refreshTagSetList(
        layoutManager: WrapContentGridLayoutManager,
        adapter: TagSetManagementTagListAdapter,
        screenOrientation: Int,
        recyclerView: RecyclerView
    ) {
        bindTagSetLayoutManager(layoutManager, screenOrientation, adapter)
        adapter.notifyDataSetChanged()
        recyclerView.invalidateItemDecorations()
    }

    fun bindTagSetLayoutManager(
        layoutManager: WrapContentGridLayoutManager,
        screenOrientation: Int,
        adapter: TagSetManagementTagListAdapter
    ) {
        layoutManager.spanCount = getColumnCount(screenOrientation)
        // Same lookup as the other bind methods, reading view types from the tag set adapter.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {

                val viewType = adapter.getItemViewType(position)

                // view types 2 to 5 fill the whole row
                return if (viewType == 2 ||
                    viewType == 3 ||
                    viewType == 4 ||
                    viewType == 5
                )
                    getColumnCount(screenOrientation)
                else 1

            }
        }
    }

}
