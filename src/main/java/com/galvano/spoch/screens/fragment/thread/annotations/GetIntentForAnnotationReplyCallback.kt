/*
 * Single-method callback that hands a ready Intent to its implementer.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

import android.content.Intent

interface GetIntentForAnnotationReplyCallback {
    fun onReplyIntentReady(intent: Intent)
}
