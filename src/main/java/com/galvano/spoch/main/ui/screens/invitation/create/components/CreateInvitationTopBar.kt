/*
 * Builds a top bar titled with the invitation_title string and passes the caller's onBackPressed
 * callback to TopBar as its back-click handler.
 */
package com.galvano.spoch.main.ui.screens.invitation.create.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galvano.spoch.R

@Composable
fun CreateInvitationTopBar(onBackPressed: () -> Unit) {
    TopBar(onBackClick = onBackPressed, title = stringResource(id = R.string.invitation_title))
}
