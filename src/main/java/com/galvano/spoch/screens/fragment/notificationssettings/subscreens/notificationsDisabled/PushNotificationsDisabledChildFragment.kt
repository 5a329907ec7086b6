/*
 * Shows a full-screen Compose prompt for when push notifications are off, with a title, a centered
 * description and a button, hosted by a fragment through a ComposeView. The fragment owns a
 * mutable Actions holder whose openDeviceSettings callback a host assigns. The button click goes
 * through a lambda that reads that callback only at click time, so it can be set or replaced after
 * the view exists. If it is never set, the click does nothing.
 */
package com.galvano.spoch.screens.fragment.notificationssettings.subscreens.notificationsDisabled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.galvano.spoch.R

class PushNotificationsDisabledChildFragment : Fragment() {

    companion object {
        /**
         * Holds one optional callback in a var, so a host may assign or swap it at any time.
         */
        class Actions(var openDeviceSettings: (() -> Unit)? = null)
    }

    /**
     * Created empty with each fragment instance.
     */
    val actions = Companion.Actions()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Keeps the composition alive until the fragment's view lifecycle is destroyed, not
            // merely until the view detaches from the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // The lambda looks up actions.openDeviceSettings on every click rather than when
                // the content is built, so a later assignment still takes effect; a null callback
                // makes the click a no-op.
                PushNotificationsDisabledContent(
                    openDeviceSettings = {
                        actions.openDeviceSettings?.invoke()
                    }
                )
            }
        }
    }
}

/**
 * Stateless layout: it centers its children vertically in the padded full area, with gaps of 16dp
 * and 48dp, and the button only forwards to openDeviceSettings.
 */
@Composable
fun PushNotificationsDisabledContent(
    openDeviceSettings: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.setting_notifications_permission_request_title),
            color = Color(0xFF414141),
            fontSize = 24.sp
        )

        Spacer(Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.setting_notifications_permission_request_description),
            color = Color(0xFF414141),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(48.dp))

        Button(
            onClick = {
               openDeviceSettings.invoke()
            },
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Black)
        ) {
            Text(
                text = stringResource(R.string.setting_notifications_permission_request_title),
            )
        }
    }
}
