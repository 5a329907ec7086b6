/*
 * Hosts the invitation limitation screen as a ComposeView and offers it two actions: going back
 * through the activity, or opening the contact-us fragment. As on the permission explanation
 * screen, the action bar is hidden on resume and shown again on stop.
 */
package com.galvano.spoch.main.ui.screens.invitation.limitation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.galvano.spoch.main.ui.screens.invitation.limitation.components.InvitationLimitationScreen
import com.galvano.spoch.screens.abstractbase.AppAbstractFragment
import com.galvano.spoch.screens.fragment.contactus.ContactUsFragment
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper

class InvitationLimitationFragment: AppAbstractFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Back and contact-us are bound in InvitationLimitationScreenContent.
            setContent(InvitationLimitationScreenContent(this@InvitationLimitationFragment) as @Composable () -> Unit)
        }
    }

    fun goBack() {
        activity?.onBackPressed()
    }

    fun onContactUs() {
        val fragment = ContactUsFragment()
        val transaction = createTransaction()
        // Replaces whatever is shown in the container with this id and records the change on the
        // back stack, so pressing back returns to this screen instead of leaving it.
        transaction.replace(2131362090, fragment, null)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onResume() {
        super.onResume()
        UserCentralActivityActionBarHelper.hideActionBar(this@InvitationLimitationFragment)
    }

    override fun onStop() {
        super.onStop()
        UserCentralActivityActionBarHelper.showActionBar(this@InvitationLimitationFragment)
    }
}
