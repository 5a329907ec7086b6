/*
 * Reads whether the device is a tablet from a boolean resource once, at construction, and exposes
 * it as a Java field on an injected singleton.
 */
package com.galvano.spoch.main.core

import android.content.Context
import com.galvano.spoch.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceInfo @Inject constructor(@ApplicationContext context: Context) {
    @JvmField
    val isTablet: Boolean = context.resources.getBoolean(R.bool.isTablet)
}
