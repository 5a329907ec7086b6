/*
 * Supplies CreationExtras for creating a view model. It tries, in order, the supplied extras
 * function, the owner's default extras when the owner has a default factory, and finally
 * CreationExtras.Empty.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasSupplier(
    private val suppliedExtras: (() -> CreationExtras)?,
    private val suppliedOwner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The lazy owner is read only when no extras function was supplied.
        return suppliedExtras?.invoke()
            ?: (suppliedOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
