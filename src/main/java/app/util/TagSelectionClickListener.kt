/*
 * Routes a click to one action on a TagSelectionByOverallVideoDialogFragment, with the index given
 * at construction choosing the action, so each button gets its own instance. Indexes 0, 1 and 6
 * hand off straight to the fragment or its presenter. Indexes 2 and 3 register a fragment result
 * listener, open a dialog, then dismiss the fragment's popup window. Indexes 4 and 5 build a popup
 * under the more or options button. Any other index resets the tabs and list and returns the pager
 * to its first page.
 */
package app.util

import android.view.View
import android.view.WindowManager
import androidx.media3.common.g_2
import com.galvano.spoch.main.ui.screens.tagManagement.TagManagementDialogFragment
import com.galvano.spoch.main.ui.screens.tagManagement.TagManagementDialogFragmentArguments
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.TagSettingsPopupMenuDialogFragment
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo.TagSelectionByOverallVideoDialogFragment

class TagSelectionClickListener(
    val fragment: TagSelectionByOverallVideoDialogFragment,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> fragment.onCloseBtnClick()
            1 -> fragment.onConfimBtnClick()
            2 -> {
                // The activity's requested orientation is read here for the dialog arguments and
                // read again below for the result listener.
                val arguments =
                    TagManagementDialogFragmentArguments(
                        fragment.requireActivity().requestedOrientation,
                        true,
                        false,
                    )
                val tagManagementDialog = TagManagementDialogFragment.newInstance(arguments)
                val requestedOrientation = fragment.requireActivity().requestedOrientation
                // The listener is registered before the dialog is shown so that results posted
                // under this key reach it. Passing the fragment as lifecycle owner ties the
                // registration to that fragment's lifecycle.
                fragment.childFragmentManager.setFragmentResultListener(
                    "TAG_MANAGEMENT_DIALOG_RESULTS",
                    fragment,
                    g_2(fragment, requestedOrientation, 7),
                )
                tagManagementDialog.c4(fragment.childFragmentManager, "TagManagementDialog")
                // This throws if the fragment has no popup window, so this branch expects the
                // popup menu to be open when clicked.
                fragment.popupWindow!!.dismiss()
            }

            3 -> {
                // A fresh settings dialog instance is created on each click, replacing any earlier
                // reference.
                fragment.tagSettingsDialog = null
                fragment.tagSettingsDialog = TagSettingsPopupMenuDialogFragment.newInstance()
                // Results for this dialog arrive on the parent fragment manager, under the same
                // key that is also used as the fragment tag.
                fragment.parentFragmentManager.setFragmentResultListener(
                    "TAG_SETTINGS_DIALOG_FRAGMENT",
                    fragment,
                    TagSettingsResultListener(fragment),
                )
                val supportFragmentManager = fragment.requireActivity().supportFragmentManager
                val existingFragment = supportFragmentManager.G("TAG_SETTINGS_DIALOG_FRAGMENT")
                // Show the tag settings dialog only when it is not shown yet
                if ((existingFragment == null || !existingFragment.isAdded) && existingFragment == null) {
                    val dialogAdded: Boolean? = fragment.tagSettingsDialog?.isAdded
                    if (!dialogAdded!!) {
                        if (!fragment.tagSettingsDialog!!.isVisible) {
                            supportFragmentManager.B(true)
                            supportFragmentManager.H()
                            fragment.tagSettingsDialog!!.d4(fragment.parentFragmentManager, "TAG_SETTINGS_DIALOG_FRAGMENT")
                            // Clearing FLAG_NOT_FOCUSABLE lets the activity window take focus and
                            // key input again while the settings dialog is up.
                            fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                        }
                    }
                }
                fragment.popupWindow!!.dismiss()
            }

            4 -> {
                // A new popup is built on every click and anchored with the fragment's x offset
                // and no vertical offset; branch 5 does the same under the options button.
                val popupWindow = fragment.buildPopupWindow()
                popupWindow!!.showAsDropDown(fragment.binding!!.moreButton, fragment.getPopupOffsetX(), 0)
            }

            5 -> {
                val popupWindow = fragment.buildPopupWindow()
                popupWindow!!.showAsDropDown(fragment.binding!!.optionsButton, fragment.getPopupOffsetX(), 0)
            }

            6 -> fragment.mPresenter.refresh()
            else -> {
                // The initial tab is set before the list and tabs are rebuilt, and the pager goes
                // back to page 0 only after the views are updated.
                fragment.getTagTabAdapter().setInitialTabSelection(fragment.initialTab)
                fragment.refreshTagList()
                fragment.refreshTabs()
                fragment.updateViews()
                fragment.getTabPager().setCurrentItem(0)
            }
        }
    }
}
