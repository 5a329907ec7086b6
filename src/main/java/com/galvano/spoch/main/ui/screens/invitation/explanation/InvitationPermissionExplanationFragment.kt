/*
 * Hosts the contact-permission explanation screen in a fragment by returning a ComposeView as its
 * view. While the fragment is resumed the activity's action bar is hidden, and onStop shows it
 * again, so the screen's own top bar stands in for it. goBack passes back handling to the activity
 * and does nothing once the fragment has no activity.
 */
package com.galvano.spoch.main.ui.screens.invitation.explanation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.galvano.spoch.main.ui.screens.invitation.explanation.components.InvitationPermissionExplanationScreen
import com.galvano.spoch.screens.abstractbase.AppAbstractFragment
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper

class InvitationPermissionExplanationFragment: AppAbstractFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireContext throws if the fragment is not yet attached, so the view can only be built
        // once a context exists.
        return ComposeView(requireContext()).apply {
            // Back is bound in InvitationPermissionExplanationScreenContent.
            setContent(InvitationPermissionExplanationScreenContent(this@InvitationPermissionExplanationFragment) as @Composable () -> Unit)
        }
    }

    fun goBack() {
        activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        UserCentralActivityActionBarHelper.hideActionBar(this@InvitationPermissionExplanationFragment)
    }

    override fun onStop() {
        super.onStop()
        UserCentralActivityActionBarHelper.showActionBar(this@InvitationPermissionExplanationFragment)
    }
}
