/*
 * Hosts the invitation limitation screen as a Compose view and wires its back and contact actions
 * to fragment navigation. The action bar helper is set up on every resume and torn down on every
 * stop, so the two calls stay paired.
 */
package com.galvano.spoch.screens.fragment.invitation.limitation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.galvano.spoch.R
import com.galvano.spoch.screens.abstractbase.AppAbstractFragment
import com.galvano.spoch.screens.fragment.contactus.ContactUsFragment
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper

class InvitationLimitationFragment : AppAbstractFragment() {
  private fun onContactUs() {
    val contactUsFragment = ContactUsFragment()
    // Adding the replace to the back stack, unnamed, lets back pop Contact Us and show this
    // fragment again.
    beginFragmentTransaction()
        .replace(R.id.fragment_container, contactUsFragment)
        .addToBackStack(null)
        .commit()
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val view = ComposeView(requireContext())
    view.apply {
        setContent {
          invitationLimitationScreen({ requireActivity().onBackPressed() }, ::onContactUs)
        }
      }
    return view
  }

  public override fun onResume() {
    super.onResume()
    UserCentralActivityActionBarHelper.setUp(this)
  }

  public override fun onStop() {
    super.onStop()
    UserCentralActivityActionBarHelper.tearDown(this)
  }
}
