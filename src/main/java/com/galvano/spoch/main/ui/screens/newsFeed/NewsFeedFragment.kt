/*
 * Shows the news feed as a Compose screen inside a fragment whose view model is scoped to the
 * fragment. Screen content and flow collectors receive the fragment and reach the model through
 * getViewModel. On view creation, the model's current state decides the work: it starts when no
 * tags are loaded, and it logs, times and refreshes when no feed exists.
 */
package com.galvano.spoch.main.ui.screens.newsFeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.galvano.spoch.R

@AndroidEntryPoint
class NewsFeedFragment : Hilt_NewsFeedFragment() {

    private val newsFeedViewModel: NewsFeedViewModel by viewModels()
    fun getViewModel(): NewsFeedViewModel = newsFeedViewModel

    @Inject
    lateinit var deviceInfo: DeviceInfo

    // --- ON CREATE ---
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the title bar before any view is created.
        setStyle(STYLE_NO_TITLE, R.style.style_7f140142)
    }

    // --- CREATE VIEW ---
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent(NewsFeedScreenContent(this@NewsFeedFragment) as @Composable () -> Unit)
    }

    // --- VIEW INIT ---
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getViewModel().apply {
            // A recreated view that reuses the same view model has tags already, so start is not
            // repeated.
            if (uiState.value.selectableTags.isEmpty()) {
                start()
            }

            // A null feed marks the first open: log it, stamp the start time, then fetch.
            if (uiState.value.newsFeed == null) {
                analyticsManager.run { logEvent(AnalyticsEventType.NewsfeedOpened, buildBundle()) }
                startTimeMillis = System.currentTimeMillis()
                refreshNewsFeed()
            }
        }
    }
}
