/*
 * Wraps an owner-producing function and calls it again each time this supplier is invoked.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerSupplier(
    private val suppliedFactory: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = suppliedFactory()
}
