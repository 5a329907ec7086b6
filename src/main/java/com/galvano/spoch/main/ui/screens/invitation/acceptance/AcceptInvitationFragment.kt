/*
 * Shows the invitation-acceptance screen in Compose and reacts to one-off view-model events by
 * navigating, showing a dialog or showing an error. newInstance stores the arguments in a Bundle
 * under three keys, and onViewCreated reads them back and passes them to the view model's start.
 * Event collection begins in onCreate and runs only while the fragment is at least STARTED. Both
 * join outcomes are recorded through trackInvitation before the container is replaced.
 */
package com.galvano.spoch.main.ui.screens.invitation.acceptance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvano.core.views.ErrorManager
import com.galvano.media.ui.ControllerDialogActionListener
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.invitation.acceptance.components.AcceptInvitationScreen
import com.galvano.spoch.main.ui.screens.invitation.acceptance.models.AcceptInvitationArguments
import com.galvano.spoch.main.ui.screens.invitation.acceptance.models.AcceptInvitationEvents
import com.galvano.spoch.screens.fragment.home.HomeFragment
import com.galvano.spoch.screens.fragment.teamselection.TeamSelectionFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AcceptInvitationFragment : Hilt_AcceptInvitationFragment() {

    /**
     * Scoped to this fragment, so the event collector, the Compose screen and onViewCreated all
     * share the same instance, which outlives configuration changes.
     */
    private val viewModel by viewModels<AcceptInvitationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to the fragment lifecycle, not the view lifecycle; repeatOnLifecycle cancels
        // collection below STARTED and restarts it each time the fragment returns to STARTED.
        lifecycle.coroutineScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event maps to one reaction; an invitation-data error shows a non-cancelable
                // dialog whose only button is handled by ControllerDialogActionListener, given
                // this fragment and 3.
                viewModel.events.collect { e ->
                    when (e) {
                        is AcceptInvitationEvents.Declined -> {
                            // A decline is recorded as not joined before the screen moves to team
                            // selection.
                            viewModel.trackInvitation(joined = false)
                            // No back stack entry is added, so Back does not return to this screen
                            // after the replace.
                            val fragmentTransaction = parentFragmentManager.beginTransaction()
                            fragmentTransaction.replace(R.id.container, TeamSelectionFragment())
                            fragmentTransaction.commit()
                        }

                        is AcceptInvitationEvents.ErrorGettingInvitationData ->
                            AlertDialog.Builder(
                                requireContext(),
                            )
                                .setCancelable(false)
                                .setMessage(R.string.invalid_invitation)
                                .setPositiveButton(
                                    "OK",
                                    ControllerDialogActionListener(
                                        this@AcceptInvitationFragment,
                                        3,
                                    ),
                                )
                                .show()

                        is AcceptInvitationEvents.SuccessfullyJoin -> {
                            viewModel.trackInvitation(joined = true)
                            // Sets the activity title to the joined team's name before the home
                            // screen replaces this one.
                            requireActivity().title = e.teamResource.name
                            val fragmentTransaction = parentFragmentManager.beginTransaction()
                            fragmentTransaction.replace(R.id.container, HomeFragment())
                            fragmentTransaction.commit()
                        }

                        is AcceptInvitationEvents.ErrorOccurred -> {
                            // requireActivity and requireContext throw when the fragment is not
                            // attached, so errors are dropped in that state.
                            if (isAdded && !isDetached) {
                                // The message is shown only when the window has a decor view; the
                                // error manager gets the context and that view before showMessage
                                // is called.
                                requireActivity().window?.decorView?.let { view ->
                                    ErrorManager.getInstance(
                                        requireContext(),
                                        requireActivity().window?.decorView
                                    )
                                    ErrorManager.showMessage(e.errorMessage)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Returns a ComposeView instead of an inflated layout, and the screen reads its state from
        // the view model itself.
        return ComposeView(requireContext()).apply {
            setContent {
                // The screen collects uiState itself and recomposes with each new value.
                AcceptInvitationScreen(model = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing keys become empty strings, so start always receives three non-null values.
        val otp = requireArguments().run {
            AcceptInvitationArguments(
                invitationId = getString("invitation_id_key") ?: "",
                invitationToken = getString("invitation_token_key") ?: "",
                invitationReseller = getString("invitation_reseller_key") ?: "",
            )
        }

        viewModel.apply {
            // The arguments are handed to start(), which keeps them for the later calls.
            start(otp)
        }
    }

    companion object {
        /**
         * Stores the arguments under the same keys that onViewCreated reads; renaming a key in one
         * place without the other leaves that value empty.
         */
        fun newInstance(arguments: AcceptInvitationArguments): AcceptInvitationFragment {
            val fragment = AcceptInvitationFragment()
            val args = Bundle().apply {
                putString("invitation_id_key", arguments.invitationId)
                putString("invitation_token_key", arguments.invitationToken)
                putString("invitation_reseller_key", arguments.invitationReseller)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
