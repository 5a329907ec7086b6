/*
 * Hosts the invitation-creation screen in a ComposeView and carries out the actions its callbacks
 * trigger: going back, opening explanation or QR screens, choosing a role, and sharing the
 * invitation link. Each action reads the view model's current state at the moment it runs, so it
 * acts on whatever URL, team name or role list is held then. Error events from the view model are
 * collected only while the view is at least STARTED. The activity's action bar is hidden in
 * onResume and shown again in onStop.
 */
package com.galvano.spoch.main.ui.screens.invitation.create

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.invitation.create.models.InvitationEvent
import com.galvano.spoch.main.ui.screens.invitation.explanation.InvitationPermissionExplanationFragment
import com.galvano.spoch.main.ui.screens.invitation.limitation.InvitationLimitationFragment
import com.galvano.spoch.screens.dialog.optiondialog.OptionDialog
import com.galvano.spoch.screens.dialog.optiondialog.OptionItem
import com.galvano.spoch.screens.fragment.invitation.qrcode.QrCodeFragment
import com.galvano.spoch.utils.CommonUtils
import com.galvano.spoch.utils.TeamRolesUtil
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreateInvitationFragment : Hilt_CreateInvitationFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but is cleared
     * when the fragment is destroyed.
     */
    val viewModel: CreateInvitationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The screen and its eight callbacks (CreateInvitationGoBackAction to CreateInvitationSmsAction, in
            // the order of the methods below) are bound in CreateInvitationComposable.
            setContent(CreateInvitationComposable(this@CreateInvitationFragment) as @Composable () -> Unit)
        }
    }

    /**
     * Paired with onStop: if a back-stack replace stops this screen, the bar reappears, and
     * returning here resumes it and hides the bar again.
     */
    override fun onResume() {
        super.onResume()

        UserCentralActivityActionBarHelper.hideActionBar(this)
    }

    override fun onStop() {
        super.onStop()

        UserCentralActivityActionBarHelper.showActionBar(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeEvents()
    }

    private fun observeEvents() {
        // Tied to the view's lifecycle, so a view recreated after a back-stack return gets a fresh
        // collector from onViewCreated. repeatOnLifecycle cancels collection below STARTED and
        // restarts it on return.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is InvitationEvent.ShowErrorMessage -> onShowError(event.message)
                    }
                }
            }
        }
    }

    fun goBack() {
        activity?.onBackPressed()
    }

    fun showWhatIsLimitationExplanation() {
        val limitationFragment = InvitationLimitationFragment()
        createTransaction().apply {
            // replace swaps out whatever occupies R.id.container, and addToBackStack(null) lets
            // Back pop to this screen; the same pattern is used for the permission and QR screens.
            this.replace(R.id.container, limitationFragment, null)
            this.addToBackStack(null)
        }.commit()
    }

    fun showPermissionsExplanation() {
        val explanationFragment = InvitationPermissionExplanationFragment()
        createTransaction().apply {
            this.replace(R.id.container, explanationFragment, null)
            this.addToBackStack(null)
        }.commit()
    }

    fun showRoleSelectionDialog() {
        // One option per role the team offers: the id is the role key, the label its display name.
        OptionDialog.newInstance(
            ArrayList(viewModel.state.value.roleNames.map { role ->
                OptionItem(TeamRolesUtil.getRoleKeyFromLabel(role.displayName), role.displayName, Color.parseColor("#FF007AFF"), role.enabled)
            })
        ).apply {
            // Set before show so that a selection made in the dialog reaches
            // CreateInvitationRoleListener, which is given this fragment.
            this.listener = CreateInvitationRoleListener(this@CreateInvitationFragment)
        }.show(parentFragmentManager, "roleDialog")
    }

    fun copyToClipboard() {
        viewModel.state.value.run {
            // Requires invitationUrl to be set; a null value throws here, as it does in the QR,
            // email and SMS actions.
            CommonUtils.copyToClipboard(requireContext(), invitationUrl!!)
        }
    }

    fun showQrCode() {
        viewModel.state.value.run {
            val url = invitationUrl!!
            val qrCodeFragment = QrCodeFragment()
            qrCodeFragment.arguments = Bundle().apply {
                // Passed as a fragment argument, so the URL survives recreation of QrCodeFragment.
                putString("EXTRA_QR_CODE_STRING", url)
            }
            createTransaction().apply {
                this.replace(R.id.container, qrCodeFragment, null)
                this.addToBackStack(null)
            }.commit()
        }
    }

    fun sendEmailInvitation() {
        viewModel.state.value.run {
            val url = invitationUrl!!
            // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps. The recipients
            // go in EXTRA_EMAIL as an array.
            val mailIntent = Intent(Intent.ACTION_SENDTO)
            mailIntent.data = Uri.parse("mailto:")
            mailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(2131952842)))
            // format fills the resource's placeholders with teamName.
            mailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(2131952040).format(teamName))
            mailIntent.putExtra(Intent.EXTRA_TEXT, url)
            // If no app resolves the intent, the method does nothing and shows no message.
            mailIntent.resolveActivity(requireContext().packageManager)?.let {
                startActivity(
                    Intent.createChooser(
                        mailIntent,
                        getString(2131952841)
                    )
                )
            }
        }
    }

    fun sendSmsInvitation() {
        viewModel.state.value.run {
            val url = invitationUrl!!
            val smsIntent = Intent(Intent.ACTION_VIEW)
            smsIntent.data = Uri.parse("sms:")
            // The sms_body extra pre-fills the message text with the invitation URL.
            smsIntent.putExtra("sms_body", url)
            // Caught rather than resolved first: without <queries> in the manifest, resolveActivity
            // finds no messaging app on Android 11 and later even when one is installed.
            try {
                startActivity(smsIntent)
            } catch (e: ActivityNotFoundException) {
                // The failure is only logged, so the user sees no feedback.
                e.printStackTrace()
            }
        }
    }
}
