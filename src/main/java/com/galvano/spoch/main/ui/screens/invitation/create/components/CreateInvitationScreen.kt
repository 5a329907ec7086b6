/*
 * Renders the invitation form from the view model's state flow and passes every user action to the
 * caller through the lambdas, without calling the view model itself. Each recomposition reads the
 * collected state, picks a column width from the window size, and builds the role explanation from
 * the selected role's label. The member counter is always shown at the top. The role picker, the
 * explanation, and the invite and link buttons appear only when hasCapacity is set, and a capacity
 * help button appears when isAtCapacity is set. While isLoading is true, a dimmed overlay with a
 * spinner covers the form.
 */
package com.galvano.spoch.main.ui.screens.invitation.create.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.home.components.ProgressLoader
import com.galvano.spoch.main.ui.screens.invitation.create.CreateInvitationViewModel
import com.galvano.spoch.main.ui.screens.invitation.create.models.InvitationExplanation
import com.galvano.spoch.utils.TeamRolesUtil

@Composable
fun CreateInvitationScreen(
    viewModel: CreateInvitationViewModel,
    onBack: () -> Unit,
    onRoleClick: () -> Unit,
    onMemberHelpClick: () -> Unit,
    onCapacityHelpClick: () -> Unit,
    onInviteMembers: () -> Unit,
    onInviteSupporters: () -> Unit,
    onCopyLink: () -> Unit,
    onShareLink: () -> Unit
) {
    // collectAsState subscribes to the flow, so each newly emitted state recomposes this screen
    // with the latest value.
    val state by viewModel.state.collectAsState()
    // The window size class follows the current window, so it can change on resize or rotation and
    // feed a different value into the column modifier below.
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass

    // verticalScroll comes before padding, so the 24dp padding lies inside the scrolling content
    // and scrolls with it rather than framing the viewport.
    val columnModifier = Modifier
        .verticalScroll(rememberScrollState())
        .padding(24.dp)
        .then(
            remember(windowSizeClass.minWidthDp) {
                if (windowSizeClass.minWidthDp >= 600) {
                    Modifier.fillMaxHeight().width(375.dp)
                }
                else {
                    Modifier.fillMaxSize()
                }
            }
        )


    // These strings are resolved here, outside remember, because stringResource is composable and
    // the remember calculation lambda is not. The cached explanation is rebuilt only when the
    // selected label changes, not when these strings change.
    val managerRole = stringResource(R.string.team_roles_manager)
    val managerRoleDescription = stringResource(R.string.team_roles_manager_key_description)
    val editorRole = stringResource(R.string.team_roles_editor)
    val editorRoleDescription = stringResource(R.string.team_roles_editor_key_description)
    val memberRole = stringResource(R.string.team_roles_member)
    val memberRoleDescription = stringResource(R.string.team_roles_member_description_text)
    val memberRoleDescription2 = stringResource(R.string.team_roles_member_description_supporter)
    val readonlyRole = stringResource(R.string.team_roles_readonly)
    val readonlyRoleDescription = stringResource(R.string.team_roles_readonly_description)

    // The display label is turned back into a role key and matched, and a null selection is passed
    // as an empty label.
    val invitationExplanation: InvitationExplanation = remember(state.selectedRoleDisplayName) {
        val roleKey = TeamRolesUtil.getRoleKeyFromLabel(state.selectedRoleDisplayName ?: "")
        when (roleKey) {
            "manager" -> InvitationExplanation(
                title = buildAnnotatedString { append(managerRole) },
                description = buildAnnotatedString { append(managerRoleDescription) }
            )
            "member" -> InvitationExplanation(
                title = buildAnnotatedString { append(memberRole) },
                description = buildAnnotatedString {
                    append(memberRoleDescription)
                    // The supporter sentence is appended in bold directly after the member text,
                    // with no space or line break added between them.
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) { append(memberRoleDescription2) }
                }
            )
            "readonly" -> InvitationExplanation(
                title = buildAnnotatedString { append(readonlyRole) },
                description = buildAnnotatedString { append(readonlyRoleDescription) }
            )
            "editor" -> InvitationExplanation(
                title = buildAnnotatedString { append(editorRole) },
                description = buildAnnotatedString { append(editorRoleDescription) }
            )
            "" -> InvitationExplanation(
                title = buildAnnotatedString { append("") },
                description = buildAnnotatedString { append("") }
            )
            else -> error("Invalid role key: $roleKey")
        }
    }

    // The outer column stacks the top bar above a Box that fills the rest of the height, which
    // lets the loading overlay cover only the area below the top bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.whiteLightLittleDarker)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CreateInvitationTopBar(onBackPressed = onBack)

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            Column(
                modifier = columnModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The member counter is shown whatever the capacity flags say.
                InviteInformationRow(
                    title = stringResource(R.string.invite_information_row_label_members),
                    current = state.currentMembers,
                    max = state.limitMembers
                )

                // The supporter counter appears only when the state reports a supporter limit, and
                // the spacer sits inside the branch so no gap is left when it is hidden.
                if (state.hasSupporterLimit){
                    Spacer(modifier = Modifier.height(8.dp))

                    InviteInformationRow(
                        title = stringResource(R.string.invite_information_row_label_supporters),
                        current = state.currentSupporters,
                        max = state.limitSupporters
                    )
                }

                // isAtCapacity and hasCapacity are separate flags checked independently, so
                // whether the help button and the invite controls exclude each other depends on
                // how the state sets them.
                if (state.isAtCapacity){
                    Spacer(modifier = Modifier.height(20.dp))
                    InvitationHelpButton(
                        text = stringResource(R.string.invite_information_help_button_general),
                        onClicked = onCapacityHelpClick
                    )
                }

                if (state.hasCapacity) {
                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        text = stringResource(R.string.create_invitation_role_picker_label),
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(id = R.color.black),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = 0.sp,
                        lineHeight = 28.sp
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // A null selected label shows an empty role box, and tapping it hands role
                    // selection to the caller through onRoleClick.
                    RoleBox(
                        role = state.selectedRoleDisplayName ?: "",
                        onClicked = onRoleClick
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    // The title and description come from the remembered explanation, so they
                    // track the label shown in the role box above.
                    Text(
                        text = invitationExplanation.title,
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(id = R.color.black),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.sp,
                        lineHeight = 20.sp
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    Text(
                        text = invitationExplanation.description,
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(id = R.color.black),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = 0.sp,
                        lineHeight = 18.sp
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    InvitationHelpButton(
                        text = stringResource(R.string.invite_information_help_button_member),
                        onClicked = onMemberHelpClick
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // Only this label has horizontal padding, which indents it 14dp relative to
                    // the other texts in the column.
                    Text(
                        text = stringResource(R.string.create_invitation_invite_team_member_label),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp),
                        color = colorResource(id = R.color.blackLight),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = 0.sp,
                        lineHeight = 18.sp
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    InviteButton(
                        title = stringResource(R.string.create_invitation_invite_team_members_button),
                        onClicked = onInviteMembers
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    InviteButton(
                        title = stringResource(R.string.create_invitation_invite_supporter_button),
                        onClicked = onInviteSupporters
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    // Unlike the other labels, this text has no fillMaxWidth, so the column's
                    // CenterHorizontally alignment centers it instead of leaving it start-aligned.
                    Text(
                        text = stringResource(R.string.share_invitation_link_label),
                        color = colorResource(id = R.color.black),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = 0.sp,
                        lineHeight = 17.sp
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    InviteButton(
                        title = stringResource(R.string.create_invitation_copy_invite_link_button),
                        onClicked = onCopyLink
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    InviteButton(
                        title = stringResource(R.string.create_invitation_share_invite_link_button),
                        onClicked = onShareLink
                    )
                }
            }

            // The overlay comes after the form column inside the same Box, so it draws on top of
            // the form. It covers only the area below the top bar, leaving the back button usable
            // while loading.
            if (state.isLoading) {
                // Overlay container that swallows clicks while loading
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(enabled = true) { }
                        .background(Color.Black.copy(alpha = 0.5f)),
                    contentAlignment = Alignment.Center
                ) {
                    ProgressLoader(color = Color.LightGray)
                }
            }
        }
    }
}
