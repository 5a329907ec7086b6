/*
 * Hosts the video share screen. It reads the thread and room ids from the fragment arguments into
 * the view model, then renders ShareVideoScreen inside a ComposeView whose back callback goes
 * through the activity's back dispatcher. The action bar is hidden while the fragment is resumed
 * and shown again once it stops.
 */
package com.galvano.spoch.main.ui.screens.shareVideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShareVideoFragment : Hilt_ShareVideoFragment() {

    companion object

    private val viewModel: ShareVideoViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val arguments = requireArguments()
        // Both keys must be present; a missing id throws NullPointerException before the view is
        // built.
        viewModel.fragmentArgs = ShareVideoFragmentArgs(
            arguments.getString("BUNDLE_KEY_THREAD_ID")!!,
            arguments.getString("BUNDLE_KEY_ROOM_ID")!!,
        )
        return ComposeView(requireContext()).apply {
            setContent {
                ShareVideoScreen(viewModel) { requireActivity().onBackPressedDispatcher.onBackPressed() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        UserCentralActivityActionBarHelper.hideActionBar(this)
    }

    override fun onStop() {
        super.onStop()
        UserCentralActivityActionBarHelper.showActionBar(this)
    }
}
