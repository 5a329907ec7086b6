package com.galvano.spoch.main.ui.screens.userCentralActivity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvano.spoch.main.core.UserSession
import com.galvano.spoch.main.domain.newsFeed.NewsService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Emits a new UI state whenever the signed-in user changes (the activity then rebinds the menu's
 * profile) or the team's news summary changes (unseen news puts a badge on the menu icon).
 */
@HiltViewModel
class UserCentralViewModel @Inject constructor(
    userSession: UserSession,
    newsService: NewsService,
) : ViewModel() {

    val uiState: StateFlow<UserCentralUIState> =
        combine(userSession.userFlow, newsService.state) { _, newsState ->
            UserCentralUIState(showHamburgerMenuBadge = (newsState.newsSummary?.newCount ?: 0) > 0)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, UserCentralUIState())
}
