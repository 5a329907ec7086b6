/*
 * Builds the tag settings dialog from an inflated layout, sizes its window by orientation and
 * device type, and fills it from two sources: user app settings loaded through a network callback
 * (previous-frame switch and frame option list) and column counts read from ColumnSettingsUtility.
 * Tapping a count row opens a ColumnSettingsPopupWindow anchored to that row, and the choice
 * returns through onColumnSelected, which compares current with initial values to enable save.
 * State lives in mutable public fields, reachable by the listener objects that receive this
 * fragment. On dismissal, if notifyOnDismiss is set, the change flags go to the parent as a
 * fragment result.
 */
package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.galvano.core.networks.RetrofitException
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import com.galvano.spoch.R
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.core.UserSession
import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.networks.services.UserService
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings.ColumnSettingsPopupWindow
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings.ColumnSettingsUtility
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.tagoffsetsettings.TagOffsetSettingsAdapter
import com.galvano.spoch.utils.FullScreenUtil
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject

@AndroidEntryPoint
class TagSettingsPopupMenuDialogFragment constructor() :
    Hilt_TagSettingsPopupMenuDialogFragment(),
    TagOffsetSettingsAdapter.OnActionClickedListener, ColumnSettingsPopupWindow.OnActionListener {

    /**
     * Assigned in onAttach; onCreateDialog and showColumnPopup dereference it with !!, relying on
     * attachment happening before dialog creation.
     */
    @JvmField
    var context: Context? = null

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var deviceInfo: DeviceInfo

    /**
     * Mirrors enablePreviousFrame from the loaded settings and stays false until a load succeeds.
     */
    @JvmField
    var previousFrameEnabled = false
    /**
     * When true, onColumnSelected keeps save enabled whatever the column values are, and onDismiss
     * reports it.
     */
    @JvmField
    var offsetSettingsChanged = false
    /**
     * True while either count differs from its starting value; recomputed on every
     * onColumnSelected.
     */
    @JvmField
    var tagListColumnSettingsChanged = false

    /**
     * The offset pair holds the portrait column count and the columns pair the landscape count;
     * initial values are the baseline for change detection and current values follow the user's
     * picks.
     */
    @JvmField
    var initialOffset = 0
    @JvmField
    var initialColumns = 0
    @JvmField
    var currentOffset = 0
    @JvmField
    var currentColumns = 0

    /**
     * Set only when the dialog is created in portrait on a tablet and stays 0 otherwise;
     * updateDialogSize reuses it for the tablet portrait height.
     */
    var dialogHeight = 0

    lateinit var columnSettingsUtility: ColumnSettingsUtility

    /**
     * Latest popup from showColumnPopup, replaced on each call and dismissed by updateDialogSize
     * when showing.
     */
    @JvmField
    var columnPopupWindow: ColumnSettingsPopupWindow? = null

    lateinit var dialogView: View
    lateinit var cancelButton: View
    lateinit var saveButton: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var previousFrameSwitch: SwitchMaterial
    lateinit var offsetContainer: ConstraintLayout
    lateinit var offsetValueText: TextView
    lateinit var columnContainer: ConstraintLayout
    lateinit var columnValueText: TextView

    @JvmField
    var offsetSettingsAdapter: TagOffsetSettingsAdapter? = null


    /**
     * onDismiss publishes a result only when this is true; it starts false.
     */
    @JvmField
    var notifyOnDismiss = false

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        recyclerView = RecyclerView(context!!)

        // Inflated without a parent because setContentView makes it the dialog root; each lookup
        // below uses !!, so a layout lacking one of these ids fails here.
        dialogView = requireActivity().layoutInflater.inflate(
            R.layout.view_tag_settings_layout,
            null
        )

        cancelButton =
            dialogView.findViewById<View>(R.id.layout_tag_settings_cancel_button_text_view)!!

        saveButton =
            dialogView.findViewById<TextView>(R.id.layout_tag_settings_save_button_text_view)!!

        recyclerView = dialogView.findViewById<RecyclerView>(R.id.layout_tag_settings_recycler_view)!!

        previousFrameSwitch =
            dialogView.findViewById<SwitchMaterial>(R.id.layout_tag_settings_previous_frame_switch_compat)!!

        offsetContainer = dialogView.findViewById<ConstraintLayout>(R.id.offset_container)!!

        offsetValueText = dialogView.findViewById<TextView>(R.id.offset_value_text)!!

        columnContainer = dialogView.findViewById<ConstraintLayout>(R.id.columns_container)!!

        columnValueText = dialogView.findViewById<TextView>(R.id.columns_value_text)!!

        val dialog = Dialog(
            requireActivity(),
            R.style.SpochDialogTheme
        )
        // Outside taps cannot close the dialog, leaving its own buttons or the back key.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(dialogView)
        FullScreenUtil.enableFullScreen(dialog.window)

        dialog.window!!.apply {
            // A transparent window background leaves the inflated layout as the only visible
            // background.
            setBackgroundDrawableResource(android.R.color.transparent)

            val params = attributes
            val orientation = resources.configuration.orientation

            // Portrait tablet: a 2000 px screen height times a scale factor of 0.5 gives a
            // dialogHeight of 1000 with a fixed width; portrait phones fill the screen, and
            // landscape uses full height with a width from a dimension that differs for tablet and
            // phone.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (deviceInfo.isTablet) {
                    val height =
                        this@TagSettingsPopupMenuDialogFragment.context!!.resources.displayMetrics.heightPixels.toFloat()
                    val multiplier =
                        this@TagSettingsPopupMenuDialogFragment.context!!.resources.getFloat(R.dimen.scale_factor_popup_horizontal_height)
                    dialogHeight = (height * multiplier).toInt()
                    params.width =
                        resources.getDimensionPixelOffset(R.dimen.max_width_tag_settings_popup_menu_dialog)
                    params.height = dialogHeight
                } else {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            } else {
                if (deviceInfo.isTablet) {
                    params.width =
                        resources.getDimensionPixelOffset(R.dimen.max_width_tag_settings_popup_menu_dialog)
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    params.width =
                        resources.getDimensionPixelOffset(R.dimen.max_height_small_generic_popup_menu_dialog)
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }

            // Pins the window to the bottom; assigning attributes back makes the window apply the
            // changed params.
            params.gravity = Gravity.BOTTOM
            attributes = params
        }

        // Every control gets a TagSettingsActionListener with its own code: 1 for the offset row,
        // 2 for the column row, 3 for cancel and 0 for save.
        offsetContainer?.setOnClickListener(
            TagSettingsActionListener(
                this, 1
            )
        )

        columnContainer?.setOnClickListener(
            TagSettingsActionListener(
                this, 2
            )
        )

        cancelButton?.setOnClickListener(
            TagSettingsActionListener(
                this, 3
            )
        )

        saveButton?.setOnClickListener(
            TagSettingsActionListener(
                this, 0
            )
        )

        // Save starts disabled until a change is recorded, and options start as an empty list so
        // the adapter has one before settings arrive.
        offsetSettingsAdapter = TagOffsetSettingsAdapter()
        offsetSettingsAdapter!!.dialogFragment = this
        updateSaveButton(false)

        offsetSettingsAdapter!!.options = ArrayList<Any?>()

        // onNext keeps the latest settings value and onSuccess applies it; after an error, or a
        // success with no value, the switch stays unchecked and the recycler view gets no adapter.
        UserService.loadAppSettings(object : NetworkResultHandler<Void?, UserAppSettings?, RetrofitException?> {
            private var settings: UserAppSettings? = null

            override fun onNext(value: UserAppSettings?): Void? {
                settings = value
                return null
            }

            override fun onSuccess(): Void? {
                if (settings != null) {
                    previousFrameEnabled = settings!!.editorParams.taggingParams.enablePreviousFrame()
                    if (previousFrameSwitch != null) previousFrameSwitch.setChecked(previousFrameEnabled)

                    offsetSettingsAdapter!!.options.clear()
                    // The loaded frameOptions replace the adapter's list, and the adapter is
                    // attached only here, so the list shows no rows until settings load.
                    offsetSettingsAdapter!!.options = settings!!.editorParams.taggingParams.frameOptions
                    if (recyclerView != null) recyclerView.adapter = offsetSettingsAdapter

                    // The check listener is attached after setChecked, so restoring the saved
                    // state does not fire it as if the user had toggled the switch.
                    if (previousFrameSwitch != null) previousFrameSwitch.setOnCheckedChangeListener(
                        TagOffsetCheckListener(this@TagSettingsPopupMenuDialogFragment)
                    )
                }
                return null
            }

            override fun onError(error: RetrofitException?): Void? {
                return null
            }
        })

        // hasFixedSize is false because the row count changes once the loaded options replace the
        // empty list.
        if (recyclerView != null) {
            val layoutManager = LinearLayoutManager(context)
            recyclerView.setLayoutManager(layoutManager)
            recyclerView.setHasFixedSize(false)
        }

        // ColumnSettingsUtility holds the context only weakly; both count texts are filled at once
        // so the rows show values before any selection.
        columnSettingsUtility =
            ColumnSettingsUtility(WeakReference(context), userSession, deviceInfo)

        initialOffset = columnSettingsUtility.portraitColumnCount
        currentOffset = initialOffset
        updateValueText(initialOffset, true)

        initialColumns = columnSettingsUtility.landscapeColumnCount
        currentColumns = initialColumns
        updateValueText(initialColumns, false)

        dialog.setOnShowListener(DialogShowFlagsListener(dialog))

        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        this.context = context
    }

    /**
     * Enables save with the onyx colour or disables it with grey; called with false at creation
     * and after each column choice.
     */
    fun updateSaveButton(isEnabled: Boolean) {
        saveButton.setEnabled(isEnabled)

        if (isEnabled) saveButton.setTextColor(
            resources.getColor(
                R.color.onyx_color,
                null
            )
        )
        else saveButton.setTextColor(
            resources.getColor(
                R.color.grey_color,
                null
            )
        )
    }

    /**
     * Closes any open column popup first, then resizes: selectedValue 1 gets the portrait sizing
     * from onCreateDialog and any other value the landscape sizing, with tablet portrait reusing
     * dialogHeight.
     */
    fun updateDialogSize(selectedValue: Int) {
        columnPopupWindow?.apply {
            if (isShowing) dismiss()
        }

        dialog?.window?.apply {
            val params = attributes
            if (selectedValue == 1) {
                if (deviceInfo.isTablet) {
                    params.width =
                        resources.getDimensionPixelOffset(R.dimen.max_width_tag_settings_popup_menu_dialog)
                    params.height = dialogHeight
                } else {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            } else {
                if (deviceInfo.isTablet) {
                    params.width =
                        resources.getDimensionPixelOffset(R.dimen.max_width_tag_settings_popup_menu_dialog)
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    params.width =
                        resources.getDimensionPixelOffset(R.dimen.max_height_small_generic_popup_menu_dialog)
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }

            attributes = params
        }
    }

    /**
     * Fills the format string with the count and a singular or plural word: 1 takes
     * column_setting, 3 takes columns_setting; isOffset picks which row's text is written.
     */
    fun updateValueText(value: Int, isOffset: Boolean) {
        val formattedString = String.format(
            getString(R.string.platform_column_count_settings_base_string),
            value,
            getString(if (value == 1) R.string.column_setting else R.string.columns_setting)
        )

        if (isOffset) offsetValueText.text = formattedString
        else columnValueText.text = formattedString
    }

    /**
     * Both flags are put into a Bundle under their property names and posted on the parent
     * fragment manager with the TAG_SETTINGS_DIALOG_FRAGMENT key, reaching a listener registered
     * there for that key; the base dismissal runs after the result is posted.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (notifyOnDismiss) {
            val tagSettingResult = TagSettingResult(
                offsetSettingsChanged, tagListColumnSettingsChanged
            )
            val result = Bundle()
            result.putBoolean(
                "isTagOffsetSettingsChanged", tagSettingResult.isTagOffsetSettingsChanged
            )
            result.putBoolean(
                "isTagListColumnSettingsChanged", tagSettingResult.isTagListColumnSettingsChanged
            )
            parentFragmentManager.setFragmentResult(
                TAG_SETTINGS_DIALOG_FRAGMENT, result
            )
        }

        super.onDismiss(dialog)
        dismiss()
    }

    /**
     * Creates the popup for the portrait count when isOffset is true or the landscape count
     * otherwise, seeded with the current value, anchored to the matching row and reporting back to
     * this fragment.
     */
    fun showColumnPopup(isOffset: Boolean) {
        columnPopupWindow = if (isOffset) {
            ColumnSettingsPopupWindow(
                context!!,
                true,
                currentOffset,
                offsetContainer,
                deviceInfo, this
            )
        } else {
            ColumnSettingsPopupWindow(
                context!!,
                false,
                currentColumns,
                columnContainer,
                deviceInfo, this
            )
        }

        columnPopupWindow?.apply {
            setOnDismissListener(PopupDismissListener(this@TagSettingsPopupMenuDialogFragment))

            // Center the popup horizontally on its anchor and show it above the anchor
            val width = (anchorLayout.width - getWidth()) / 2
            // Measured with unspecified specs because the content is not laid out yet, giving its
            // natural height; with a 600 px anchor and a 400 px popup the x offset is 100, and 300
            // px of content moves the popup 300 px up from the anchor's bottom edge.
            recyclerViewParent.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )

            showAsDropDown(anchorLayout, width, -recyclerViewParent.measuredHeight)
        }
    }

    /**
     * With initial portrait 2 and landscape 3, picking portrait 4 sets
     * tagListColumnSettingsChanged true, and picking 2 again clears it unless the landscape count
     * also differs.
     */
    override fun onColumnSelected(columnCount: Int, isOffset: Boolean) {
        updateValueText(columnCount, isOffset)

        if (isOffset) currentOffset = columnCount
        else currentColumns = columnCount

        tagListColumnSettingsChanged = (initialOffset != currentOffset
                || initialColumns != currentColumns)

        if (offsetSettingsChanged || tagListColumnSettingsChanged) updateSaveButton(true)
        else updateSaveButton(false)
    }

    companion object {
        /**
         * Fragment result key used in onDismiss; the parent must listen on this same string.
         */
        private const val TAG_SETTINGS_DIALOG_FRAGMENT = "TAG_SETTINGS_DIALOG_FRAGMENT"

        /**
         * Passes no arguments Bundle, since all state is loaded in onCreateDialog.
         */
        fun newInstance(): TagSettingsPopupMenuDialogFragment {
            return TagSettingsPopupMenuDialogFragment()
        }
    }
}
