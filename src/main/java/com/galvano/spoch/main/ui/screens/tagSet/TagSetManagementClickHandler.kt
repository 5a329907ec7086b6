/*
 * Handles clicks on the tag-set management screen, with `action` choosing the response: creating a
 * tag set from the search input, sliding the search box in or out, finishing the activity with a
 * data-changed result, hiding the secondary label, or just dropping focus and the keyboard. All
 * state lives in the fragment, its binding and its view model, which this listener reads and
 * drives directly.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider

class TagSetManagementClickHandler(
    val fragment: TagSetManagementFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.hideKeyboard(fragment.binding.searchInput)
                fragment.binding.searchInput.clearFocus();
                val viewModel = fragment.viewModel
                // The name is taken exactly as typed, without trimming, so names that differ only
                // in spaces count as distinct.
                val name = fragment.binding.searchInput.text.toString()
                // a name that is already taken is reported instead of created again
                if (viewModel.tagSets.any { it?.name == name }) {
                    viewModel.notifyDuplicateName()
                    return
                }
                viewModel.createTagSet(name)
            }
            1 -> {
                val animation = fragment.slideInAnimation
                // The listener is attached before the animation starts so that it receives the
                // animation's callbacks.
                animation.setAnimationListener(TagSetManagementFragment.ClickTagSearchListener(fragment))
                fragment.binding.searchLayout.root.startAnimation(animation)
                fragment.binding.searchIcon.visibility = View.GONE

            }
            2 -> {
                val animation = fragment.slideOutAnimation
                animation.setAnimationListener(TagSetManagementFragment.CollapseSearchBoxToTheLeftListener(fragment))
                // The `!!` throws if the search layout has no `EditText`.
                fragment.binding.searchLayout.searchInputLayout.editText!!.text.clear()
                fragment.binding.searchLayout.root.startAnimation(animation)
                fragment.binding.searchIcon.visibility = View.VISIBLE
            }
            3 -> {
                // Both view models are scoped to the activity, so they are the instances the other
                // tag-set screens in that activity share.
                val tagSetDetailsViewModel =
                    ViewModelProvider(fragment.requireActivity()).get(TagSetDetailsViewModel::class.java)
                val tagSelectionViewModel =
                    ViewModelProvider(fragment.requireActivity()).get(TagSetTagSelectionViewModel::class.java)
                // Reports a change if any one of the three flags is set, for example only a
                // renamed tag set.
                val dataChanged =
                    fragment.viewModel.dataChanged || tagSetDetailsViewModel.nameUpdated || tagSelectionViewModel.tagSetLoaded
                val returnIntent = Intent()
                returnIntent.putExtra(fragment.dataChangedKey, dataChanged)
                // If the fragment is detached, `activity` is null and neither a result is set nor
                // the screen finished.
                fragment.activity?.setResult(Activity.RESULT_OK, returnIntent)
                fragment.activity?.finish()
            }
            4 -> {
                fragment.binding.secondaryLabel.visibility = View.GONE
            }
            else -> {
                fragment.binding.searchInput.clearFocus()
                // Hides the keyboard using the clicked view rather than the search input.
                fragment.hideKeyboard(v)
            }
        }
    }
}
