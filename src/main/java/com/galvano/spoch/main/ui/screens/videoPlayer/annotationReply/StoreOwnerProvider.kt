/*
 * Calls the owner function on each invocation and casts the result; a non-ViewModelStoreOwner
 * throws ClassCastException.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerProvider(
    private val owner: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = owner() as ViewModelStoreOwner
}
