/*
 * Network callback for saving settings that dismisses the tag settings dialog only on success, so
 * the dialog stays open after an error and ignores each emitted value.
 */
package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu

import com.galvano.core.networks.RetrofitException
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import com.galvano.spoch.models.playbacksettings.UserAppSettings

class SettingsDismissHandler(
    private val fragment: TagSettingsPopupMenuDialogFragment
) : NetworkResultHandler<Void?, UserAppSettings, RetrofitException> {
    override fun onSuccess(): Void? {
        fragment.dismiss()
        return null
    }

    override fun onNext(userAppSettings: UserAppSettings): Void? {
        return null
    }

    override fun onError(throwable: RetrofitException): Void? {
        return null
    }
}
