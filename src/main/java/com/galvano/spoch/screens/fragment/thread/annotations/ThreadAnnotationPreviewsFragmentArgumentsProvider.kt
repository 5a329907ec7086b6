/*
 * ViewModel keeping mutable arguments, null until assigned, across configuration changes.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

import androidx.lifecycle.ViewModel

class ThreadAnnotationPreviewsFragmentArgumentsProvider() : ViewModel() {
    var arguments: ThreadAnnotationPreviewsFragmentArguments? = null
}
