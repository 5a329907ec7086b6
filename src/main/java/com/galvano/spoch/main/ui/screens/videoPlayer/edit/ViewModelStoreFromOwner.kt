/*
 * Returns the ViewModelStore of a lazily resolved owner. The owner is resolved on the first call
 * and reused after that, because Lazy caches its value.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromOwner(
    private val suppliedFactory: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = suppliedFactory.value.viewModelStore
}
