/*
 * Hosts a notification settings screen that puts one of two child fragments in its container,
 * depending on whether the system lets this app post notifications. The check runs in
 * onViewCreated and again in each onStart, so coming back with the permission changed swaps the
 * child. onStart also hides the activity's action bar, and onStop shows it again. The view binding
 * lives only between onCreateView and onDestroyView.
 */
package com.galvano.spoch.screens.fragment.notificationssettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.NotificationManagerCompat

import com.galvano.spoch.databinding.FragmentNotificationsSettingsBinding
import com.galvano.spoch.main.utils.coilPreLoader.DispatchAction
import com.galvano.spoch.screens.abstractbase.AppAbstractFragment
import com.galvano.spoch.screens.fragment.notificationssettings.subscreens.notificationsDisabled.PushNotificationsDisabledChildFragment
import com.galvano.spoch.screens.fragment.notificationssettings.subscreens.settingslist.NotificationsSettingsListChildFragment
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper

class NotificationsSettingsFragment : AppAbstractFragment() {
    /**
     * Null outside the view lifecycle; updateChildFragment dereferences it with !!, so it must run
     * only while the view exists.
     */
    private var binding: FragmentNotificationsSettingsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNotificationsSettingsBinding.inflate(inflater, container, false)
        binding?.apply {
            activity?.let {
                // Tapping the container goes back; the listener is installed only if the fragment
                // was attached to an activity when the view was inflated.
                settingsContainer.setOnClickListener {
                    activity?.onBackPressed()
                }
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so the action bar is hidden only while this screen is started.
        UserCentralActivityActionBarHelper.hideActionBar(this)
        updateChildFragment()
    }

    override fun onStop() {
        super.onStop()
        UserCentralActivityActionBarHelper.showActionBar(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateChildFragment()
    }

    // Shows the settings list when push notifications are enabled, otherwise the "disabled" screen.
    private fun updateChildFragment() {
        // A missing context counts as notifications disabled, so the disabled screen is shown.
        val notificationsAreEnabled = context?.let { ctx -> NotificationManagerCompat.from(ctx).areNotificationsEnabled() } ?: false
        val frameLayoutId = binding!!.fragmentContainer.id
        if (notificationsAreEnabled) {
            // The type check keeps a repeat call from replacing a child that is already of the
            // wanted kind.
            if (childFragmentManager.findFragmentById(frameLayoutId) !is NotificationsSettingsListChildFragment) {
                val frag = NotificationsSettingsListChildFragment()
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(frameLayoutId, frag)
                transaction.commit()
            }
        } else {
            if (childFragmentManager.findFragmentById(frameLayoutId) !is PushNotificationsDisabledChildFragment) {
                val frag = PushNotificationsDisabledChildFragment()
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(frameLayoutId, frag)
                transaction.commit()
                // Set on the new or restored instance so its action opens the app's notification
                // settings; onStart re-runs the check and shows the list once they are enabled.
                frag.actions.openDeviceSettings = { DispatchAction(this, 13).invoke() }
            } else {
                (childFragmentManager.findFragmentById(frameLayoutId) as PushNotificationsDisabledChildFragment).actions.openDeviceSettings = { DispatchAction(this, 13).invoke() }
            }
        }
    }
}
