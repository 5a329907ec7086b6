/*
 * Renders the invitation acceptance screen. AcceptInvitationScreen collects the view model's
 * state, reduces the optional team and admin to plain names and nullable picture URLs, and hands
 * these and two callbacks to AcceptInvitationContent. The content stacks the header, team details,
 * a terms checkbox, a join button and a decline link in a scrollable column. Join calls
 * model.joinTeam(), and decline sends a Declined event. While the state reports loading, an
 * overlay is drawn above the content in the same Box.
 */
package com.galvano.spoch.main.ui.screens.invitation.acceptance.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.common.components.LoadingOverlay
import com.galvano.spoch.main.ui.screens.invitation.acceptance.AcceptInvitationViewModel
import com.galvano.spoch.main.ui.screens.invitation.acceptance.models.AcceptInvitationEvents

@Composable
fun AcceptInvitationScreen(model: AcceptInvitationViewModel) {
    // collectAsState with no initial value reads the StateFlow's current value and recomposes the
    // screen on every new emission.
    val uiState by model.uiState.collectAsState()

    Box(
        modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {

        // A null team falls back to an empty name, so the details view always receives a String,
        // while a missing picture stays null.
        val teamName = uiState.team?.name ?: ""
        val teamPictureUrl = uiState.team?.picture?.url

        // The same fallback applies when either admin or admin.user is null: the name becomes ""
        // and the picture URL becomes null.
        val adminName = uiState.admin?.user?.name ?: ""
        val adminPictureUrl = uiState.admin?.user?.picture?.url

        // The content only receives values and lambdas, never the view model, so it can be
        // rendered without one.
        AcceptInvitationContent(
            teamName = teamName,
            teamPictureUrl = teamPictureUrl,
            adminName = adminName,
            adminPictureUrl = adminPictureUrl,
            onJoin = {
                model.joinTeam()
            },
            onDecline = {
                model.sendEvent(AcceptInvitationEvents.Declined)
            }
        )

        // The overlay is declared after the content in the Box, so it is drawn on top of it.
        if (uiState.isLoading) {
            LoadingOverlay()
        }
    }
}

/**
 * The only state this layout owns is the scroll position and the terms checkbox. Everything else
 * comes in through its parameters.
 */
@Composable
fun AcceptInvitationContent(
    teamName: String,
    teamPictureUrl: String?,
    adminName: String,
    adminPictureUrl: String?,
    onJoin: () -> Unit,
    onDecline: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 40.dp)
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The fixed gaps are 32, 16, 32, 48, 32 and 70 dp, which adds up to 230 dp of spacing.
            // Once the content grows taller than the screen, the column scrolls.
            Spacer(modifier = Modifier.height(32.dp))
            AcceptInvitationHeader()

            Spacer(modifier = Modifier.height(16.dp))
            AcceptInvitationTeamDetails(teamPictureUrl, teamName, adminName, adminPictureUrl)

            Spacer(modifier = Modifier.height(32.dp))

            // rememberSaveable keeps the tick across configuration changes, so rotating the screen
            // does not disable the join button again.
            var checked by rememberSaveable { mutableStateOf(false) }
            // The checkbox shows whatever checked holds, and this callback writes each toggle back
            // into it.
            AcceptInvitationTermsAndConditions(checked) {
                checked = it
            }

            Spacer(modifier = Modifier.height(48.dp))

            // Joining is only possible once the terms have been accepted
            Button(
                onClick = onJoin,
                modifier = Modifier.clip(RoundedCornerShape(8.dp)),
                enabled = checked,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Black,
                    disabledBackgroundColor = Color.Black.copy(alpha = 0.3f)
                ),
                contentPadding = PaddingValues(horizontal = 32.dp, vertical = 11.dp),
            ) {
                // The white text color is set explicitly, so it does not follow the button's
                // default content color when the button is disabled.
                Text(
                    text = stringResource(R.string.team_invitation_join),
                    lineHeight = 20.sp,
                    fontSize = 16.sp,
                    color = Color.White,
                    fontWeight = FontWeight(600),
                )
            }

            Spacer(modifier = Modifier.height(32.dp))
            // TextButton has no enabled argument, so declining is always possible, even before the
            // terms are ticked. onDecline is passed positionally as onClick.
            TextButton(
                onDecline,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
            ) {
                Text(
                    text = stringResource(R.string.team_invitation_decline),
                    color = Color.Black,
                    lineHeight = 17.sp,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    textAlign = TextAlign.Center,
                )
            }

            // This leaves 70 dp of empty room below the decline link at the end of the scroll.
            Spacer(modifier = Modifier.height(70.dp))
        }
    }
}
