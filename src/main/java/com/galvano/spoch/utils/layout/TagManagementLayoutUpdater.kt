package com.galvano.spoch.utils.layout

import android.view.View
import com.galvano.spoch.databinding.LayoutTagManagementDialogBinding

/**
 * Controls visibility of images and action containers
 * in the tag management dialog based on selected tab state.
 *
 * @param binding The dialog's view binding
 * @param isTablet Whether the current layout is tablet-sized
 * @see LayoutTagManagementDialogBinding
 */
class TagManagementLayoutUpdater(private val binding: LayoutTagManagementDialogBinding, private val isTablet: Boolean) {

    /**
     * Updates action container visibility based on selected tab.
     *
     * @param selectedTabIndex 1 selects the second set of containers, any other value the first
     */
    fun updateVisibility(selectedTabIndex: Int) {
        // Phones show exactly one group: tab 1 the export container and hint, otherwise reset,
        // delete and import.
        binding.run {
            val tagBadgeImage = tagBadgeImage
            val tagHintImage = tagHintImage
            val tagExportContainer = tagExportContainer
            val tagImportContainer = tagImportContainer
            val tagDeleteContainer = tagDeleteContainer
            val tagResetContainer = tagResetContainer

            // On tablets only the badge image changes; the action containers keep their current
            // visibility.
            if (selectedTabIndex == 1) {
                if (!isTablet) {
                    tagResetContainer?.visibility = View.GONE
                    tagDeleteContainer?.visibility = View.GONE
                    tagImportContainer?.visibility = View.GONE
                }

                if (!isTablet) {
                    tagExportContainer?.visibility = View.VISIBLE
                    tagHintImage?.visibility = View.VISIBLE
                } else tagBadgeImage.visibility = View.VISIBLE
            } else {
                if (!isTablet) {
                    tagExportContainer?.visibility = View.GONE
                    tagHintImage?.visibility = View.GONE
                }

                if (!isTablet) {
                    tagResetContainer?.visibility = View.VISIBLE
                    tagDeleteContainer?.visibility = View.VISIBLE
                    tagImportContainer?.visibility = View.VISIBLE
                } else tagBadgeImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Updates image visibility based on selected tab.
     *
     * @param selectedTabIndex 1 or 2; other values leave the images unchanged
     */
    fun updateImageVisibility(selectedTabIndex: Int) {
        binding.run {
            val tagLockImage = tagLockImage

            // tagLockImage may be null in the binding; the safe calls skip it then.
            if (selectedTabIndex == 1) {
                tagLockImage?.visibility = View.GONE
                tagStarImage.visibility = View.VISIBLE
            } else if (selectedTabIndex == 2) {
                // On tablets tab 2 shows the star like tab 1; only phones swap to the lock.
                if (!isTablet) {
                    tagStarImage.visibility = View.GONE
                    tagLockImage?.visibility = View.VISIBLE
                } else {
                    tagLockImage?.visibility = View.GONE
                    tagStarImage.visibility = View.VISIBLE
                }
            }
        }
    }
}
