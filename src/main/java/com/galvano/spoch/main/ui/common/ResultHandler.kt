/*
 * Contract both handlers implement: start an activity from a context and intent.
 */
package com.galvano.spoch.main.ui.common

import android.content.Context
import android.content.Intent

interface ResultHandler {
    fun launch(context: Context, intent: Intent)
}
