/*
 * Data class wrapping a single Thread, which gives it value equality and copy.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

import com.galvano.spoch.models.threads.Thread

data class ThreadAnnotationPreviewsFragmentArguments(
    val thread: Thread,
) {
}
