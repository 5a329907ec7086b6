package com.galvano.spoch.main.utils

import android.content.Context
import android.content.res.Configuration
import android.provider.Settings
import com.galvano.spoch.R

/**
 * True when the user turned auto-rotate off, so the screen keeps its orientation.
 */
fun Context.isOrientationLocked(): Boolean =
    Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 0

fun isPortrait(context: Context): Boolean =
    context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

fun isTablet(context: Context): Boolean = context.resources.getBoolean(R.bool.isTablet)
